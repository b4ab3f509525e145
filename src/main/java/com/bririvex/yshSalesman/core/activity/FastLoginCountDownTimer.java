/*
 * Drives the verification-code button on the fast login screen during the resend wait, showing the
 * seconds left and re-enabling the button when time runs out.
 */
package com.bririvex.yshSalesman.core.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

class FastLoginCountDownTimer extends CountDownTimer {
    final FastLoginActivity activity;

    FastLoginCountDownTimer(FastLoginActivity activity, long millisInFuture, long countDownInterval) { //CountDownTimer 构造函数
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setText("获取验证码");
        activity.getCodeButton.setEnabled(true);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59500 ms left shows "59s"; the button is disabled again
        // on each tick.
        activity.getCodeButton.setText((millisUntilFinished / 1000) + "s");
        activity.getCodeButton.setEnabled(false);
    }
}
