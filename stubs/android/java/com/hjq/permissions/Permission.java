/*
 * Holds far fewer names than the XXPermissions class.
 */
package com.hjq.permissions;

import android.Manifest;

/**
 * Stand-in for XXPermissions' Permission: permission names and groups.
 */
public final class Permission {

    public static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";

    private Permission() {
    }

    public static final class Group {

        public static final String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        private Group() {
        }
    }
}
