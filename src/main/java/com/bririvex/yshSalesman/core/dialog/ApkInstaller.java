/*
 * Downloads an update package into the md folder under the external cache directory through OkGo,
 * then launches the system package installer on the saved file. The download callback fills
 * apkFile and reports state through the AppUpdateStateListener given to setCallback, so
 * setCallback must come before download, and installApk works only once apkFile has been set.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.lzy.okgo.request.GetRequest;

import java.io.File;

final class ApkInstaller extends Handler {
    private final Context context;
    AppUpdateStateListener callback;
    File apkFile;

    ApkInstaller(Context context) {
        super(Looper.getMainLooper());
        this.context = context;
    }

    final void installApk() {
        Uri fileUri;
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // From Android N on, a file Uri handed to another app fails, so the file is shared through
        // a FileProvider whose authority, package name plus .provider, must match the provider
        // declared in the manifest; the grant flags let the installer open it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    final void setCallback(AppUpdateStateListener callback) {
        this.callback = callback;
    }

    final boolean download(String url, String name, String md5) {
        if (name == null) throw new IllegalArgumentException("The filename cannot be empty");
        final String targetPath = context.getExternalCacheDir() + "/md/";
        final File file = new File(targetPath + name);
        // Removes a file of the same name left by an earlier run; the request below is tagged with
        // this installer so OkGo can cancel it by that tag.
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
        ((GetRequest) com.lzy.okgo.OkGo.get(url).tag(this)).execute(new AppUpdateDownloadCallback(this, targetPath, name));
        return true;
    }

    void deleteApk() {
        if (apkFile != null && apkFile.exists()) //noinspection ResultOfMethodCallIgnored
            apkFile.delete();
    }
}
