/*
 * Builds two custom-layout alert dialogs, a message confirmation and a single-line text input, and
 * routes their buttons to the small listener classes in this package. Each method creates and
 * shows the dialog, replaces the window content with its own layout, looks up the title, message
 * or input, and button views by id, and fills or hides them from the string arguments. Both
 * buttons share the caller's DialogCallback: the cancel button calls cancel(), confirm calls
 * onResult(), and each button then dismisses. The listeners call the callback without a null
 * check, so it must not be null.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.view.Gravity;
import com.bririvex.yshSalesman.R;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

public class DialogHelper {
    /**
     * The caller picks the result type: the confirm dialog delivers null and the input dialog
     * delivers the trimmed text.
     */
    public interface DialogCallback {
        <T> void onResult(T result);

        void cancel();
    }

    public static void showConfirmDialog(Context context, String title, String message, String cancelText, String confirmText, DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        // show() must come before setContentView, because AlertDialog installs its own content
        // when first shown and would replace the custom layout.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);
        window.setContentView(R.layout.dialog_helper_confirm);
        TextView titleView = (TextView)window.findViewById(R.id.title_view);
        TextView messageView = (TextView)window.findViewById(R.id.message_view);
        TextView cancelView = (TextView)window.findViewById(R.id.cancel_view);
        TextView confirmView = (TextView)window.findViewById(R.id.confirm_view);
        // An empty or null cancel text hides the cancel button and leaves a single confirm button.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
            cancelView.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
        }

        // Without confirm text the layout's own label stays.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // The message is set even when it is empty.
        messageView.setText(message);
        cancelView.setOnClickListener(new CancelDialogListener(callback, dialog));
        confirmView.setOnClickListener(new ConfirmDialogListener(callback, dialog));
    }

    public static void showInputDialog(Context context, String title, String cancelText, String confirmText, DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // allow the soft keyboard to show for the input field
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);
        window.setContentView(R.layout.dialog_helper_input);
        TextView titleView = (TextView)window.findViewById(R.id.title_view);
        EditText input = (EditText)window.findViewById(R.id.input_edit);
        TextView cancelView = (TextView)window.findViewById(R.id.cancel_view);
        TextView confirmView = (TextView)window.findViewById(R.id.confirm_view);
        // Unlike the confirm dialog, this cancel button is never hidden; empty text just keeps the
        // layout's label.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        cancelView.setOnClickListener(new InputCancelListener(callback, dialog));
        confirmView.setOnClickListener(new InputConfirmListener(input, callback, dialog));
    }
}
