/*
 * Handles a click on a department entry in the group personnel list. An entry with no users shows
 * a red toast and stops; any other entry goes, with its position, to the adapter's item listener.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.AddOrDeleteGroupPersonnelBean;

class DeptPersonClickListener4 implements View.OnClickListener {
    final GroupPersonnelAdapter owner;
    final AddOrDeleteGroupPersonnelBean groupBean;
    final int position;

    DeptPersonClickListener4(GroupPersonnelAdapter owner, AddOrDeleteGroupPersonnelBean groupBean, int position) {
        this.owner = owner;
        this.groupBean = groupBean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // owner.context must be a BaseActivity, because the toast is reached through that cast.
        if (groupBean.getUserList().size() == 0) {
            ((BaseActivity) owner.context).toast.showToastRed("该部门下没有人员");
            return;
        }
        owner.itemListener.onItemClick(v, position, groupBean);
    }
}
