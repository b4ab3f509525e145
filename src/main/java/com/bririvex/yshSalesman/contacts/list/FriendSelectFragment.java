/*
 * Shows a friend list with check boxes, a select-all row and an alphabet side bar that jumps to a
 * letter. The list is handed in through setFriendList before the view is built; initView sorts it
 * and gives it to FriendListAdapter, and search results from the hosting
 * DeleteGroupPersonnelActivity later replace it. Each change to the selection, from a row or from
 * the select-all row, updates the select-all icon and allChecked, redraws the adapter and is then
 * passed on to the listener set through setSelectionListener.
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

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.SideBarView;
import com.bririvex.yshSalesman.adapter.FriendListAdapter;
import com.bririvex.yshSalesman.core.activity.DeleteGroupPersonnelActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendSelectFragment extends BaseFragment implements DeleteGroupPersonnelActivity.OnSearchResultListener, SideBarView.OnLetterChangeListener, FriendListAdapter.OnFriendSelectedListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TextView letterTip;
    TextView sideTitle;
    private SideBarView sideBar;

    private LinearLayout selectAllLayout;
    private ImageView selectAllIcon;

    FriendListAdapter friendAdapter;
    /**
     * Holds the list passed to setFriendList, and later each search result; sorting happens in
     * place, so the caller's list is reordered too.
     */
    private List<MyFriendsBean> friends = new ArrayList<>();
    /**
     * Mirrors the select-all icon; onClick flips it and writes the new value into every toggleable
     * row.
     */
    private boolean allChecked = false;
    /**
     * Outer listener told after every selection change; it may stay null.
     */
    private FriendListAdapter.OnFriendSelectedListener selectionListener;

    /**
     * Returns null until initView has built the adapter.
     */
    public FriendListAdapter getFriendAdapter() {

        return friendAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_select;
    }

    @Override
    public void onFriendSelectionChanged() {
        // Friends that cannot be toggled are left out of the count
        int total = friends.size();
        // Example: 5 friends, 1 with isEnChecked true, leaves total at 4; if those 4 are all
        // checked, checkCount is 4 and the select-all box shows checked.
        int checkCount = 0;
        for (MyFriendsBean f : friends) {

            if (f.isEnChecked()) {
                total--;
            }
            if (f.isChecked() && !f.isEnChecked()) {
                checkCount++;
            }
        }
        // With an empty list both counts are 0, so this branch marks everything as selected.
        if (checkCount == total) {
            selectAllIcon.setImageResource(R.drawable.nim_contact_checkbox_checked_green);
            allChecked = true;
        } else {
            selectAllIcon.setImageResource(R.drawable.nim_contact_checkbox_unchecked);
            allChecked = false;
        }
        friendAdapter.notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onFriendSelectionChanged();
        }
    }

    @Override
    public void onTouchUp() {
        letterTip.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Flips the select-all state first, so the loop below pushes the new value, not the old
        // one.
        if (allChecked) {
            allChecked= false;
            selectAllIcon.setImageResource(R.drawable.nim_contact_checkbox_unchecked);
        } else {
            allChecked= true;
            selectAllIcon.setImageResource(R.drawable.nim_contact_checkbox_checked_green);
        }

        for (int i = 0; i < friendAdapter.getFriends().size(); i++) {
            // Rows with isEnChecked true keep their current state whichever way select-all goes.
            if (!friendAdapter.getFriends().get(i).isEnChecked()) {
                friendAdapter.getFriends().get(i).setChecked(allChecked);
            }
        }
        friendAdapter.notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onFriendSelectionChanged();
        }
    }

    public void setSelectionListener(FriendListAdapter.OnFriendSelectedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Must be called before the view is built, because initView sorts this list and hands it to
     * the adapter.
     */
    public void setFriendList(List<MyFriendsBean> list) {
        this.friends = list;
    }

    @Override
    protected void initView(View view) {
        // Sorting happens before the adapter receives the list, so rows appear in comparator order
        // from the first draw.
        Collections.sort(friends, new FriendsSortComparator(this));
        selectAllLayout = (LinearLayout) view.findViewById(R.id.select_all_layout);
        selectAllIcon = (ImageView) view.findViewById(R.id.select_all_icon);
        sideTitle = (TextView) view.findViewById(R.id.title_side);
        letterTip = (TextView) view.findViewById(R.id.letter_view);
        sideBar = (SideBarView) view.findViewById(R.id.side_bar);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        letterTip.setVisibility(View.GONE);
        selectAllLayout.setOnClickListener(this);
        selectAllLayout.setVisibility(View.VISIBLE);

        // Gives the letter tip a 4 dp rounded, semi-transparent dark background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setUseLevel(false);
        drawable.setCornerRadius(DisplayUtils.dp2px(activity, 4));
        drawable.setColor(Color.parseColor("#80333333"));
        letterTip.setBackground(drawable);

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // The swipe container is kept only for its layout; pulling to refresh is turned off here.
        refreshLayout.setEnabled(false);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_list);
        recyclerView.setLayoutAnimation(controller);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        friendAdapter = new FriendListAdapter();
        recyclerView.setAdapter(friendAdapter);
        sideBar.setOnCurrentLetterListener(this);
        friendAdapter.setListener(this);
        recyclerView.addOnScrollListener(new FriendsStickyHeaderScrollListener(this));
        sideTitle.setVisibility(View.GONE);
        friendAdapter.updateFriends(friends);
    }

    @Override
    protected void initData(View view) {
        // The host activity is cast to DeleteGroupPersonnelActivity, so this fragment must be
        // placed in that activity.
        if (activity != null) {
            ((DeleteGroupPersonnelActivity) activity).setSearchResultListener(this);
        }
    }

    @Override
    public void onLetterChanged(String letter) {
        letterTip.setText(letter);
        letterTip.setVisibility(View.VISIBLE);
        // Jumps to the first friend under the touched letter
        if (friendAdapter.getViewType() == 10066329) {
            // This search runs only for one adapter view type; position stays 0 and find false
            // until a row's sort letter equals the touched letter.
            int position = 0;
            boolean find = false;
            for (int i = 0; i < friendAdapter.getFriends().size(); i++) {
                if (TextUtils.equals(friendAdapter.getFriends().get(i).getSortLetters(), letter)) {
                    find = true;
                    position = i;
                    break;
                }
            }
            // With no match the list does not move; a match is scrolled to the top edge with no
            // offset.
            if (find) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }

        }
    }

    @Override
    public void onSearchResult(List<MyFriendsBean> friends) {
        this.friends = friends;
        // Search results are sorted with FriendsSortComparatorCopy, not with the comparator used
        // in initView.
        Collections.sort(this.friends, new FriendsSortComparatorCopy(this));
        if(this.friends.size()==0){
            selectAllLayout.setVisibility(View.GONE);
        }else{
            selectAllLayout.setVisibility(View.VISIBLE);
        }
        // Here every checked row counts, whether or not isEnChecked is set; example: 3 results,
        // all checked, gives offset 3 and the select-all box shows checked.
        int offset = 0;
        for (MyFriendsBean f : this.friends) {
            if(f.isChecked()){
                offset ++;
            }
        }
        if(offset==this.friends.size()){
            selectAllIcon.setImageResource(R.drawable.nim_contact_checkbox_checked_green);
            allChecked = true;
        }else{
            selectAllIcon.setImageResource(R.drawable.nim_contact_checkbox_unchecked);
            allChecked = false;
        }
        // The adapter gets the sorted result list; the select-all row is hidden when it is empty.
        friendAdapter.updateFriends(this.friends);
    }

}
