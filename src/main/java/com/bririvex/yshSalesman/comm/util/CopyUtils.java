package com.bririvex.yshSalesman.comm.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

/**
 * Copies the text a TextView shows to the clipboard.
 */
public class CopyUtils {
    private final Context context;
    private final TextView textView;

    public CopyUtils(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    /**
     * Copies the view's current text, even when empty, and confirms with a toast.
     */
    public void init() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", textView.getText().toString()));
        ToastUtils.newInstance().showToast(context, "复制成功！");
    }
}
