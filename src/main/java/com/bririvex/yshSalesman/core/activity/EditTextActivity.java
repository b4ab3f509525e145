/*
 * Single-field editor for one group setting, chosen by the int type extra: 0 edits the group name,
 * 1 the user's own name in the group, 2 the group notice. start passes id, type and initial
 * content as extras, and initViews reads them and sets the title, hint and length limit. The
 * top-bar button sends the update request. A successful response broadcasts a group refresh event
 * and closes the screen. Errors go to the base class unchanged.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.constant.EventBusConstants;
import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;
import com.bririvex.yshSalesman.net.ApiRequests;

import org.greenrobot.eventbus.EventBus;

public class EditTextActivity extends BaseActivity {

    private String targetId;
    private String initialContent;
    private EditText inputField;
    private int editType;
    private TextView confirmButton;

    /**
     * Callers must pass a type of 0, 1 or 2; other values leave the title, hint and filter unset,
     * and the confirm button then does nothing after the empty check.
     */
    public static void start(Activity activity, String id, int type, String content) {
        Intent intent = new Intent(activity, EditTextActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.present_in, R.anim.present_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvTopBarRight:
                String newValue = inputField.getText().toString().trim();
                // Text is trimmed first, so whitespace-only input counts as empty; the hint set in
                // initViews doubles as the error message, e.g. type 2 shows 请输入群公告.
                if (TextUtils.isEmpty(newValue)) {
                    toast.showToastRed(inputField.getHint().toString().trim());
                    return;
                }
                switch (editType) {
                    case 0:
                        // Types 0 and 2 share updateGroupInfo and differ only in which of its two
                        // string slots holds the text; the other slot gets an empty string.
                        sendRequest(ApiRequests.updateGroupInfo(targetId, "", newValue),
                                0, true);
                        break;
                    case 1:
                        sendRequest(ApiRequests.updateUserRemarksByGroup(targetId, newValue),
                                1, true);
                        break;
                    case 2:
                        sendRequest(ApiRequests.updateGroupInfo(targetId, newValue, ""),
                                2, true);
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edittext;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            targetId = getIntent().getStringExtra("id");
            editType = getIntent().getIntExtra("type", 0);
            initialContent = getIntent().getStringExtra("content");
        }
        inputField = findViewById(R.id.mEtGroupName);
        // A missing content extra gives null, which setText shows as empty; the cursor is then
        // moved to the end of the text.
        inputField.setText(initialContent);
        inputField.setSelection(inputField.getText().length());

        switch (editType) {
            case 0:
                setTitleText("群聊名称");
                inputField.setHint("请输入群聊名称");
                // Filters are set after setText, so they cap later edits at 12 characters (150 for
                // the notice) but do not cut prefilled content.
                InputFilter[] names = {new InputFilter.LengthFilter(12)};
                inputField.setFilters(names);
                break;
            case 1:
                setTitleText("我的名称");
                inputField.setHint("请输入我在群聊中的名称");
                InputFilter[] myNames = {new InputFilter.LengthFilter(12)};
                inputField.setFilters(myNames);
                break;
            case 2:
                setTitleText("群公告");
                inputField.setHint("请输入群公告");
                InputFilter[] notices = {new InputFilter.LengthFilter(150)};
                inputField.setFilters(notices);
                break;
        }
        inputField = findViewById(R.id.mEtGroupName);
        confirmButton = findViewById(R.id.mTvTopBarRight);
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void onDataReceived(String response, int requestId) {
        super.onDataReceived(response, requestId);
        // Posted for every successful response, whichever of the three requests it was, so a
        // subscriber on REFRESH_MY_GROUP can reload the group details.
        EventBus.getDefault().post(new EventBusMsg("刷新群组详情", EventBusConstants.REFRESH_MY_GROUP, null));
        ToastUtils.newInstance().showToast(activity, "修改成功");
        onBackPressed();
    }

    @Override
    protected void handleRequestError(String response, Integer code, int requestId) {
        super.handleRequestError(response, code, requestId);
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }
}
