/*
 * Runs employee or group searches for the search screen and turns taps on the results into calls,
 * text messages, chats and detail screens. The activity hands each keyword over through accept,
 * which is registered in initData. Under request code 1, search type 1 goes to indexSearch and
 * type 2 to replySearch, and the SearchBean reply fills the adapter. Tapping a position with staff
 * sends request code 2 for its users, and the stored role name becomes the title of the user list
 * that opens.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.base.ErrorListener;
import com.bririvex.yshSalesman.adapter.callback.StringCallback;
import com.bririvex.yshSalesman.adapter.SearchResultAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.core.activity.GroupInfoActivity;
import com.bririvex.yshSalesman.core.activity.SearchEmployeeOrGroupActivity;
import com.bririvex.yshSalesman.core.activity.TitleUserListActivity;
import com.bririvex.yshSalesman.core.activity.mine.UserDetailsActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.CompanyJobBean;
import com.bririvex.yshSalesman.core.bean.Customer;
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;
import com.bririvex.yshSalesman.core.bean.MyGroupBean;
import com.bririvex.yshSalesman.core.bean.SearchBean;
import com.bririvex.yshSalesman.core.bean.UserBean;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.dialog.CallPhoneDialog;
import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.ArrayList;

public class SearchResultFragment extends BaseFragment implements ErrorListener, StringCallback, SearchResultAdapter.SearchListener {
    /**
     * Last keyword received, kept so that the error view repeats the same search.
     */
    private String keyword;
    private SwipeRefreshLayout refreshLayout;
    private SearchResultAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Title for the user list opened from a role tap; it is read when the code 2 reply arrives.
     */
    private String jobName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_refresh_list;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.common_swipe_layout);
        recyclerView = view.findViewById(R.id.common_recycler_view);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity,R.color.colorPrimary));
        // Pull to refresh is off; new searches arrive only through accept, and retries only
        // through onErrorClick.
        refreshLayout.setEnabled(false);
        adapter = new SearchResultAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity,R.anim.layout_animation_list);
        recyclerView.setLayoutAnimation(animation);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setErrorListener(this);
        adapter.setListener(this);
    }

    @Override
    protected void initData(View view) {
        // Registered as the activity's history callback, which is the path by which keywords reach
        // accept.
        if (activity != null){
            ((SearchEmployeeOrGroupActivity)activity).setHistoryCallback(this);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onErrorClick(View errorView) {
        adapter.showRetryState();
        // The request depends on the activity's current search type. For a type other than 1 or 2
        // nothing is sent, and the adapter stays in its retry state.
        if (((SearchEmployeeOrGroupActivity)activity).getSearchType() == 1){
            sendRequest(ApiRequests.indexSearch(keyword),1,false);
        }else if (((SearchEmployeeOrGroupActivity)activity).getSearchType() == 2){
            sendRequest(ApiRequests.replySearch(keyword),1,false);
        }

    }

    @Override
    public void accept(String keyword) {
        this.keyword = keyword;
        adapter.showRetryState();
        if (((SearchEmployeeOrGroupActivity)activity).getSearchType() == 1){
            sendRequest(ApiRequests.indexSearch(this.keyword),1,false);
        }else if (((SearchEmployeeOrGroupActivity)activity).getSearchType() == 2){
            sendRequest(ApiRequests.replySearch(this.keyword),1,false);
        }
    }

    @Override
    protected void handleResponseError(String response, Integer code, int requestCode) {
        super.handleResponseError(response, code, requestCode);
        // Only a failed search shows the empty state; a failed role lookup leaves the results in
        // place.
        if (requestCode == 1){
            adapter.showEmptyState();
        }
    }

    @Override
    protected void onRequestSuccess(String response, int requestCode) {
        super.onRequestSuccess(response, requestCode);
        if (requestCode == 1){
            // The search reply parses into a single SearchBean object rather than a list, and the
            // adapter takes that object whole.
            SearchBean searchBean = gson.fromJson(response,SearchBean.class);
            adapter.setSearchBean(searchBean);
        }else if (requestCode == 2){
            ArrayList<UserBean> userList = gson.fromJson(response,new UserBeanTypeToken(this).getType());
            TitleUserListActivity.start(activity,jobName,userList);
        }
    }

    @Override
    public void onCustomerEdit(Customer customer) {
        // Asks for confirmation, with the customer's name in the question, before sending a text
        // message. CustomerCallDialogListener receives the answer for that customer.
        ConfirmDialog.show(activity,"是否给"+customer.getCustomerName()+"发送短信？",new CustomerCallDialogListener(this,customer));
    }

    @Override
    public void onCustomerClick(Customer customer) {
        CallPhoneDialog.show(activity,customer);
    }

    @Override
    public void onRoleClick(CompanyJobBean role) {
        // A position with a person count of zero or below sends no request; a red toast says no
        // one holds it.
        if (role.getPersonNum() <= 0){
            activity.toast.showToastRed("该职位下没有人员！");
        }else {
            jobName = role.getRoleName();
            // The role id goes in the second argument and the first is left null, the same lookup
            // the positions list makes.
            sendRequest(ApiRequests.getLevelPerson(null,String.valueOf(role.getRoleId())),2,true);
        }
    }

    @Override
    public void onGroupClick(MyGroupBean group) {
        GroupInfoActivity.start(activity,String.valueOf(group.getgId()));
    }

    @Override
    public void onUserClick(UserInfo user) {
        NimUIKit.startP2PSession(activity,String.valueOf(user.getUserId()));
    }

    @Override
    public void onUserCall(UserInfo user) {
        // A user with no phone number gets a red toast. Otherwise a Customer is built only so the
        // call dialog can be reused.
        if (TextUtils.isEmpty(user.getContactPhone())) {
            activity.toast.showToastRed("对方没有填写手机号码");
        } else {
            Customer customer = new Customer();
            customer.setCustomerName(user.getUserName());
            customer.setShowTelephone(user.getContactPhone());
            // showTelephone gets the full number and telephone gets a masked copy. The regex keeps
            // the first three and last four digits of an 11-digit run, so 13812345678 becomes
            // 138****5678.
            customer.setTelephone(user.getContactPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
            CallPhoneDialog.show(activity,customer);
        }
    }

    @Override
    public void onUserEdit(UserInfo user) {
        // The user edit and both friend taps open the user details screen with the same mode value
        // 2: for a user by user id, and for a friend by linkman id.
        UserDetailsActivity.start(activity,user.getUserId(), 2);
    }

    @Override
    public void onFriendEdit(MyFriendsBean friend) {
        UserDetailsActivity.start(activity,friend.getLinkmanId(), 2);
    }

    @Override
    public void onFriendClick(MyFriendsBean friend) {
        UserDetailsActivity.start(activity,friend.getLinkmanId(), 2);
    }
}
