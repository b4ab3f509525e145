/*
 * Shows the members handed over by AddGroupPersonnelActivity as a letter-sorted, checkable list
 * with a check-all row, a side letter bar and a sticky letter header. initData registers the
 * fragment as the activity's user list listener. Each onUsersSelected call then sorts the incoming
 * list, recomputes the check-all state and installs a fresh FriendListAdapter2. Row toggles arrive
 * through onSelectionConfirmed and check-all taps through onClick; both refresh the icon or rows
 * and then forward to the optional selectionListener. The host activity must be an
 * AddGroupPersonnelActivity, since initData and onClick cast it.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.FriendListAdapter2;
import com.bririvex.yshSalesman.adapter.GroupPersonnelAdapter;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.SideBarView;
import com.bririvex.yshSalesman.core.activity.AddGroupPersonnelActivity;
import com.bririvex.yshSalesman.core.activity.mine.UserDetailsActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.AddOrDeleteGroupPersonnelBean;
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;
import com.bririvex.yshSalesman.core.im.ChatSessionListener;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendSelectFragment2 extends BaseFragment implements AddGroupPersonnelActivity.UserListListener, SideBarView.OnLetterChangeListener, ChatSessionListener, GroupPersonnelAdapter.ConfirmListener {

    private ImageView checkAllIcon;
    private LinearLayout checkAllLayout;
    /**
     * Mirrors the check-all icon: it is set from the counts in onUsersSelected and
     * onSelectionConfirmed and flipped by onClick.
     */
    private boolean allChecked = false;
    /**
     * Package-visible so SortLetterScrollListener can show, label and shift it.
     */
    TextView stickyHeaderView;
    private RecyclerView recyclerView;
    /**
     * Package-visible for SortLetterScrollListener, and replaced by a new instance on every
     * onUsersSelected call.
     */
    FriendListAdapter2 adapter;
    private SideBarView sideBar;
    private TextView letterView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Sorted copy of the last list given to onUsersSelected. It is null until then, which makes
     * onClick do nothing and onSelectionConfirmed show a toast.
     */
    private List<MyFriendsBean> friends;
    /**
     * Optional; when it is left null, row and check-all changes are not forwarded anywhere.
     */
    private GroupPersonnelAdapter.ConfirmListener selectionListener;

    public FriendSelectFragment2() {
    }

    public void setSelectionListener(GroupPersonnelAdapter.ConfirmListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public void onSelectionConfirmed() {

        // A missing or empty list shows a toast and returns before selectionListener is told.
        if (friends == null || friends.size() == 0) {
            activity.toast.showToastRed("没有数据选择哦");
            return;
        }
        // disabledCount ends as the number of entries that are not isEnChecked, and selectedCount
        // as the checked ones among those; isEnChecked entries take no part in either count.
        int disabledCount = friends.size();
        int selectedCount = 0;
        for (MyFriendsBean item : friends) {
            if (item.isEnChecked()) {
                disabledCount--;
            }
            if (item.isChecked() && (!item.isEnChecked())) {
                selectedCount++;
            }
        }
        // Example: 5 entries, 2 of them isEnChecked, with the other 3 all checked gives 3 == 3, so
        // check-all shows selected. If every entry is isEnChecked, both counts are 0 and it shows
        // selected too.
        if (selectedCount == disabledCount) {
            checkAllIcon.setImageResource(R.mipmap.radio_button_selected);
            allChecked = true;
        } else {
            checkAllIcon.setImageResource(R.mipmap.radio_button_normal);
            allChecked = false;
        }
        adapter.notifyDataSetChanged();

        if (selectionListener != null) {
            selectionListener.onSelectionConfirmed();
        }

    }

    @Override
    public void onTouchUp() {
        // Hides the letter overlay that onLetterChanged made visible.
        letterView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {

        if (friends == null || friends.size() == 0) {
            return;
        }
        if (allChecked) {
            allChecked = false;
            checkAllIcon.setImageResource(R.mipmap.radio_button_normal);
        } else {
            allChecked = true;
            checkAllIcon.setImageResource(R.mipmap.radio_button_selected);
        }
        // This cast needs the host activity to be an AddGroupPersonnelActivity.
        AddGroupPersonnelActivity activity = (AddGroupPersonnelActivity) this.activity;
        // isEnChecked rows never change here. Each other row takes the new state, which is then
        // copied to entries with the same linkmanId in activity.getGroups() and
        // activity.getFriends(), again skipping their isEnChecked entries.
        for (MyFriendsBean bean : friends) {
            if (!bean.isEnChecked()) {
                bean.setChecked(allChecked);
            }

            // For an isEnChecked bean the copy still runs, using its unchanged checked state.
            // These loops make one pass over every group member and every activity friend for each
            // bean.
            for (int i = 0; i < activity.getGroups().size(); i++) {
                for (int j = 0; j < activity.getGroups().get(i).getUserList().size(); j++) {
                    if (bean.getLinkmanId() == activity.getGroups().get(i).getUserList().get(j).getLinkmanId()) {
                        if (!activity.getGroups().get(i).getUserList().get(j).isEnChecked()) {
                            activity.getGroups().get(i).getUserList().get(j).setChecked(bean.isChecked());
                        }

                    }
                }
            }
            for (int x = 0; x < activity.getFriends().size(); x++) {
                if (bean.getLinkmanId() == activity.getFriends().get(x).getLinkmanId()) {
                    if (!activity.getFriends().get(x).isEnChecked()) {
                        activity.getFriends().get(x).setChecked(bean.isChecked());
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();

        if (selectionListener != null) {
            selectionListener.onSelectionConfirmed();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.friend_select_fragment;
    }

    @Override
    protected void initData(View view) {

        // Registers for onUsersSelected; with no activity attached nothing is registered and the
        // list stays empty.
        if (activity != null) {
            AddGroupPersonnelActivity at = (AddGroupPersonnelActivity) activity;
            at.setUserListListener(this);
        }


    }

    @Override
    protected void initView(View view) {
        checkAllLayout = view.findViewById(R.id.block_action_larger);
        checkAllIcon = view.findViewById(R.id.check_all_checkbox);
        stickyHeaderView = view.findViewById(R.id.sticky_header);
        letterView = view.findViewById(R.id.letter_view);
        sideBar = view.findViewById(R.id.side_view);
        refreshLayout = view.findViewById(R.id.swipe);
        recyclerView = view.findViewById(R.id.recycler);
        // The overlay starts hidden and appears only in onLetterChanged.
        letterView.setVisibility(View.GONE);

        checkAllLayout.setOnClickListener(this);
        checkAllLayout.setVisibility(View.VISIBLE);

        // Rounded 4dp translucent background for the letter overlay.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setUseLevel(false);
        drawable.setCornerRadius(DisplayUtils.dp2px(activity, 4));
        drawable.setColor(Color.parseColor("#80333333"));
        letterView.setBackground(drawable);

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // The refresh layout is only styled here; pull-to-refresh stays disabled.
        refreshLayout.setEnabled(false);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.slideup_from_bottom);
        recyclerView.setLayoutAnimation(controller);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);


        // Empty adapter so the list is attached before data arrives; onUsersSelected swaps in a
        // new one.
        adapter = new FriendListAdapter2();
        recyclerView.setAdapter(adapter);

        sideBar.setOnCurrentLetterListener(this);
        adapter.setSelectListener(this);


        recyclerView.addOnScrollListener(new SortLetterScrollListener(this));

        stickyHeaderView.setVisibility(View.GONE);

    }

    @Override
    public void onLetterChanged(String letter) {
        letterView.setText(letter);
        letterView.setVisibility(View.VISIBLE);

        // The jump happens only when the adapter reports this view type; otherwise only the
        // overlay letter changes. The first friend whose sortLetters equals the letter is scrolled
        // to the top with zero offset, and with no match the list stays put. Example: letter C,
        // with the C entries starting at index 7, brings index 7 to the top.
        if (adapter.getViewType() == 10066329) {

            int position = 0;

            boolean exists = false;

            for (int i = 0; i < adapter.getFriends().size(); i++) {

                MyFriendsBean friend = adapter.getFriends().get(i);

                if (TextUtils.equals(friend.getSortLetters(), letter)) {

                    exists = true;

                    position = i;

                    break;

                }

            }

            if (exists) {

                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                manager.scrollToPositionWithOffset(position, 0);

            }

        }

    }

    @Override
    public void onFriendClick(int uid) {
        // Opens the details screen for the clicked user id, passing 2 as the third argument.
        UserDetailsActivity.start(activity, uid, 2);
    }

    @Override
    public void onUsersSelected(List<MyFriendsBean> friends) {
        // Touches checkAllLayout, checkAllIcon and recyclerView, so it relies on initView having
        // found them.
        this.friends = new ArrayList<>();

        // 按字母排序
        Collections.sort(friends, new SortLetterComparator());

        // The caller's list is sorted in place before the copy, so the caller sees the new order
        // too; the fragment keeps its own copy.
        this.friends.addAll(friends);

        if (this.friends.size() == 0) {
            checkAllLayout.setVisibility(View.GONE);
        } else {
            checkAllLayout.setVisibility(View.VISIBLE);
        }


        // Unlike onSelectionConfirmed, every entry counts here, isEnChecked ones included, so
        // check-all shows selected only when all entries are checked. An empty list gives 0 == 0
        // and sets allChecked, though the check-all row is hidden then.
        int disabledCount = friends.size();

        int count = 0;
        for (MyFriendsBean item : this.friends) {
            if (item.isChecked()) {
                count++;
            }
        }

        if (count == disabledCount) {
            checkAllIcon.setImageResource(R.mipmap.radio_button_selected);
            allChecked = true;
        } else {
            checkAllIcon.setImageResource(R.mipmap.radio_button_normal);
            allChecked = false;
        }

        // Each call installs a new adapter, registers this fragment again as its select listener
        // and hands it the sorted copy.
        adapter = new FriendListAdapter2();
        recyclerView.setAdapter(adapter);
        adapter.setSelectListener(this);
        adapter.setFriends(this.friends);


    }


}
