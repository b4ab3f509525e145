/*
 * Runs the second registration step: collecting company details and saving them with saveCompany.
 * The contact phone comes from the intent and is locked, so it stays the number checked in the
 * first step. submit rejects the first empty field with a toast before any request is sent. Any
 * successful reply shows a success toast, sets RESULT_OK and finishes. Register1Activity reacts to
 * that result by closing as well.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.net.ApiRequests;

public class Register2Activity extends BaseActivity {

    private EditText companyNameEdit;
    private EditText companyShortNameEdit;
    private EditText employeeCodePrefixEdit;
    private EditText contactNameEdit;
    private EditText contactPhoneEdit;
    private TextView submitButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_2;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    /**
     * All five fields are read first, and then checked in order. Only the first empty one is
     * reported, and nothing is sent until all are filled.
     */
    private void submit() {
        final String companyName = companyNameEdit.getText().toString();
        final String companyShortName = companyShortNameEdit.getText().toString();
        final String employeeCodePrefix = employeeCodePrefixEdit.getText().toString();
        final String contactName = contactNameEdit.getText().toString();
        final String contactPhone = contactPhoneEdit.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            toast.showToastRed("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(companyShortName)) {
            toast.showToastRed("请输入公司简称");
            return;
        }
        if (TextUtils.isEmpty(employeeCodePrefix)) {
            toast.showToastRed("请输入员工工号前缀");
            return;
        }
        if (TextUtils.isEmpty(contactName)) {
            toast.showToastRed("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(contactPhone)) {
            toast.showToastRed("请输入联系电话");
            return;
        }
        // The argument order here (short name, full name, contact, phone, prefix) differs from the
        // order the fields are read in.
        sendRequest(ApiRequests.saveCompany(companyShortName, companyName, contactName, contactPhone, employeeCodePrefix), 1, true);
    }

    public static void start(Activity activity, String phone) {
        Intent intent = new Intent(activity, Register2Activity.class);
        intent.putExtra("phone", phone);
        // Starting for a result with request code 1 lets Register1Activity close once registration
        // succeeds.
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.open_exit, R.anim.close_enter);
    }

    @Override
    public void onClick(View v) {
        // Every click goes to submit; initViews registers this listener only on the submit button.
        submit();
    }

    @Override
    protected void initViews() {
        companyNameEdit = (EditText) findViewById(R.id.ysh_register2_edit_companyName);
        companyShortNameEdit = (EditText) findViewById(R.id.ysh_register2_edit_companyShortName);
        employeeCodePrefixEdit = (EditText) findViewById(R.id.ysh_register2_edit_employeePrefix);
        contactNameEdit = (EditText) findViewById(R.id.ysh_register2_edit_contanctName);
        contactPhoneEdit = (EditText) findViewById(R.id.ysh_register2_edit_contacterPhone);
        submitButton = (TextView) findViewById(R.id.register2_button_submit);
        submitButton.setOnClickListener(this);
        // The phone from step one is filled in and disabled, so it cannot be changed from the
        // number that got the code.
        contactPhoneEdit.setText(getIntent().getStringExtra("phone"));
        contactPhoneEdit.setEnabled(false);
    }

    @Override
    protected void onDataReceived(String data, int type) {
        super.onDataReceived(data, type);
        // No type is checked; the only request this screen sends is type 1, so any reply is taken
        // as a saved company.
        ToastUtils.newInstance().showToast(activity,"注册成功！");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

}
