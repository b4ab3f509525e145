package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's LoginInfo: the account and token of an IM login. The app
 * stores it as JSON, so the fields keep their plain names.
 */
public class LoginInfo implements Serializable {

    private String account;
    private String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }
}
