/*
 * Builds the consent dialog: the constructor loads its layout and theme, writes the message with
 * two spans over the titles, and onClick handles either button. Callers chain setNotCancelable and
 * setListener on the builder.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.constant.SystemConstants;

/**
 * First-launch privacy consent. The message links to the privacy policy and the user agreement
 * (PrivacyPolicyActivity content types 0 and 1). Agreeing stores the consent that Splash reads with
 * SystemConstants.isAgreePrivacy() and reports onReadyToInstall; disagreeing reports onFailed.
 */
public final class PrivacyPolicyDialog {

    public static final class Builder extends DialogBaseBuilder<Builder> {

        private static final String PRIVACY_POLICY = "《隐私政策》";
        private static final String USER_AGREEMENT = "《用户协议》";

        TextView contentText;

        private InstallCallback listener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setLayoutId(R.layout.dialog_privacy_policy);
            setThemeStyle(R.style.AppTheme_Dialog_Empty);

            SpannableStringBuilder content = new SpannableStringBuilder("请您务必审慎阅读、充分理解"
                    + PRIVACY_POLICY + "和" + USER_AGREEMENT
                    + "各条款。如您同意，请点击“同意”开始使用我们的服务。");
            // indexOf finds each title in the built text: the prefix is 13 characters and each
            // title 6, so the policy span covers 13 to 19 and the agreement span 20 to 26; the
            // exclusive flags keep text inserted at either edge outside the span.
            int privacyStart = content.toString().indexOf(PRIVACY_POLICY);
            content.setSpan(new PrivacyPolicyFirstSpan(this), privacyStart,
                    privacyStart + PRIVACY_POLICY.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int agreementStart = content.toString().indexOf(USER_AGREEMENT);
            content.setSpan(new PrivacyPolicySecondSpan(this), agreementStart,
                    agreementStart + USER_AGREEMENT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // contentText is assigned only by the binding class, so binding must already have run
            // here or this line throws NullPointerException.
            contentText.setText(content);
            // LinkMovementMethod passes taps in the text on to its clickable spans; without it the
            // titles would not react.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Turning off cancelling stops the back key and outside taps from closing the dialog, so
         * only the two buttons end it.
         */
        public Builder setNotCancelable() {
            return setCancelable(false);
        }

        public Builder setListener(InstallCallback listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Bound to the agree and disagree buttons by PrivacyPolicyDialog$Builder_ViewBinding.
         */
        void onClick(View view) {
            // Dismissing first closes the dialog whichever button was pressed. Consent is stored
            // before onReadyToInstall, so a listener that reads SystemConstants.isAgreePrivacy()
            // already sees it. Any view other than the agree button counts as a refusal, and with
            // no listener set, agreeing still stores the consent but reports nothing.
            dismiss();
            if (view.getId() == R.id.tv_privacy_agree) {
                SystemConstants.setsPrivacyAgree(true);
                if (listener != null) {
                    listener.onReadyToInstall();
                }
            } else if (listener != null) {
                listener.onFailed();
            }
        }
    }
}
