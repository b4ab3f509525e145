package com.bririvex.yshSalesman.core.dialog;

/**
 * Download progress of the update APK, reported by ApkInstaller's download callback. States:
 * 1 waiting, 2 downloading, 4 paused, 8 finished, 16 failed.
 */
interface AppUpdateStateListener {
    void setProgress(int progress);

    void setDownloadState(int state);
}
