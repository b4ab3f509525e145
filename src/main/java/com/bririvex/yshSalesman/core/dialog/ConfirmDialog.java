/*
 * Shows a message with confirm and cancel buttons and reports which one was pressed through
 * ConfirmListener before closing. show sets the message and listener on a new instance before
 * showing it, and initView copies the message into the title view once. Tapping outside the dialog
 * does not close it.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.base.BaseDialogFragment;

public class ConfirmDialog extends BaseDialogFragment {

    public interface ConfirmListener{
        void onConfirm();
        void onCancel();
    }


    private ConfirmListener listener;
    /**
     * Read only in initView, so it must be set before the view is created; later changes are not
     * displayed.
     */
    private String message;

    private TextView titleView;
    private TextView cancelButton;
    private TextView confirmButton;

    public void setOnConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The callback runs before dismiss, so the listener still sees the dialog open.
            case R.id.tv_confirm_dialog_confirm:
                if (listener !=null)
                    listener.onConfirm();
                dismiss();
                break;
            // Cancel follows the same order: notify the listener if there is one, then dismiss.
            case R.id.tv_confirm_dialog_cancel:
                if (listener !=null)
                    listener.onCancel();
                dismiss();
                break;
        }
    }

    public static void show(AppCompatActivity activity, String confirmMessage, ConfirmListener listener){
        ConfirmDialog confirmDialog=new ConfirmDialog();
        confirmDialog.setMessage(confirmMessage);
        confirmDialog.setOnConfirmListener(listener);
        confirmDialog.show(activity.getSupportFragmentManager(),"ConfirmDialog");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initView(View view) {
        titleView=(TextView)view.findViewById(R.id.tv_confirm_dialog_title);
        cancelButton=(TextView) view.findViewById(R.id.tv_confirm_dialog_cancel);
        confirmButton =(TextView) view.findViewById(R.id.tv_confirm_dialog_confirm);

        // The message is shown in the view named as the title; no separate title text exists.
        titleView.setText(message);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    @Override
    protected WindowManager.LayoutParams adjustWindowParams(WindowManager.LayoutParams layoutParams) {
        // The width is the screen width less 32dp, centred.
        layoutParams.width= DisplayUtils.getScreenWidth(activity)- DisplayUtils.dp2px(activity,32);
        layoutParams.gravity= Gravity.CENTER;
        return layoutParams;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }
}
