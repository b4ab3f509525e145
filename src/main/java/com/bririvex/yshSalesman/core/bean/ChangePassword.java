package com.bririvex.yshSalesman.core.bean;

/**
 * Old and new password of a password change, sent as DES-encrypted JSON.
 */
public class ChangePassword {

    private String oldPassword;
    private String newPassword;

    public ChangePassword(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
