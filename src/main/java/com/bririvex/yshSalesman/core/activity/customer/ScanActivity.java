/*
 * Opens a QR and barcode scanner. initViews wires the flash button and then embeds a zxing
 * CaptureFragment in the scan container, and the fragment's decode results go to
 * ScanResultListener. The flash button flips the torch and its icon. Results that arrive through
 * onActivityResult under request code 1 are shown as toasts.
 */
package com.bririvex.yshSalesman.core.activity.customer;

import com.bririvex.yshSalesman.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;

public class ScanActivity extends BaseActivity {
    FrameLayout scanContainer;
    ImageView flashButton;
    private final int scanRequestCode = 3;
    /**
     * Tracks the torch state so that each tap switches it to the opposite setting.
     */
    private Boolean flashOn = false;

    private void showScanner() {
        com.uuzuche.lib_zxing.activity.CaptureFragment captureFragment = new com.uuzuche.lib_zxing.activity.CaptureFragment();
        // The capture fragment gets the app's own scan layout through its arguments before it is
        // attached.
        com.uuzuche.lib_zxing.activity.CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_scan_capture);
        // The callback is set before the fragment is committed into the container.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace drops any fragment already in scan_container, so calling this again does not
        // stack scanners.
        transaction.replace(R.id.scan_container, captureFragment);
        transaction.commit();
    }

    /**
     * The field initializer creates the listener with this activity, so it exists before initViews
     * calls showScanner.
     */
    com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback analyzeCallback = new ScanResultListener(this);

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, ScanActivity.class);
        activity.startActivity(starter);
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with returned data is handled; a missing extras bundle ends handling
        // silently.
        if (requestCode == 1 && data != null) {
            //处理扫描结果（在界面上显示）
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 shows the decoded text, 2 shows a scan-failure toast, and any other
            // value is ignored.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                ToastUtils.newInstance().showToast(this, result);
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.newInstance().showToast(this, "扫描失败");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.flash_button:
            if (flashOn) {
                com.uuzuche.lib_zxing.activity.CodeUtils.isLightEnable(false);
                flashButton.setImageResource(R.mipmap.ic_flash_off);
            } else {
                com.uuzuche.lib_zxing.activity.CodeUtils.isLightEnable(true);
                flashButton.setImageResource(R.mipmap.ic_flash_on);
            }
            // The flag flips after the torch call, so it always matches the state just set.
            flashOn = !flashOn;
            break;

        default:
            break;
        }
    }

    @Override
    protected void initViews() {
        scanContainer = findViewById(R.id.scan_container);
        flashButton = findViewById(R.id.flash_button);
        flashButton.setOnClickListener(this);
        // The scanner is attached only after the views and the flash listener are ready.
        showScanner();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_scan;
    }

    @Override
    protected String getTitleText() {
        return "扫一扫";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }
}
