/*
 * Shows a small popup anchored near the top end corner with three clickable views, each forwarding
 * to one method of MessageDialogListener and then dismissing the dialog. The static show helper
 * creates it, attaches the listener and adds it under the tag MessageDialog.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.base.BaseDialogFragment;

public class MessageDialog extends BaseDialogFragment implements View.OnClickListener {
    private MessageDialogListener listener;

    public void setListener(MessageDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_message_notice;
    }

    @Override
    protected WindowManager.LayoutParams adjustWindowParams(WindowManager.LayoutParams params) {
        // 200dp wide; with END gravity the 8dp x offset is measured in from the end edge, and y
        // places it 40dp below the top.
        params.width = DisplayUtils.dp2px(activity, 200);
        params.gravity = Gravity.END | Gravity.TOP;
        params.x = DisplayUtils.dp2px(activity, 8);
        params.y = DisplayUtils.dp2px(activity, 40);
        return params;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.exit_view).setOnClickListener(this);
        view.findViewById(R.id.primary).setOnClickListener(this);
        view.findViewById(R.id.secondary).setOnClickListener(this);
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        // Touching outside dismisses it without calling any listener method.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Without a listener every click returns early, so the dialog stays open until touched
        // outside.
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.primary) {
            // The listener runs before dismiss, so it still sees the dialog showing.
            listener.onPrimaryAction();
            getDialog().dismiss();
        } else if (id == R.id.secondary) {
            listener.onSecondaryAction();
            getDialog().dismiss();
        } else if (id == R.id.exit_view) {
            listener.onCancelAction();
            getDialog().dismiss();
        }
    }

    public interface MessageDialogListener {
        void onPrimaryAction();

        void onCancelAction();

        void onSecondaryAction();
    }

    public static void show(AppCompatActivity activity, MessageDialogListener listener) {
        MessageDialog dialog = new MessageDialog();
        dialog.setListener(listener);
        dialog.show(activity.getSupportFragmentManager(), "MessageDialog");
    }
}
