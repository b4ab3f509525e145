/*
 * Sends each click on a SettingActivity view to its onClick. Clicks are rate-limited because
 * DebouncingOnClickListener ignores rapid repeats before calling doClick.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener extends DebouncingOnClickListener {
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
    
    private final SettingActivity_ViewBinding binding;
    
    private final SettingActivity activity;

    SettingClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
