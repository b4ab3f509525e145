package com.bririvex.yshSalesman.core.dialog;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;

class AppUpdateDownloadCallback extends c.b.a.b.c_2 {
    final ApkInstaller installer;

    AppUpdateDownloadCallback(ApkInstaller installer, String path, String filename) {
        super(path, filename);
        this.installer = installer;
    }

    // download started
    @Override
    public void a(Request<File, ? extends Request> request) {
        installer.callback.setDownloadState(2);
    }

    @Override
    public void b(Progress progress) {
        installer.callback.setProgress(Float.valueOf(progress.fraction * 100).intValue());
    }

    // download failed
    @Override
    public void a(com.lzy.okgo.model.b_2<File> response) {
        installer.callback.setDownloadState(16);
    }

    // download finished
    @Override
    public void b(com.lzy.okgo.model.b_2<File> response) {
        installer.apkFile = response.a();
        installer.callback.setDownloadState(8);
    }
}
