/*
 * Base screen that gives every subclass a shared title bar, a status-bar spacer, a
 * swipe-to-go-back overlay and an HTTP pipeline. onCreate builds Gson and the swipe view, inflates
 * getLayoutResId(), binds the optional title-bar views and only then calls initViews. sendRequest
 * enqueues a call whose ActivityApiCallback posts results to mainHandler. The results end in
 * onDataReceived, handleRequestError and onRequestFinished, which subclasses override. onDestroy
 * cancels calls and clears pending posts so that late results are dropped.
 */
package com.bririvex.yshSalesman.core.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.ActivityCollectorUtils;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.ToastTopUtil;
import com.bririvex.yshSalesman.comm.widget.SwipeBackView;
import com.bririvex.yshSalesman.core.activity.LoginActivity;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.core.dialog.LoadingDialog;
import com.bririvex.yshSalesman.net.ServerSetting;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class BaseActivity
        extends AppCompatActivity
        implements View.OnClickListener
{
    protected FrameLayout contentFrame;
    private View statusBarSpace;
    protected LinearLayout backLayout;
    public TextView titleText;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private ImageView leftIcon;
    public ImageView rightIcon;
    private TextView rightText;
    private TextView subtitleText;
    private SwipeBackView swipeBackView;

    public AppCompatActivity activity;

    /**
     * Each activity has its own client, and onDestroy cancels every call it dispatched. A connect
     * waits up to 30 s and each read up to 20 s.
     */
    protected OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new ServerSetting())
            .build();

    public ToastTopUtil toast;
    public Gson gson;
    protected LoadingDialog loadingDialog;

    // 标识请求后返回的cookie
    protected String sessionCookie = null;

    /**
     * Created during construction, so it posts to the looper of the thread that builds the
     * activity. Every API result reaches the activity through it.
     */
    protected Handler mainHandler = new Handler();

    /**
     * findViewById returns null for any id the subclass layout lacks, which is why the setters
     * below check for null.
     */
    private void bindViews() {
        statusBarSpace = this.findViewById(R.id.ll_status_bar);
        backLayout = this.findViewById(R.id.backLayout);
        titleText = this.findViewById(R.id.titleText);
        leftLayout = this.findViewById(R.id.leftLayout);
        rightLayout = this.findViewById(R.id.rightLayout);
        leftIcon = this.findViewById(R.id.leftIcon);
        rightIcon = this.findViewById(R.id.rightIcon);
        rightText = this.findViewById(R.id.rightText);
        subtitleText = this.findViewById(R.id.subtitle_text);
    }

    /**
     * Sizes the spacer to the status-bar height when the bar is transparent and to 0 otherwise.
     * The spacer's parent must be a LinearLayout, or the cast fails.
     */
    private void adjustStatusBarHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarSpace.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;

        if (isStatusBarTransparent()) {
            params.height = DisplayUtils.getStatusBarHeight(activity);
        } else {
            params.height = 0;
        }

        statusBarSpace.setLayoutParams(params);
    }

    /**
     * Adds the swipe view to the window's content frame after setContentView has run, so as the
     * last child it sits above the layout. A finished swipe calls onBackPressed.
     */
    private void setupSwipeBack() {
        contentFrame = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        contentFrame.addView(swipeBackView);
        swipeBackView.setOnSwipeToFinishListener(new SwipeFinishListener(this));
    }

    protected void setSwipeBackVisible(boolean visible) {
        if (visible) {
            swipeBackView.setVisibility(View.VISIBLE);
        } else {
            swipeBackView.setVisibility(View.GONE);
        }
    }

    protected void setSubtitleText(String content) {
        if (subtitleText != null) {
            subtitleText.setText(content);
        }
    }

    /**
     * A null title leaves the current text, whereas setSubtitleText passes null through.
     */
    protected void setTitleText(String content) {
        if (titleText != null && content != null) {
            titleText.setText(content);
        }
    }

    protected void setLeftIcon(int res) {
        if (leftIcon != null) {
            leftIcon.setImageResource(res);
        }
    }

    /**
     * Forces fontScale back to 1 whenever resources are fetched, so a system scale of 1.3 still
     * renders sp text at its default size.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Ignore the system font scale
        if (res != null) {
            if (res.getConfiguration().fontScale != 1) { //1 is default scale
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1;
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    protected void setRightIcon(int res) {
        if (rightIcon != null) {
            rightIcon.setImageResource(res);
        }
    }

    protected abstract String getTitleText();

    protected abstract boolean isStatusBarTransparent();

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    /**
     * Any exception from super.onBackPressed is swallowed, and in that case the slide-out
     * transition is skipped.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Set first because the toast, status-bar helpers and swipe view below all take this
        // reference.
        activity = this;

        ActivityCollectorUtils.addActivity(this);
        EventBus.getDefault().register(this);
        toast = new ToastTopUtil(activity);

        // Gson
        GsonBuilder builder = new GsonBuilder();
        // Gson reads numbers in Object fields as Double. This adapter writes whole ones back
        // without .0 when data is re-serialized.
        builder.registerTypeAdapter(Double.class, new ActivityDoubleSerializer(this));
        gson = builder.create();

        swipeBackView = new SwipeBackView(activity);

        DisplayUtils.setStatusBarTextDarkColor(activity, true);
        if (isStatusBarTransparent()) {
            DisplayUtils.setTransparencyBar(this);
        }

        // A layout id of 0 skips inflation, view binding and initViews, but the swipe overlay is
        // still added.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());

            bindViews();
            if (statusBarSpace != null) {
                adjustStatusBarHeight();
            }

            if (backLayout != null) {
                backLayout.setOnClickListener(new BackClickListener(this));
            }

            if (leftLayout != null) {
                leftLayout.setOnClickListener(this);
            }

            if (rightLayout != null) {
                rightLayout.setOnClickListener(this);
            }

            if (titleText != null && getTitleText() != null) {
                titleText.setText(getTitleText());
            }

            // Runs only after all title-bar views are bound and their listeners are set.
            initViews();
        }

        setupSwipeBack();
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes onFailure return early. Clearing the handler drops results that were
        // already posted but have not yet run.
        httpClient.dispatcher().cancelAll();
        mainHandler.removeCallbacksAndMessages(null);
        // A dialog still showing on a destroyed activity would leak its window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        ActivityCollectorUtils.removeActivity(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(EventBusMsg eventBusMsg) {
        if (eventBusMsg != null) {
            onEventMessage(eventBusMsg);
        }
    }

    protected void onEventMessage(EventBusMsg bundle) {
    }

    /**
     * Called only when resultStatus is true. It receives the reply's data field as a JSON string,
     * or null when the server sent no data.
     */
    protected void onDataReceived(String servertData, int requestCode) {
    }

    /**
     * Called after onDataReceived or handleRequestError with the raw body, and only for replies
     * that parsed. Failures and empty or unparseable bodies skip it.
     */
    protected void onRequestFinished(String serverData, int requestCode) {
    }

    public void hideKeyboard() {
        // Hides the soft keyboard only while a focused view has a window token; otherwise it does
        // nothing.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        //隐藏键盘
        if (imm.isActive() &&
                (getCurrentFocus() != null) &&
                (getCurrentFocus().getWindowToken() != null)) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void sendRequest(Request request, int requestCode, boolean showLoading) {

        Log.i("ApiResquest:apiAddress", String.valueOf(request.url()));
        Log.i("ApiResquest:requestCode", String.valueOf(requestCode));
        Log.i("ApiResquest:formbody", gson.toJson(request.body()));

        // A dialog that is already showing is reused. Otherwise a new non-cancelable dialog
        // replaces the field, and the result runnables dismiss it later.
        if (showLoading) {
            // 弹出loading
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.show();
            } else {
                loadingDialog = new LoadingDialog(activity);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }
        }

        // requestCode is handed back unchanged to every result method, so one screen can tell its
        // requests apart.
        httpClient.newCall(request)
                .enqueue(new ActivityApiCallback(this, requestCode));
    }

    /**
     * Always shows the message in a red toast. Only a negative code, such as -1, also logs out of
     * NimUIKit and the NIM AuthService, clears the stored login data, finishes all collected
     * activities and opens LoginActivity. A null code, or the 365600 used for local errors, only
     * shows the toast.
     */
    protected void handleRequestError(String resultMsg, Integer code, int requestCode) {
        toast.showToastRed(resultMsg);
        if (code != null && code < 0) {
            NimUIKit.logout();
            NIMClient.getService(AuthService.class).logout();
            SystemConstants.setLogin(false);
            SystemConstants.setCompanyName(null);
            SystemConstants.setUserInfo(null);
            SystemConstants.setUserId(null);
            SystemConstants.setToken(null);
            ActivityCollectorUtils.finishAll();
            LoginActivity.start(activity);
        }
    }
}
