/*
 * Shows an update prompt and drives its download through a small state machine held in
 * downloadState. Pressing the action button before any download or after a failure asks for
 * install and storage permissions; once every permission is granted, hasPermission creates an
 * ApkInstaller, registers this dialog as its listener and starts the download. The installer's
 * callback then calls setDownloadState and setProgress, which relabel the button, show or hide the
 * progress bar, install as soon as the file arrives, and delete it on failure so the button can
 * retry.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.umeng.R;

import java.util.List;

public final class AppUpdateDialog extends DialogBaseBuilder<AppUpdateDialog>
        implements AppUpdateStateListener,
        com.hjq.permissions.OnPermission, View.OnClickListener {
    private TextView titleView, messageView, subtitleView, actionButton;
    private ViewGroup contentLayout;
    private NumberProgressBar progressBar;
    private View closeView;
    private String targetUrl;

    // 1 waiting, 2 downloading, 4 paused, 8 finished, 16 failed; -1 before any download
    private int downloadState = -1;
    private ApkInstaller installer;
    // what goes on once 以后再说 has closed the dialog
    private Runnable onLater;

    public AppUpdateDialog(FragmentActivity activity) {
        super(activity);
        setLayoutId(R.layout.dialog_app_update);
        setThemeStyle(R.style.AppTheme_Dialog_Empty);
        setCancelable(false);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        subtitleView = findViewById(R.id.subtitle);
        progressBar = findViewById(R.id.progress_bar);
        actionButton = findViewById(R.id.update_button);
        contentLayout = findViewById(R.id.app_update_content);
        closeView = findViewById(R.id.app_update_close);
        actionButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * Asks for the install-packages permission and the storage group in one request; the answer
     * arrives in hasPermission or noPermission.
     */
    private void requestInstallPermission() {
        com.hjq.permissions.XXPermissions permission = com.hjq.permissions.XXPermissions.with(getActivity());
        permission.constantRequest();
        permission.permission(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        permission.permission(com.hjq.permissions.Permission.Group.STORAGE);
        permission.request(this);
    }

    public AppUpdateDialog setUrl(String url) {
        this.targetUrl = url;
        return this;
    }

    public AppUpdateDialog setMessage(CharSequence msg) {
        messageView.setText(msg);
        return this;
    }

    public AppUpdateDialog setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public AppUpdateDialog setOnLater(Runnable onLater) {
        this.onLater = onLater;
        return this;
    }

    public AppUpdateDialog setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }


    /**
     * Forces the dialog to be non-cancelable whatever earlier setters did.
     */
    @Override
    public CustomDialog create() {
        setCancelable(false);
        return super.create();
    }

    @Override
    public void onClick(final View v) {
        // The dialog is dismissed before onLater runs, so that callback sees it already closed.
        if (v == closeView) {
            dismiss();
            if (onLater != null) onLater.run();
        } else if (v == actionButton) {
            // Clicks while waiting, downloading or paused match no case and do nothing; in state 8
            // another tap launches the installer again on the same file.
            switch (downloadState) {
                case -1:
                case 16:
                    requestInstallPermission();
                    break;
                case 8:
                    installer.installApk();
                    break;
            }
        }
    }


    @Override
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void setDownloadState(int state) {
        this.downloadState = state;
        switch (downloadState) {
            case 1:
                actionButton.setText("等待下载");
                break;
            case 2:
                actionButton.setText("下载中");
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 4:
                actionButton.setText("暂停中");
                break;
            // Finished: installs straight away, and the button stays as a manual way to start the
            // install again.
            case 8:
                actionButton.setText("立即安装");
                progressBar.setVisibility(View.GONE);
                installer.installApk();
                break;
            // Failed: removes any partial file; the state 16 case in onClick then lets the next
            // tap request permissions and download again.
            case 16:
                actionButton.setText("下载失败");
                installer.deleteApk();
                break;
        }
    }

    @Override
    public void noPermission(List<String> permissions, boolean isAll) {
        showToast("必须先要授予权限才能正常下载更新哦！");
    }

    /**
     * The flag is inverted: true hides the content and makes the dialog cancelable, false shows it
     * without changing cancelability.
     */
    public AppUpdateDialog setContentVisible(boolean isGone) {
        contentLayout.setVisibility(isGone ? View.GONE : View.VISIBLE);
        if (isGone) setCancelable(true);
        return this;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean isAll) {
        if (isAll) {
            installer = new ApkInstaller(getActivity());
            installer.setCallback(this);
            // The file name joins the app name with the current title text, so a title of V2.0
            // gives the app name followed by V2.0.apk; the title therefore has to be set before
            // the download starts.
            final String fileName = getString(R.string.app_name) + titleView.getText().toString() + ".apk";
            if (!installer.download(targetUrl, fileName, null)) {
                actionButton.setText("启动下载失败");
                return;
            }
            setCancelable(false);
            contentLayout.setVisibility(View.GONE);
        }
    }
}
