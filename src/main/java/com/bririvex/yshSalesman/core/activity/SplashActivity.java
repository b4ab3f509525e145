/*
 * Serves as the launch screen: it creates notification channels, asks the server for the current
 * version and keeps any push payload from its intent. A reply whose version name differs from the
 * local one shows an update dialog. Otherwise, and when the check fails, goOn shows the privacy
 * dialog until it is agreed to. Then enterApp opens the main screen (with the push payload or an
 * empty bundle) when logged in, or the login screen when not, and finishes the splash. The back
 * key is ignored throughout.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bririvex.yshSalesman.comm.util.NotificationUtils;
import com.bririvex.yshSalesman.comm.util.SystemUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.CheckUpdate;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.core.dialog.AppUpdateDialog;
import com.bririvex.yshSalesman.core.dialog.PrivacyPolicyDialog;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.net.HttpUtils;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {
    private ArrayList<String> permissions = new ArrayList<>();

    private SplashReceiver receiver;
    /**
     * Push data from the launching intent, which enterApp forwards to MainActivity; it is null
     * when the intent carries no such bundle.
     */
    private Bundle pushBundle;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_splash;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        // Swipe-back is off, so the splash can only be left through enterApp.
        setSwipeBackVisible(false);

        createNotificationChannels();
        // checkVersion only sends the request; the reply arrives in onDataReceived or
        // handleRequestError, and both lead to goOn.
        checkVersion();

        pushBundle = getIntent().getBundleExtra("pushInfo");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == 0){
            // Any non-empty result array enters the app, whether or not each permission was
            // granted; an empty one, as when the request is interrupted, shows an error toast.
            if(grantResults.length > 0){
                enterApp();
            }else{
                toast.showToastRed("请求权限发生未知错误");
            }
        }
    }

    @Override
    public void onBackPressed() {
        //点击物理返回键屏蔽
    }

    private void checkVersion(){
        sendRequest(ApiRequests.checkVersion(), 0, false);
    }

    private void createNotificationChannels(){
        // Notification channels exist only from Android O, so older versions skip this.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationUtils.createNotificationChannel(activity, "chat", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
            NotificationUtils.createNotificationChannel(activity, "subscribe", "订阅消息", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    final void enterApp(){
        if(SystemConstants.isLogin()){
            // Credentials are set before any screen opens, so later requests carry the saved token
            // and user id.
            HttpUtils.setCredentials(SystemConstants.getToken(), SystemConstants.getUserId());

            if(pushBundle != null){
                MainActivity.start(activity, pushBundle);
            }else{
                // An empty bundle replaces a missing push payload, so MainActivity always receives
                // one.
                Bundle b = new Bundle();
                MainActivity.start(activity, b);
            }
        }else{
            LoginActivity.start(activity);
        }
        // Finishing takes the splash off the back stack, whichever screen was opened.
        this.finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDataReceived(String response, int requestType) {
        super.onDataReceived(response, requestType);
        // A null body, or one that Gson parses to null, falls through to goOn just like a matching
        // version.
        if(requestType == 0){
            if(response != null){
                CheckUpdate checkUpdate = gson.fromJson(response, CheckUpdate.class);
                if(checkUpdate != null){
                    String localVersionName= SystemUtils.getVersionName(activity);
                    // Any difference from the local version name opens the dialog, not only a
                    // newer one. Only its 以后再说 (shown when the update is not forced) goes on.
                    if(!TextUtils.equals(checkUpdate.getVersionName(), localVersionName)){
                        int updateMode = checkUpdate.getForce();
                        // Only getForce equal to 1 forces the update; that flag picks the subtitle
                        // and makes the dialog's content visible.
                        boolean force = updateMode == 1;
                        String subtitle;
                        if(force){
                            subtitle = "检查到有新版本，需要立即更新！";
                        }else{
                            subtitle = "检查到有新版本，是否更新到最新版本？";
                        }
                        new AppUpdateDialog(this)
                                .setTitle(checkUpdate.getVersionName())
                                .setMessage("")
                                .setContentVisible(force)
                                .setSubtitle(subtitle)
                                .setUrl(checkUpdate.getDownloadUrl())
                                .setOnLater(this::goOn)
                                .show();
                    }else{
                        goOn();
                    }
                }else{
                    goOn();
                }
            }else{
                goOn();
            }
        }
    }

    /**
     * Once the version matches or its update is put off: the privacy dialog, which the user cannot
     * dismiss, or the app.
     */
    final void goOn(){
        if(SystemConstants.isAgreePrivacy()){
            enterApp();
        }else{
            new PrivacyPolicyDialog.Builder(SplashActivity.this)
                    .setNotCancelable()
                    .setListener(new SplashDialogListener(SplashActivity.this))
                    .show();
        }
    }

    @Override
    protected void handleRequestError(String errMsg,  Integer errCode, int requestType) {
        super.handleRequestError(errMsg, errCode, requestType);

        // A failed version check still goes on, through the privacy prompt when it is needed.
        goOn();
    }

    @Override
    protected void onDestroy() {
        // Unregistering only when a receiver is held avoids the exception unregisterReceiver
        // throws for one that was never registered.
        if(null != receiver)
            unregisterReceiver(receiver);
        super.onDestroy();
    }

    private class SplashReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context,  Intent intent) {
        }
    }
}
