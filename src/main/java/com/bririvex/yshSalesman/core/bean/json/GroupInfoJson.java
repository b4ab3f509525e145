/*
 * Gathers a group, its owner, a member list and a remarks string into one holder that is read and
 * written through plain accessors.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.GroupInfo;
import com.bririvex.yshSalesman.core.bean.UserInfo;

import java.util.ArrayList;

/**
 * 群详情json数据
 */

public class GroupInfoJson {

    private GroupInfo group;
    private UserInfo owner;
    /**
     * The member list is stored by reference and stays null until set; nothing here checks that
     * owner appears in userList or keeps the two in step.
     */
    private ArrayList<UserInfo> userList;
    private String userRemarks;

    public GroupInfo getGroup() {
        return group;
    }

    public UserInfo getOwner() {
        return owner;
    }

    public ArrayList<UserInfo> getUserList() {
        return userList;
    }

    public String getUserRemarks() {
        return userRemarks;
    }

    public void setGroup(GroupInfo group) {
        this.group = group;
    }

    public void setOwner(UserInfo owner) {
        this.owner = owner;
    }

    public void setUserList(ArrayList<UserInfo> userList) {
        this.userList = userList;
    }

    public void setUserRemarks(String userRemarks) {
        this.userRemarks = userRemarks;
    }
}
