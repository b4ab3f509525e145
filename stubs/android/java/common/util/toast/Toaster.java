package common.util.toast;

import com.hjq.toast.ToastUtils;

/**
 * Stand-in for the Toaster toast helper the app calls once: shows text as an Android toast, as
 * the hjq ToastUtils stand-in does.
 */
public final class Toaster {

    private Toaster() {
    }

    public static void show(CharSequence text) {
        ToastUtils.show(text);
    }
}
