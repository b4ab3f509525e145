/*
 * DialogFragment wrapper that hosts a ready-made CustomDialog under a FragmentManager, plus a
 * Builder that creates the dialog, wraps it and shows it. show() drops a request when the same tag
 * was shown under 500 ms ago or when the manager has already saved state, and only a request that
 * passes both checks sets shown. A host rebuilt through the no-argument constructor has no dialog,
 * so onActivityCreated turns off dialog mode and dismisses it.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 创建dialog的中介
 **/
public class DialogHostFragment extends DialogFragment {

    private CustomDialog dialog;

    /**
     * 最后一次显示dialog的tag
     */
    private static String lastTag;

    /**
     * 最后一次显示dialog的时间
     */
    private static long lastShowTime;

    /**
     * 是否已交给FragmentManager显示
     */
    private boolean shown;

    public DialogHostFragment() {
    }

    @SuppressLint("ValidFragment")
    public DialogHostFragment(CustomDialog customDialog) {
        dialog = customDialog;

        // A null dialog is rejected here; only a fragment restored by the system has no dialog.
        if (dialog == null) {
            throw new IllegalArgumentException("The dialog box cannot be empty");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return dialog;
    }

    /**
     * 判断是否重复显示同一个dialog
     * 相同的dialog在500毫秒内进行重复显示
     *
     * @param tag dialog的fragment tag
     * @return true:重复显示
     */
    protected boolean isRepeatedShow(String tag) {
        boolean isEqualsTag = tag.equals(lastTag);
        boolean isEqualsTagTime = (SystemClock.uptimeMillis() - lastShowTime) < 500;

        // The static tag and time are shared by all hosts and updated on every call, even a
        // rejected one: showing tag A at 1000 ms and again at 1300 ms returns true and moves the
        // window, so a third call at 1700 ms is also rejected.
        lastTag = tag;
        lastShowTime = SystemClock.uptimeMillis();

        return isEqualsTag && isEqualsTagTime;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (dialog == null) {
            // Turned off before super so the base class does not try to attach a dialog, since
            // onCreateDialog would return null here.
            setShowsDialog(false);
        }

        super.onActivityCreated(savedInstanceState);
        //dialog为空时关闭fragment
        if (dialog == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        //防止出现 500毫秒预同一个dialog重复弹出
        if (isRepeatedShow(tag)) {
            return;
        }
        if (manager.isStateSaved()) {
            return;
        }

        shown = true;
        super.show(manager, tag);
    }

    public static class Builder<B extends Builder> extends CustomDialog.CustomDialogBuilder<B> {

        private final FragmentActivity activity;

        private DialogHostFragment hostFragment;

        public Builder(FragmentActivity activity) {
            super(activity);
            this.activity = activity;
        }

        /**
         * @param dialog CustomDialog
         * @return 创建 DialogHostFragment 对象，重写这个方法可以使用子类继承DialogHostFragment
         */
        protected DialogHostFragment createDialogFragment(CustomDialog dialog) {
            return new DialogHostFragment(dialog);
        }

        /**
         * 关闭窗口
         */
        protected void dismissDialog() {
            hostFragment.dismissAllowingStateLoss();
        }

        /**
         * 获取上下文
         */
        protected FragmentActivity getActivity() {
            return activity;
        }

        /**
         * 获取dialog标记
         */
        protected String getDialogTag() {
            // The builder's class name is the tag, so the repeat check treats every dialog from
            // one builder subclass as the same dialog.
            return getClass().getName();
        }

        /**
         * 显示弹窗
         */
        public CustomDialog show() {
            CustomDialog dialog = create();
            DialogHostFragment fragment = createDialogFragment(dialog);
            fragment.setCancelable(dialog.isCancelable());
            fragment.show(activity.getSupportFragmentManager(), getDialogTag());
            // hostFragment is kept only when show() got past both checks; dismissDialog calls
            // through this field.
            if (fragment.shown) {
                hostFragment = fragment;
            }
            return dialog;
        }
    }
}
