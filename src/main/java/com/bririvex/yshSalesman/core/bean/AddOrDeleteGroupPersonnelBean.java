/*
 * Department record for a member picker: id, name, head count and its MyFriendsBean users, plus
 * two independent boolean flags. isChecked backs the Checkable contract, while isEnChecked has its
 * own getter and setter.
 */
package com.bririvex.yshSalesman.core.bean;

import android.widget.Checkable;

import java.util.ArrayList;
import java.util.List;

public class AddOrDeleteGroupPersonnelBean implements Checkable {
    private boolean isChecked;
    private boolean isEnChecked;
    private int deptId;
    private String deptName;
    private int personNum;
    /**
     * Starts as an empty list, but setUserList stores whatever it is given, null included.
     */
    private List<MyFriendsBean> userList=new ArrayList<>();

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getPersonNum() {
        return personNum;
    }

    public List<MyFriendsBean> getUserList() {
        return userList;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public void setUserList(List<MyFriendsBean> userList) {
        this.userList = userList;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.isChecked=checked;
    }

    @Override
    public void toggle() {

    }

    /**
     * Set independently of isChecked; neither flag changes the other.
     */
    public void setEnChecked(boolean enChecked) {
        isEnChecked = enChecked;
    }

    public boolean isEnChecked() {

        return isEnChecked;
    }
}
