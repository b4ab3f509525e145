package com.bririvex.yshSalesman.core.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bririvex.yshSalesman.R;

/**
 * Asks before the WeChat account is unbound. Confirming closes the dialog and calls the unbind
 * listener; cancelling only closes it.
 */
public final class UnbindWXDialog {

    public static final class Builder extends DialogBaseBuilder<Builder> {

        private SimpleCallback unbindListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setLayoutId(R.layout.dialog_unbind_wx);
            setThemeStyle(R.style.AppTheme_Dialog_Empty);
        }

        public Builder setOnUnbindListener(SimpleCallback listener) {
            this.unbindListener = listener;
            return this;
        }

        /**
         * Bound to the confirm and cancel buttons by UnbindWXDialog$Builder_ViewBinding.
         */
        void onClick(View view) {
            dismiss();
            if (view.getId() == R.id.tv_unbind_confirm && unbindListener != null) {
                unbindListener.onComplete();
            }
        }
    }
}
