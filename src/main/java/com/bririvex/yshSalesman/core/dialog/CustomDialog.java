package com.bririvex.yshSalesman.core.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog made by a CustomDialogBuilder. The builder keeps the content view, theme and cancelable
 * flag, and create() builds the dialog from them; DialogHostFragment then hosts it.
 */
public class CustomDialog extends AppCompatDialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public boolean isCancelable() {
        return mCancelable;
    }

    public static class CustomDialogBuilder<B extends CustomDialogBuilder> {

        private final Context context;

        private CustomDialog dialog;

        private View contentView;

        /**
         * 0 takes the context's default dialog theme.
         */
        private int themeResId;

        private boolean cancelable = true;

        public CustomDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Inflates the layout and makes it the content view, so its views can be looked up at once.
         */
        public B setLayoutId(int layoutId) {
            return setContentView(LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            if (dialog != null) {
                dialog.setContentView(view);
            }
            return (B) this;
        }

        public B setThemeStyle(int themeResId) {
            this.themeResId = themeResId;
            return (B) this;
        }

        /**
         * Also applies to a dialog already created.
         */
        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return contentView.findViewById(id);
        }

        public Context getContext() {
            return context;
        }

        public String getString(int resId) {
            return context.getString(resId);
        }

        public CustomDialog create() {
            dialog = new CustomDialog(context, themeResId);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /**
         * Closes the created dialog; before create() there is nothing to close.
         */
        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
