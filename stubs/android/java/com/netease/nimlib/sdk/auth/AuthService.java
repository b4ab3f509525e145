package com.netease.nimlib.sdk.auth;

/**
 * Stand-in for the NetEase IM SDK's AuthService: logout clears the account signed in to the
 * in-process store.
 */
public interface AuthService {

    void logout();
}
