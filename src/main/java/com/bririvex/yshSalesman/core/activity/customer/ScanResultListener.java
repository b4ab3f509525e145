/*
 * Zxing analysis callback for the scan screen. A failed decode shows a toast and closes the scan
 * activity; a decoded result is not acted on in this class.
 */
package com.bririvex.yshSalesman.core.activity.customer;

import android.graphics.Bitmap;

import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

class ScanResultListener implements CodeUtils.AnalyzeCallback {

	final ScanActivity activity;

	ScanResultListener(ScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnalyzeSuccess(final Bitmap bmp, String result) {
		//扫描成功时不做处理
	}

	@Override
	public void onAnalyzeFailed() {
		ToastUtils.newInstance().showToast(activity, "扫描失败");
		activity.finish();
	}
}
