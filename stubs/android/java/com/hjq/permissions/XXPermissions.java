package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XXPermissions: asks the system for the permissions named, through a headless
 * fragment, and reports the outcome to an OnPermission. The install-packages permission is not a
 * runtime one: when it is missing the system's "install unknown apps" settings page is opened and
 * the outcome read on return. With constantRequest, refused permissions are asked for again as
 * long as the user has not refused them for good.
 */
public final class XXPermissions {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private boolean constant;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions constantRequest() {
        constant = true;
        return this;
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    /**
     * Nothing is checked here: even when every permission is already granted, the outcome reaches
     * the callback only after the fragment resumes, not within this call as in XXPermissions.
     */
    public void request(OnPermission callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.constant = constant;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, PermissionFragment.class.getName())
                .commitAllowingStateLoss();
    }

    static boolean isGranted(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (Permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || context.getPackageManager().canRequestPackageInstalls();
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The headless fragment that asks and waits for the answers. */
    public static final class PermissionFragment extends Fragment {
        private static final int REQUEST_RUNTIME = 0x3f01;
        private static final int REQUEST_INSTALL = 0x3f02;

        List<String> permissions = new ArrayList<>();
        boolean constant;
        OnPermission callback;
        private boolean installAsked;
        private boolean started;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (!started) {
                started = true;
                ask();
            }
        }

        private void ask() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (!installAsked && permissions.contains(Permission.REQUEST_INSTALL_PACKAGES)
                    && !isGranted(activity, Permission.REQUEST_INSTALL_PACKAGES)) {
                installAsked = true;
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + activity.getPackageName()));
                startActivityForResult(intent, REQUEST_INSTALL);
                return;
            }
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!Permission.REQUEST_INSTALL_PACKAGES.equals(permission) && !isGranted(activity, permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                finish();
            } else {
                requestPermissions(missing.toArray(new String[0]), REQUEST_RUNTIME);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_INSTALL) {
                ask();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
            if (requestCode != REQUEST_RUNTIME) {
                return;
            }
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < asked.length && i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(asked[i]);
                }
            }
            if (constant && !refused.isEmpty() && !anyRefusedForGood(activity, refused)) {
                requestPermissions(refused.toArray(new String[0]), REQUEST_RUNTIME);
                return;
            }
            finish();
        }

        private static boolean anyRefusedForGood(Activity activity, List<String> refused) {
            for (String permission : refused) {
                if (!Permission.REQUEST_INSTALL_PACKAGES.equals(permission)
                        && !activity.shouldShowRequestPermissionRationale(permission)) {
                    return true;
                }
            }
            return false;
        }

        private void finish() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (isGranted(activity, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            if (denied.isEmpty()) {
                callback.hasPermission(granted, true);
            } else {
                if (!granted.isEmpty()) {
                    callback.hasPermission(granted, false);
                }
                callback.noPermission(denied, anyRefusedForGood(activity, denied));
            }
        }
    }
}
