/*
 * Lets the user pick contacts for one of three group actions, chosen by the intent's type: 1
 * creates a group, 2 adds members to groupId, and 3 removes members from it. A pager holds a
 * contact page (index 0) and a search page (index 1). setGroups and setFriends load the contact
 * data and mark entries that may not be picked. The search box and group taps push lists to the
 * search page through userListListener, and each adapter confirm recomputes selectedFriends and
 * the button state. The confirm button sends the picked ids as one comma list, and a successful
 * reply closes the screen.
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

import com.bririvex.yshSalesman.adapter.GroupPersonnelAdapter;
import com.bririvex.yshSalesman.contacts.list.AddGroupPersonnelFragment;
import com.bririvex.yshSalesman.contacts.list.FriendSelectFragment2;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.comm.widget.ControlScrollableViewPager;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.TabPagerAdapter;
import com.bririvex.yshSalesman.core.bean.AddOrDeleteGroupPersonnelBean;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.netease.nim.uikit.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 选择群聊成员（发起群聊、新增群成员、删除群成员）
 */
public class AddGroupPersonnelActivity extends BaseActivity implements GroupPersonnelAdapter.ConfirmListener, OnItemClickListener<AddOrDeleteGroupPersonnelBean> {

    /**
     * Receiver for the list the search page should show; it is called both with text search
     * matches and with a tapped group's members.
     */
    public interface UserListListener {
        void onUsersSelected(List<MyFriendsBean> users);
    }

    private ControlScrollableViewPager viewPager;
    private EditText searchEdit;
    private TextView selectedCountText;
    private TextView confirmButton;

    private AddGroupPersonnelFragment contactsFragment;
    private FriendSelectFragment2 searchFragment;
    private UserListListener userListListener;

    /**
     * Holds the list passed to setGroups by reference, so the flags marked there are the ones
     * onSelectionConfirmed later reads.
     */
    private List<AddOrDeleteGroupPersonnelBean> groups;
    private List<MyFriendsBean> friends;
    /**
     * Rebuilt from scratch on every confirm callback; being a HashSet, one object reached through
     * both groups and friends counts once.
     */
    private HashSet<MyFriendsBean> selectedFriends=new HashSet<>();
    /**
     * 1 create, 2 add, 3 remove; read from the intent in initViews, where 0 or any other value
     * closes the screen.
     */
    private int type;
    private String groupId;
    /**
     * Members already in the group, taken from the stayGroupList extra for types 2 and 3; stays
     * empty for type 1.
     */
    private List<MyFriendsBean> existingMembers=new ArrayList<>();

    public AddGroupPersonnelActivity() {
        groups = new ArrayList<>();
        friends = new ArrayList<>();
    }

    /**
     * 根据输入框搜索联系人
     */
    final void filterBySearchText() {
        final String searchText = searchEdit.getText().toString();
        // An empty box only returns to the contact page and leaves the search list as it was.
        if (TextUtils.isEmpty(searchText)) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
            if (userListListener != null) {
                final List<MyFriendsBean> searchResults = new ArrayList<>();
                // Pattern.quote makes the text literal, so input like a.b matches only that exact
                // substring, and find accepts it anywhere in the name.
                Pattern pattern = Pattern.compile(Pattern.quote(searchText));
                // Matches from groups come before matches from friends, and a contact held in both
                // lists is added twice.
                for (int i1 = 0; i1 < groups.size(); i1++) {

                    for (int i = 0; i < groups.get(i1).getUserList().size(); i++) {
                        MyFriendsBean friend = groups.get(i1).getUserList().get(i);

                        if (pattern.matcher(friend.getLinkmanName()).find()) {
                            searchResults.add(friend);
                        }
                    }
                }
                for (int i = 0; i < friends.size(); i++) {

                    MyFriendsBean friend = friends.get(i);
                    if (pattern.matcher(friend.getLinkmanName()).find()) {
                        searchResults.add(friend);
                    }
                }
                userListListener.onUsersSelected(searchResults);
            }
        }
    }

    private void updateConfirmButton(int selectedCount) {
        // With nothing selected the button is disabled and grey whatever the type.
        if (selectedCount == 0) {
            selectedCountText.setText("已选择：0人");
            confirmButton.setText("确定");
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.bg_round_button_bate);
            confirmButton.setTextColor(Color.parseColor("#999999"));
        } else {
            selectedCountText.setText("已选择：" + selectedCount + "人");
            confirmButton.setEnabled(true);

            // Types 1 and 2 both end with the primary style and the 确定 label; type 3 shows 删除 on a
            // red background.
            switch (type){
                case 1:
                    confirmButton.setText("确定");
                case 2:
                    confirmButton.setText("确定");
                    confirmButton.setBackgroundResource(R.drawable.selector_round_primary_button);
                    confirmButton.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
                    break;
                case 3:
                    confirmButton.setText("删除");
                    confirmButton.setBackgroundResource(R.drawable.selector_round_red_button);
                    confirmButton.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
                    break;
            }



        }
    }

    public List<AddOrDeleteGroupPersonnelBean> getGroups() {
        return groups;
    }

    public int getType() {
        return type;
    }

    public List<MyFriendsBean> getFriends() {
        return friends;
    }

    /**
     * 标记不可选的成员：当前用户；新增时已在群内的成员；删除时不在群内的成员
     */
    public void setGroups(List<AddOrDeleteGroupPersonnelBean> grops) {
        // A null list returns early and keeps the earlier groups list.
        if (grops == null) {
            return;
        }
        // Depends on type and existingMembers already being read in initViews; before that, type
        // is 0, no branch matches and nothing is marked.
        UserInfo userInfo= SystemConstants.getUserInfo();
        for (int i1 = 0; i1 < grops.size(); i1++) {
            for (MyFriendsBean friendsBean : grops.get(i1).getUserList()) {
                // Marking sets enChecked, which makes onSelectionConfirmed skip the entry even
                // when it is checked; the current user is marked for every type.
                if (type==1){
                    if (friendsBean.getLinkmanId()==userInfo.getUserId()){
                        friendsBean.setEnChecked(true);
                    }
                }else if (type==2){
                    if (friendsBean.getLinkmanId()==userInfo.getUserId()){
                        friendsBean.setEnChecked(true);
                    }
                    for (int j=0;j<existingMembers.size();j++){
                        if (friendsBean.getLinkmanId()==existingMembers.get(j).getLinkmanId()) {
                            friendsBean.setEnChecked(true);
                        }
                    }
                }else if (type==3){
                    if (friendsBean.getLinkmanId()==userInfo.getUserId()){
                        friendsBean.setEnChecked(true);
                    }
                    // For removal the rule flips: anyone not found in existingMembers is marked,
                    // so only current members can be picked.
                    boolean isExisting = false;
                    for (int j=0;j<existingMembers.size();j++){
                        if (friendsBean.getLinkmanId()==existingMembers.get(j).getLinkmanId()) {
                            isExisting = true;
                            break;
                        }
                    }
                    if (!isExisting) {
                        friendsBean.setEnChecked(true);
                    }
                }
            }
        }
        this.groups = grops;
    }

    /**
     * 与 setGroups 相同的规则标记好友列表中不可选的成员
     */
    public void setFriends(List<MyFriendsBean> friends) {
        // A null list returns early; the same dependency on type and existingMembers holds here as
        // in setGroups.
        if (friends == null) {
            return;
        }
        UserInfo userInfo= SystemConstants.getUserInfo();
        for (MyFriendsBean friend : friends) {
            if (type==1){
                if (friend.getLinkmanId()==userInfo.getUserId()){
                    friend.setEnChecked(true);
                }
            }else if (type==2){
                if (friend.getLinkmanId()==userInfo.getUserId()){
                    friend.setEnChecked(true);
                }
                for (int j=0;j<existingMembers.size();j++){
                    if (friend.getLinkmanId()==existingMembers.get(j).getLinkmanId()) {
                        friend.setEnChecked(true);
                    }
                }

            }else if (type==3){
                if (friend.getLinkmanId()==userInfo.getUserId()){
                    friend.setEnChecked(true);
                }
                boolean isExisting = false;
                for (int j=0;j<existingMembers.size();j++){
                    if (friend.getLinkmanId()==existingMembers.get(j).getLinkmanId()) {
                        isExisting = true;
                        break;
                    }
                }
                if (!isExisting) {
                    friend.setEnChecked(true);
                }
            }
        }
        this.friends = friends;
    }

    @Override
    public void onSelectionConfirmed() {
        // Clearing first means an entry unchecked in the adapter drops out of the count.
        selectedFriends.clear();

        for (int i1 = 0; i1 < groups.size(); i1++) {
            for (int i = 0; i < groups.get(i1).getUserList().size(); i++) {

                MyFriendsBean friendsBean = groups.get(i1).getUserList().get(i);
                // Counts only entries that are checked and not marked, so the current user stays
                // out of the set even when checked.
                if (friendsBean.isChecked() && !friendsBean.isEnChecked()) {
                    selectedFriends.add(friendsBean);
                }
            }
        }
        for (int i = 0; i < friends.size(); i++) {

            MyFriendsBean friendsBean = friends.get(i);
            if (friendsBean.isChecked() && !friendsBean.isEnChecked()) {
                selectedFriends.add(friendsBean);
            }
        }

        updateConfirmButton(selectedFriends.size());
    }

    @Override
    public void onBackPressed() {
        // On the search page, back refreshes the contact adapter so checks made while searching
        // show there, and returns to page 0 instead of leaving.
        if (viewPager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            contactsFragment.getAdapter().notifyDataSetChanged();
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onClick(View view) {
        // Without a logged-in user the screen closes before any request is built.
        UserInfo userInfo=SystemConstants.getUserInfo();
        if (userInfo==null){
            finish();
            return;
        }
        if (type==1){
            // accounts joins the picked linkman ids with commas and no trailing comma.
            StringBuilder accounts=new StringBuilder();
            // 群名：当前用户名加上前几位成员名
            StringBuilder name=new StringBuilder();
            name.append(userInfo.getUserName());
            name.append(",");
            // The group name is the user name U followed by at most three member names: picks A,
            // B, C, D give U,A,B,C, and picks A, B give U,A,B. Which names come first follows
            // HashSet iteration order, not the order of picking.
            int i=0;
            for (MyFriendsBean friendsBean:selectedFriends){
                if (i==selectedFriends.size()-1){
                    accounts.append(friendsBean.getLinkmanId());
                    if (i<3){
                        name.append(friendsBean.getLinkmanName());
                    }
                }else {
                    accounts.append(friendsBean.getLinkmanId());
                    accounts.append(",");
                    if (i<2){
                        name.append(friendsBean.getLinkmanName());
                        name.append(",");
                    }else if (i<3){
                        name.append(friendsBean.getLinkmanName());
                    }
                }
                i++;
            }
            // The request code equals the type, and onDataReceived uses it to choose the success
            // message.
            sendRequest(ApiRequests.createGroup(accounts.toString(),name.toString()),1,true);
        }else if (type==2){
            StringBuilder accounts=new StringBuilder();
            int i=0;
            for (MyFriendsBean friendsBean:selectedFriends){
                if (i==selectedFriends.size()-1){
                    accounts.append(friendsBean.getLinkmanId());
                }else {
                    accounts.append(friendsBean.getLinkmanId());
                    accounts.append(",");
                }
                i++;
            }
            sendRequest(ApiRequests.addUserByGroup(accounts.toString(),groupId),2,true);
        }else if (type==3){
            StringBuilder accounts=new StringBuilder();
            int i=0;
            for (MyFriendsBean friendsBean:selectedFriends){
                if (i==selectedFriends.size()-1){
                    accounts.append(friendsBean.getLinkmanId());
                }else {
                    accounts.append(friendsBean.getLinkmanId());
                    accounts.append(",");
                }
                i++;
            }
            sendRequest(ApiRequests.kickUser(accounts.toString(),groupId),3,true);
        }else {
            ToastUtils.newInstance().showToast(activity,"数据错误");
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_select;
    }

    @Override
    protected void initViews() {
        selectedCountText = findViewById(R.id.selectedCountText);
        confirmButton = findViewById(R.id.confirmButton);
        viewPager = findViewById(R.id.pickerPager);
        searchEdit = findViewById(R.id.etSearch);
        viewPager.setScrollable(false);
        viewPager.setSwitchAnimation(false);
        searchEdit.setHint("请输入姓名");
        // A missing type extra yields 0, which takes the error branch below.
        type=getIntent().getIntExtra("type",0);
        if (type==1){
            setTitleText("发起群聊");
        }else if (type==2){
            groupId=getIntent().getStringExtra("groupId");
            // Only startWithGroup supplies groupId and stayGroupList; a launch through start
            // leaves both null here.
            existingMembers=(List<MyFriendsBean>)getIntent().getSerializableExtra("stayGroupList");
            setTitleText("新增群成员");
        }else if (type==3){
            groupId=getIntent().getStringExtra("groupId");
            existingMembers=(List<MyFriendsBean>)getIntent().getSerializableExtra("stayGroupList");
            setTitleText("删除群成员");
        }else {
            ToastUtils.newInstance().showToast(activity,"数据错误");
            finish();
        }

        // Page 0 is the contact list and page 1 the search results; filterBySearchText,
        // onItemClick and onBackPressed switch between these indexes.
        final ArrayList<Fragment> contactPages = new ArrayList<>();
        contactsFragment = new AddGroupPersonnelFragment();
        // This activity is handed to both fragments as their listener.
        contactsFragment.setAdapterListener(this);
        contactsFragment.setItemClickListener(this);
        contactPages.add(contactsFragment);
        searchFragment = new FriendSelectFragment2();
        searchFragment.setSelectionListener(this);
        contactPages.add(searchFragment);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), contactPages));

        searchEdit.addTextChangedListener(new GroupPersonnelSearchWatcher(this));
        searchEdit.setOnEditorActionListener(new AddGroupPersonnelEditorActionListener(this));
        // The button starts disabled until a confirm callback reports a pick.
        updateConfirmButton(0);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Passes only the type, which suits type 1 since it needs no group data.
     */
    public static void start(Activity activity, int type) {
        final Intent intent = new Intent(activity, AddGroupPersonnelActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
    }
    /**
     * Used for types 2 and 3; the cast to Serializable means the list passed in must be
     * serializable, such as an ArrayList.
     */
    public static void startWithGroup(Activity activity, int type,String groupId,List<MyFriendsBean> existingMembers){
        final Intent intent=new Intent(activity, AddGroupPersonnelActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("groupId",groupId);
        intent.putExtra("stayGroupList",(Serializable) existingMembers);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
    }

    @Override
    protected String getTitleText() {
        return "群聊";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public void onItemClick(View view, int position, AddOrDeleteGroupPersonnelBean element) {
        // Tapping a group shows its members on the search page through the same listener that text
        // search uses.
        viewPager.setCurrentItem(1);
        if (userListListener != null) {
            userListListener.onUsersSelected(element.getUserList());
        }
    }
    @Override
    protected void onDataReceived(String data, int requestCode) {
        // Each success posts REFRESH_MY_GROUP on the default EventBus, shows its own message and
        // closes the screen.
        super.onDataReceived(data, requestCode);
        switch (requestCode){
            case 1:
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusMsg("刷新我的群组列表",EventBusConstants.REFRESH_MY_GROUP,null));
                ToastUtils.newInstance().showToast(activity,"创建群组成功");
                finish();
                break;
            case 2:
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusMsg("刷新我的群组列表",EventBusConstants.REFRESH_MY_GROUP,null));
                ToastUtils.newInstance().showToast(activity,"邀请成功");
                finish();
                break;
            case 3:
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusMsg("刷新我的群组列表",EventBusConstants.REFRESH_MY_GROUP,null));
                ToastUtils.newInstance().showToast(activity,"删除成功");
                finish();
                break;
        }
    }



    /**
     * Search results and group taps show nothing until this is set, because both paths skip the
     * call while it is null.
     */
    public void setUserListListener(UserListListener listener) {
        this.userListListener = listener;
    }
}
