/*
 * Toggles a whole department group and copies the result to its members and to the matching
 * friends of the hosting AddGroupPersonnelActivity, then notifies the adapter's confirm listener.
 * The adapter's context must be that activity, since it is cast to it.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.activity.AddGroupPersonnelActivity;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.AddOrDeleteGroupPersonnelBean;
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

class GroupCheckClickListener implements View.OnClickListener {
    final AddOrDeleteGroupPersonnelBean group;
    final GroupPersonnelAdapter adapter;

    GroupCheckClickListener(GroupPersonnelAdapter adapter, AddOrDeleteGroupPersonnelBean group) {
        this.group = group;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // An empty group only shows a red toast and changes nothing.
        if (group.getUserList().size() == 0) {
            ((BaseActivity) adapter.context).toast.showToastRed("该部门下没有人员");
            return;
        }
        // Only a checked, unlocked group is unchecked; any other state, a locked group included,
        // becomes checked.
        if (group.isChecked()&&!group.isEnChecked()) {
            group.setChecked(false);
        } else {
            group.setChecked(true);
        }
        AddGroupPersonnelActivity addGroupPersonnelActivity = ((AddGroupPersonnelActivity) adapter.context);
        for (int j = 0; j < group.getUserList().size(); j++) {
            if (!group.getUserList().get(j).isEnChecked()) {
                group.getUserList().get(j).setChecked(group.isChecked());
            }
            // Each member is matched by linkmanId against every friend, so the work grows with
            // members times friends; locked friends keep their state.
            for (int m = 0; m < addGroupPersonnelActivity.getFriends().size(); m++) {
                if (group.getUserList().get(j).getLinkmanId() == addGroupPersonnelActivity.getFriends().get(m).getLinkmanId()) {
                    if (!addGroupPersonnelActivity.getFriends().get(m).isEnChecked()) {
                        addGroupPersonnelActivity.getFriends().get(m).setChecked(group.getUserList().get(j).isChecked());
                    }
                }
            }
        }
        adapter.confirmListener.onSelectionConfirmed();

    }


}
