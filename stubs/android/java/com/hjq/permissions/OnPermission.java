package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' OnPermission: the outcome of a permission request.
 */
public interface OnPermission {

    /** Some or all were granted; isAll when every one asked for was. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some were refused; quick when one is refused for good (the user asked not to be asked). */
    void noPermission(List<String> denied, boolean quick);
}
