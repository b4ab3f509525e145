/*
 * Contacts tab that shows its content only when SystemConstants holds login info. With no login it
 * just reveals the login hint. With a login it embeds a RecentContactsFragment into the recent_fa
 * container, wires the search and add-friend views, and sizes the status-bar spacer. Tapping
 * add-friend opens a MessageDialog with this fragment as its listener, and the dialog's three
 * actions each start a different activity.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.activity.AddFriendsActivity;
import com.bririvex.yshSalesman.core.activity.AddGroupPersonnelActivity;
import com.bririvex.yshSalesman.core.activity.MyMailListActivity;
import com.bririvex.yshSalesman.core.activity.SearchEmployeeOrGroupActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.core.dialog.MessageDialog;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;

public class ContactsFragment extends BaseFragment implements MessageDialog.MessageDialogListener {

    private TextView searchView;
    private LinearLayout addFriendView;
    private LinearLayout loginHintView;
    private View statusBarView;

    /**
     * Reached only after a login, because the click listeners are attached only in the logged-in
     * branch of initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_friend_schedule:
                // The choice is handled later by onPrimaryAction, onSecondaryAction or
                // onCancelAction below.
                MessageDialog.show(this.activity, this);
                break;
            case R.id.hint_search_txt:
                SearchEmployeeOrGroupActivity.start(this.activity, 2);
                break;
        }
    }

    @Override
    protected void initView(View view) {
        statusBarView = view.findViewById(R.id.first_status_bar);
        searchView = view.findViewById(R.id.hint_search_txt);
        addFriendView = view.findViewById(R.id.add_friend_schedule);
        loginHintView = view.findViewById(R.id.event_bottom_root);
        // When there is no login info, no child fragment is added and no listeners or status-bar
        // sizing are set up, so the page stays inert apart from the hint.
        if (SystemConstants.getLoginInfo() == null) {
            loginHintView.setVisibility(View.VISIBLE);
        } else {
            RecentContactsFragment recentContactsFragment = new RecentContactsFragment();
            // The callback gets this fragment so that taps on recent contacts are handled with its
            // activity.
            recentContactsFragment.setCallback(new RecentContactClickCallback(this));
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Added through the child fragment manager, so the embedded list follows this
            // fragment's lifecycle.
            transaction.add(R.id.recent_fa, recentContactsFragment);
            transaction.commit();
            searchView.setOnClickListener(this);
            addFriendView.setOnClickListener(this);
            adjustStatusBar();
        }
    }

    /**
     * Gives the spacer view exactly the system status-bar height, so the content below starts
     * under the bar. The cast requires the spacer's parent to be a LinearLayout.
     */
    private void adjustStatusBar() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DisplayUtils.getStatusBarHeight(activity);
        statusBarView.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData(View view) {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts;
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        SystemConstants.getLoginInfo();
    }


    @Override
    public void onStart() {
        super.onStart();
        SystemConstants.getLoginInfo();
    }

    /**
     * Primary dialog action opens the add-friends screen.
     */
    @Override
    public void onPrimaryAction() {
        AddFriendsActivity.start(this.activity);
    }

    /**
     * Cancel action opens the mail list screen rather than only dismissing.
     */
    @Override
    public void onCancelAction() {
        MyMailListActivity.start(this.activity);
    }

    /**
     * Secondary action opens group-personnel selection with mode 1.
     */
    @Override
    public void onSecondaryAction() {
        AddGroupPersonnelActivity.start(this.activity, 1);
    }
}
