/*
 * Same as the first span except that a click passes 1 to PrivacyPolicyActivity.start instead of 0.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bririvex.yshSalesman.core.activity.mine.PrivacyPolicyActivity;
import com.netease.nim.uikit.R;

class PrivacyPolicySecondSpan extends ClickableSpan {
    final PrivacyPolicyDialog.Builder builder;

    PrivacyPolicySecondSpan(PrivacyPolicyDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View widget) {
        PrivacyPolicyActivity.start(builder.getActivity(), 1);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Calling super first keeps the default link styling, then the colour and underline are
        // replaced.
        super.updateDrawState(ds);
        ds.setColor(builder.getContext().getColor(R.color.color_blue_0888ff));
        ds.setUnderlineText(false);
    }
}
