/*
 * Bottom-anchored dialog that shows a customer's name and phone number and lets the user copy the
 * number, dial it, or reveal it in place. show() creates the fragment, sets the customer, then
 * hands it to the activity's fragment manager; initView later reads that customer to fill the
 * texts and wire the buttons. All clicks go to onClick, which uses getShowTelephone for copy, dial
 * and reveal, while the number first shown comes from getTelephone.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.SystemUtils;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.base.BaseDialogFragment;
import com.bririvex.yshSalesman.core.bean.Customer;

import java.util.Objects;

/**
 * 拨打电话窗口
 */
public class CallPhoneDialog extends BaseDialogFragment {

    /**
     * 关闭按钮
     */
    private TextView closeButton,showPhoneButton;

    private LinearLayout copyButton,callButton;

    /**
     * onClick reads this without a null check; that holds because the copy, call and reveal
     * listeners are attached only when it is non-null.
     */
    private Customer customer;

    private TextView nameText,phoneText;

    public static void show(AppCompatActivity activity, Customer customer) {
        CallPhoneDialog dialogFragment = new CallPhoneDialog();
        // The customer must be set before show(), since initView reads it when the view is
        // created.
        dialogFragment.setCustomer(customer);
        dialogFragment.show(activity.getSupportFragmentManager(), "CallPhoneDialog");
    }


    @Override
    protected void initView(View v) {
        closeButton = v.findViewById(R.id.tv_close);
        nameText = v.findViewById(R.id.tv_name);
        phoneText = v.findViewById(R.id.tv_phone);
        showPhoneButton = v.findViewById(R.id.tv_show_phone);
        copyButton = v.findViewById(R.id.ll_copy);
        callButton = v.findViewById(R.id.ll_call);
        closeButton.setOnClickListener(this);
        if (customer != null) {
            nameText.setText("呼叫："+customer.getCustomerName());
            phoneText.setText(customer.getTelephone());
            copyButton.setOnClickListener(this);
            callButton.setOnClickListener(this);
            showPhoneButton.setOnClickListener(this);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_call_phone;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    protected WindowManager.LayoutParams adjustWindowParams(WindowManager.LayoutParams layoutParams) {
        // Width is the screen width less 32dp, leaving 16dp on each side; y lifts the
        // bottom-anchored window 16dp off the screen edge, matching the side margin.
        layoutParams.width = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dp2px(activity, 32.0F);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.y = DisplayUtils.dp2px(activity, 16.0F);
        return layoutParams;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                requireDialog().dismiss();
                break;
            case R.id.ll_copy:
                // Copies the same getShowTelephone value used for dialing, then toasts and closes
                // the dialog.
                ClipData data = ClipData.newPlainText("", customer.getShowTelephone());
                ((ClipboardManager) (Objects.requireNonNull(activity.getSystemService(Context.CLIPBOARD_SERVICE)))).setPrimaryClip(data);
                ToastUtils.newInstance().showToast(activity,"复制成功！");
                requireDialog().dismiss();
                break;
            case R.id.ll_call:
                SystemUtils.dialPhone(activity,customer.getShowTelephone());
                requireDialog().dismiss();
                break;
            case R.id.tv_show_phone:
                //显示电话号码
                phoneText.setText(customer.getShowTelephone());
                showPhoneButton.setVisibility(View.GONE);
            default:
                break;
        }
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
