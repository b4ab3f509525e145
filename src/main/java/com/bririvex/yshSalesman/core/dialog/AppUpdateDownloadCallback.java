/*
 * Bridges OkGo's file download events to the installer's listener: start maps to state 2, progress
 * to a percentage, an error to 16 and success to 8.
 */
package com.bririvex.yshSalesman.core.dialog;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;

class AppUpdateDownloadCallback extends com.lzy.okgo.callback.FileCallback {
    final ApkInstaller installer;

    AppUpdateDownloadCallback(ApkInstaller installer, String path, String filename) {
        super(path, filename);
        this.installer = installer;
    }

    // download started
    @Override
    public void onStart(Request<File, ? extends Request> request) {
        installer.callback.setDownloadState(2);
    }

    @Override
    public void downloadProgress(Progress progress) {
        // The fraction runs from 0 to 1; 0.456 becomes 45.6 and is truncated to 45.
        installer.callback.setProgress(Float.valueOf(progress.fraction * 100).intValue());
    }

    // download failed
    @Override
    public void onError(com.lzy.okgo.model.Response<File> response) {
        installer.callback.setDownloadState(16);
    }

    // download finished
    @Override
    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
        // apkFile must be stored before state 8 is reported, because that state makes the dialog
        // call installApk, which reads it.
        installer.apkFile = response.body();
        installer.callback.setDownloadState(8);
    }
}
