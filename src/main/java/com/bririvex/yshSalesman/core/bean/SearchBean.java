/*
 * Groups five result lists of different element types (contacts, customers, groups, shop users and
 * roles) into one object with plain getters and setters.
 */
package com.bririvex.yshSalesman.core.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchBean {

    /**
     * linkmanList : []
     * customerList : []
     * groupList : []
     * shopUserList : []
     * roleList : []
     */

    private List<MyFriendsBean> linkmanList = new ArrayList<>();
    /**
     * Each list starts as an empty ArrayList, so a new SearchBean returns non-null empty lists; a
     * getter returns null only after its setter is given null. Getters return the live lists, so
     * adding to one changes the bean.
     */
    private List<Customer> customerList = new ArrayList<>();
    private List<MyGroupBean> groupList = new ArrayList<>();
    private List<UserInfo> shopUserList = new ArrayList<>();
    private List<CompanyJobBean> roleList = new ArrayList<>();

    public List<Customer> getCustomerList() {
        return customerList;
    }

    public List<MyGroupBean> getGroupList() {
        return groupList;
    }

    public List<MyFriendsBean> getLinkmanList() {
        return linkmanList;
    }

    public List<CompanyJobBean> getRoleList() {
        return roleList;
    }

    public List<UserInfo> getShopUserList() {
        return shopUserList;
    }

    public void setCustomerList(List<Customer> customerList) {
        this.customerList = customerList;
    }

    public void setGroupList(List<MyGroupBean> groupList) {
        this.groupList = groupList;
    }

    public void setLinkmanList(List<MyFriendsBean> linkmanList) {
        this.linkmanList = linkmanList;
    }

    public void setRoleList(List<CompanyJobBean> roleList) {
        this.roleList = roleList;
    }

    public void setShopUserList(List<UserInfo> shopUserList) {
        this.shopUserList = shopUserList;
    }
}
