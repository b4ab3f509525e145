package com.bririvex.yshSalesman.core.bean;

/**
 * A job (role) of the company with the number of people holding it.
 */
public class CompanyJobBean {

    private int roleId;
    private String roleName;
    private int personNum;

    public int getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getPersonNum() {
        return personNum;
    }
}
