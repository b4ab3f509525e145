/*
 * Connects SettingActivity's WeChat row and the text view for the WeChat name, and gives the row a
 * SettingClickListener that holds this binding and the activity, so that taps reach the activity's
 * onClick. ButterKnife.bind in initViews builds this object. unbind clears both fields and the
 * listener and may run only once.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririvex.yshSalesman.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View clickView;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first, so that the same view can be cast for the field and also
        // given the click listener; the text names both uses for error messages.
        view = Utils.findRequiredView(source, R.id.textView, "field 'llBindWX' and method 'onClick'");
        // castView throws if the view with id textView is not a LinearLayout.
        target.llBindWX = Utils.castView(view, R.id.textView, "field 'llBindWX'", LinearLayout.class);
        clickView = view;
        // This is the only place in the shown code where the WeChat row gets a click listener.
        view.setOnClickListener(new SettingClickListener(this, target));
        target.textWXName = Utils.findRequiredViewAsType(source, R.id.text_wx_name, "field 'textWXName'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null on the first call, so a second call throws.
        this.target = null;

        target.llBindWX = null;
        target.textWXName = null;

        // Removing the listener releases its references to the activity and this binding.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
