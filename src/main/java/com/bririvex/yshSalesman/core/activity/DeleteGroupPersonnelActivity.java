/*
 * Lets the user pick members to remove from a group and sends one request that removes all of
 * them. The launch intent supplies the group id and a serializable member list. initViews marks
 * the current user's own entry enChecked and sets up a pager that cannot be swiped, with the full
 * list on page 0 and search results on page 1. Text changes lead to filterMembers, which switches
 * pages and sends matches to the search-result listener. Every selection change recounts the
 * selection to update the confirm button. Confirming sends the joined ids, and on success the
 * activity posts a refresh event, shows a toast and closes.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.constant.EventBusConstants;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bririvex.yshSalesman.adapter.FriendListAdapter;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.comm.widget.ControlScrollableViewPager;
import com.bririvex.yshSalesman.contacts.list.FriendSelectFragment;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.TabPagerAdapter;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeleteGroupPersonnelActivity extends BaseActivity implements FriendListAdapter.OnFriendSelectedListener {


    private EditText searchEditText;
    private TextView selectedCountView;
    private TextView confirmButton;

    private ControlScrollableViewPager viewPager;

    private FriendSelectFragment allMembersFragment;
    private FriendSelectFragment selectedMembersFragment;

    /**
     * Replaced in initViews by the launch list. The checked flags on its items are what both the
     * counter and the delete request read.
     */
    private List<MyFriendsBean> members = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delete_group_personnel;
    }

    @Override
    protected String getTitleText() {
        return "删除群成员";
    }


    /**
     * With empty text it returns to page 0 and refreshes that adapter, so checks made in the
     * search results appear there. Otherwise it shows page 1 and collects the members whose name
     * contains the text anywhere. Pattern.quote makes characters such as "." or "(" match only
     * themselves, so "李" matches both "李明" and "王李". If no search listener is set, the page
     * changes but no results are delivered.
     */
    final void filterMembers() {
        String text = searchEditText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            viewPager.setCurrentItem(0);
            allMembersFragment.getFriendAdapter().notifyDataSetChanged();
        } else {
            viewPager.setCurrentItem(1);
            if (searchResultListener != null) {
                List<MyFriendsBean> list = new ArrayList<>();
                // 按字面文本匹配姓名
                Pattern pattern = Pattern.compile(Pattern.quote(text));
                for (int i = 0; i < members.size(); i++) {
                    MyFriendsBean item = members.get(i);
                    Matcher matcher = pattern.matcher(item.getLinkmanName());
                    if (matcher.find()) {
                            list.add(item);
                    }
                }
                searchResultListener.onSearchResult(list);
            }
        }
    }

    /**
     * A count of 0 disables the button and shows the grey "确定" style. Any other count enables the
     * red "删除" button, for example 3 gives "已选择：3人".
     */
    private void updateSelectedCount(int count) {
        if (count == 0) {
            selectedCountView.setText("已选择：0人");
            confirmButton.setText("确定");
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.shape_round_gray_search);
            confirmButton.setTextColor(Color.parseColor("#999999"));
        } else {
            selectedCountView.setText("已选择：" + count + "人");
            confirmButton.setEnabled(true);
            confirmButton.setText("删除");
            confirmButton.setBackgroundResource(R.drawable.selector_round_red_button);
            confirmButton.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
        }
    }

    @Override
    public void onFriendSelectionChanged() {

        // Counts checked items that are not enChecked, so the current user's own entry, marked
        // enChecked in initViews, never adds to the number.
        int count = 0;

        for (int i = 0; i < members.size(); i++) {
            if (!members.get(i).isEnChecked() && members.get(i).isChecked()) {
                count++;
            }
        }


        updateSelectedCount(count);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button uses this handler. With no logged-in user the screen just closes
        // without sending anything.
        UserInfo self = SystemConstants.getUserInfo();
        if (self == null) {
            finish();
            return;
        }

        int index = 0;
        StringBuilder stringBuilder = new StringBuilder();

        // Joins the ids of checked items in list order with commas, for example ids 12 and 34 give
        // "12,34". The button is enabled only when the count is above zero.
        for (MyFriendsBean myFriendsBean : members) {
            if (myFriendsBean.isChecked()){
                if (index > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(myFriendsBean.getLinkmanId());
                index++;

            }
        }




        // Request code 1 is the only code onDataReceived acts on.
        sendRequest(
                ApiRequests.kickUser(stringBuilder.toString(), groupId),
                1,
                true);
    }

    @Override
    protected void initViews() {
        selectedCountView = (TextView) findViewById(R.id.tv_selected_count);
        confirmButton = (TextView) findViewById(R.id.tv_btn_confirm);
        viewPager = (ControlScrollableViewPager) findViewById(R.id.vp_container);
        searchEditText = (EditText) findViewById(R.id.et_search);
        viewPager.setScrollable(false);
        viewPager.setSwitchAnimation(false);
        searchEditText.setHint("请输入姓名");
        // groupId must be set here because onClick reads it for the request.
        groupId = getIntent().getStringExtra("groupId");
        // The launch list must be present, because the loop below calls size() on it right away.
        members = (List<MyFriendsBean>)getIntent().getSerializableExtra("stayGroupList");
        // 当前用户自己不可被选中删除
        UserInfo userInfo = SystemConstants.getUserInfo();
        // Marks the current user's entry as enChecked; onFriendSelectionChanged skips such entries
        // when counting.
        for (int i = 0; i < members.size(); i++) {
            if (userInfo.getUserId() == members.get(i).getLinkmanId()) {
                members.get(i).setEnChecked(true);
            }
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        allMembersFragment = new FriendSelectFragment();
        allMembersFragment.setSelectionListener(this);
        selectedMembersFragment = new FriendSelectFragment();
        selectedMembersFragment.setSelectionListener(this);
        fragments.add(allMembersFragment);
        fragments.add(selectedMembersFragment);
        // Page order matters: filterMembers treats index 0 as the full list and index 1 as search
        // results.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        searchEditText.addTextChangedListener(new DeleteGroupPersonnelTextWatcher(this));
        searchEditText.setOnEditorActionListener(new DeleteGroupPersonnelEditorActionListener(this));
        confirmButton.setOnClickListener(this);
        // Starts with the button disabled until something is selected.
        updateSelectedCount(0);
        // Done after the selection listeners are attached, so later checks in this fragment reach
        // onFriendSelectionChanged.
        allMembersFragment.setFriendList(members);
    }

    private String groupId;

    /**
     * The list is sent as a Serializable extra, so it must be a serializable List at runtime; an
     * ArrayList is.
     */
    public static void start(Activity activity, String groupId, List<MyFriendsBean> stayGroupList) {
        Intent intent = new Intent(activity, DeleteGroupPersonnelActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("stayGroupList",(Serializable) stayGroupList);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onDataReceived(String data, int requestCode) {
        super.onDataReceived(data, requestCode);
        // Posts REFRESH_MY_GROUP so that listening screens reload the group, then confirms and
        // closes.
        if (requestCode == 1) {
            EventBus.getDefault().post(new EventBusMsg("刷新我的群组列表", EventBusConstants.REFRESH_MY_GROUP, null));
            ToastUtils.newInstance().showToast(activity, "删除成功");
            finish();
        }
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    private OnSearchResultListener searchResultListener;

    public void setSearchResultListener(OnSearchResultListener listener) {
        searchResultListener = listener;
    }

    /**
     * Receives the members whose names matched the current search text.
     */
    public interface OnSearchResultListener {
        void onSearchResult(List<MyFriendsBean> selected);
    }
}
