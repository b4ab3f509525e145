/*
 * Starts a one-to-one NIM chat with the employee id the list reports as selected, but only when a
 * chat login is stored. Without a login it just shows a connection-failure toast.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import com.bririvex.yshSalesman.adapter.EmployeeDataAdapter;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.netease.nim.uikit.api.NimUIKit;

class DepartmentChatListener implements EmployeeDataAdapter.OnTextSelectedListener {

    final DepartmentEmployeeActivity activity;

    DepartmentChatListener(DepartmentEmployeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextSelected(String id) {
        if (SystemConstants.getLoginInfo()==null){
            ToastUtils.newInstance().showToast(activity.activity, "聊天服务器连接失败，请联系管理员!");
        }else{
            // The selected id string is passed unchanged as the peer's NIM account.
            NimUIKit.startP2PSession(activity.activity, id);
        }
    }
}
