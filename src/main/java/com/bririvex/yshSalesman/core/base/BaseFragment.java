/*
 * Base fragment that inflates a subclass layout once, caches it, and delays subclass data loading
 * until the page is both built and visible. onCreateView calls initView, then either runs initData
 * at once or, with lazy loading on, marks a pending load that dispatchLazyLoad runs once
 * setUserVisibleHint reports visibility. It also routes EventBus messages to handleEvent and sends
 * OkHttp requests with an optional loading dialog. On a negative status code it clears the stored
 * session and returns to the login screen.
 */
package com.bririvex.yshSalesman.core.base;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bririvex.yshSalesman.comm.util.ActivityCollectorUtils;
import com.bririvex.yshSalesman.core.activity.LoginActivity;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.core.dialog.LoadingDialog;
import com.bririvex.yshSalesman.net.ServerSetting;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Mirrors the latest setUserVisibleHint value; dispatchLazyLoad needs it true before running
     * initData.
     */
    protected boolean userVisible; // 是否对用户可见

    protected boolean isLazyEnabled = true;

    /**
     * Set only when the root view is first built with lazy loading on, and cleared by the first
     * dispatch, so the lazy path calls initData at most once.
     */
    protected boolean pendingLazyLoad; // 是否有待加载事件

    protected View rootView;

    public BaseActivity activity;

    protected com.google.gson.Gson gson;

    /**
     * Each fragment owns its client: 30 s connect and 20 s read timeouts, with ServerSetting as
     * interceptor; onDestroy cancels everything it queued.
     */
    protected OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new ServerSetting())
            .build();
    LoadingDialog loadingDialog;
    protected String requestToken = null;
    /**
     * Bound to the looper of the thread that constructs the fragment; onDestroy drops all its
     * pending callbacks.
     */
    protected Handler mainHandler = new Handler();
    /**
     * 处理懒加载事件
     */
    private void dispatchLazyLoad() {
        // Example: the view is built while the page is hidden, so the pending flag stays true; a
        // later visible hint makes both flags true and initData runs once.
        if (userVisible & pendingLazyLoad) {
            pendingLazyLoad = false;
            if (rootView != null) {
                initData(rootView);
            }
        }
    }

    /**
     * 手动调用懒加载，可做外部刷新
     */
    protected void lazyLoad() {
        dispatchLazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Rebuilt on each onCreateView; sendRequest logs bodies through it, so requests must come
        // after the view is created.
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.registerTypeAdapter(Double.class, new WholeDoubleSerializer(this));
        gson = gsonBuilder.create();

        // Inflation and EventBus registration happen only on the first call; later calls reuse the
        // cached view and detach it from its old parent, since a view can have only one parent.
        if (rootView == null) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
            // A layout id of 0 inflates nothing, so initView and initData are skipped and null is
            // returned.
            if (getLayoutId() != 0){
                rootView = inflater.inflate(getLayoutId(), container, false);
                // The host activity must be a BaseActivity or this cast throws.
                activity =(BaseActivity) getActivity();
                initView(rootView);
                // 是否支持懒加载
                if (isLazyEnabled()) {
                    pendingLazyLoad = true;
                    dispatchLazyLoad();
                } else {
                    initData(rootView);
                }
            }
        }else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Stops queued network calls and handler work before the fragment goes away, then closes a
        // showing dialog and leaves EventBus.
        httpClient.dispatcher().cancelAll();
        mainHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(EventBusMsg eventMsg) {
        if (eventMsg != null){
            handleEvent(eventMsg);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Read back through getUserVisibleHint after the super call; becoming visible may run the
        // pending lazy load, becoming hidden calls onUserInvisible.
        if (getUserVisibleHint()) {
            this.userVisible = true;
            lazyLoad();
        } else {
            userVisible = false;
            onUserInvisible();// 用户不可见
        }
    }

    protected boolean isLazyEnabled() {
        return isLazyEnabled;
    }

    protected abstract void initView(View root);

    protected void handleEvent(EventBusMsg eventMsg){
    }

    protected void onUserInvisible() {
    }

    protected abstract void initData(View root);

    protected abstract int getLayoutId();

    /**
     * Logs the URL, request code and body, optionally shows a non-cancelable loading dialog, then
     * enqueues the call asynchronously with an ApiCallback carrying this fragment and requestCode.
     */
    public void sendRequest(Request request, final int requestCode,boolean isShowDialog) {
        Log.i("ApiResquest:apiAddress",String.valueOf(request.url()));
        Log.i("ApiResquest:requestCode",String.valueOf(requestCode));
        Log.i("ApiResquest:formbody",gson.toJson(request.body()));
        if(isShowDialog){
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.show();
            else {
                loadingDialog = new LoadingDialog(activity);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }
        }
        Call call = httpClient.newCall(request);
        call.enqueue(new ApiCallback(this,requestCode));
    }

    /**
     * No-op hooks that subclasses override to handle results by requestCode.
     */
    protected void onRequestFailure(String result,int requestCode){
    }
    protected void onRequestSuccess(String response,int requestCode){
    }
    protected void handleResponseError(String error, Integer statusCode, final int requestCode){
        if (!TextUtils.isEmpty(error))activity.toast.showToastRed(error);

        // Only a negative status ends the session: for example -1 logs out of NimUIKit and the NIM
        // AuthService, clears the stored login, company, user, id and token, finishes all
        // activities through ActivityCollectorUtils and opens the login screen; null, 0 or
        // positive codes only show the message.
        if (statusCode!=null && (statusCode<0)) {

            NimUIKit.logout();

            NIMClient.getService(AuthService.class).logout();

            SystemConstants. setLogin(false);
            SystemConstants.setCompanyName(null);
            SystemConstants.setUserInfo(null);
            SystemConstants.setUserId(null);
            SystemConstants.setToken(null);

            ActivityCollectorUtils.finishAll();
            LoginActivity.start(activity);
        }
    }
}
