/*
 * Flattens five result lists into one list of rows. getDataCount sums their sizes, getDataViewType
 * finds a position's section by subtracting each earlier section's size in turn, and sectionIndex
 * turns the position into an index into that section's list. setSearchBean replaces all five
 * lists, then either refreshes or switches to the no-result state. bindDataViewHolder fills the
 * one shared row layout for each position and attaches click handlers only while a SearchListener
 * is set. The adapter is also its own ViewFactory and supplies the error, empty and retry views.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.BaseRecyclerAdapter;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.adapter.base.ViewFactory;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.bean.CompanyJobBean;
import com.bririvex.yshSalesman.core.bean.Customer;
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;
import com.bririvex.yshSalesman.core.bean.MyGroupBean;
import com.bririvex.yshSalesman.core.bean.SearchBean;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of the contacts search, one section per kind in SearchBean order: friends, customers,
 * groups, colleagues, roles. The first row of a section shows the section title.
 */
public class SearchResultAdapter extends BaseRecyclerAdapter implements ViewFactory {

    /**
     * Row types, one per section. They must stay distinct and non-zero.
     */
    private static final int TYPE_FRIEND = 1;
    private static final int TYPE_CUSTOMER = 2;
    private static final int TYPE_GROUP = 3;
    private static final int TYPE_USER = 4;
    private static final int TYPE_ROLE = 5;

    /**
     * setSearchBean replaces each list as a whole; the empty starting lists keep getDataCount at
     * zero before the first search.
     */
    private List<MyFriendsBean> friends = new ArrayList<>();
    private List<Customer> customers = new ArrayList<>();
    private List<MyGroupBean> groups = new ArrayList<>();
    private List<UserInfo> users = new ArrayList<>();
    private List<CompanyJobBean> roles = new ArrayList<>();
    /**
     * While this is null, bindDataViewHolder attaches no click handlers to any row or button.
     */
    SearchListener listener;

    /**
     * Starts with no results; the fragment switches the state when it searches.
     */
    public SearchResultAdapter() {
        // Registers this adapter as the source of the three state views created below.
        setViewFactory(this);
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    /**
     * Null or a bean with every list empty shows the no-result state. Otherwise the lists are
     * taken from the bean and the rows are rebuilt.
     */
    public void setSearchBean(SearchBean searchBean) {
        if (searchBean == null) {
            showErrorState();
            return;
        }
        // The bean's lists are assigned directly and this adapter makes no copy of them.
        friends = searchBean.getLinkmanList();
        customers = searchBean.getCustomerList();
        groups = searchBean.getGroupList();
        users = searchBean.getShopUserList();
        roles = searchBean.getRoleList();
        // The new lists alone decide: if all five are empty, the no-result state is shown even
        // though the lists were replaced.
        if (getDataCount() == 0) {
            showErrorState();
        } else {
            refresh();
        }
    }

    /**
     * Each callback receives the bean of the tapped row or button.
     */
    public interface SearchListener {
        void onCustomerClick(Customer customer);

        void onCustomerEdit(Customer customer);

        void onFriendClick(MyFriendsBean friend);

        void onFriendEdit(MyFriendsBean friend);

        void onGroupClick(MyGroupBean group);

        void onRoleClick(CompanyJobBean role);

        void onUserCall(UserInfo user);

        void onUserClick(UserInfo user);

        void onUserEdit(UserInfo user);
    }

    @Override
    public View createErrorView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.widget_error_view, parent, false);
    }

    @Override
    public View createEmptyView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.widget_empty_view, parent, false);
    }

    /**
     * The retry view reuses the empty/error layout and sets a search-specific message on its text
     * view.
     */
    @Override
    public View createRetryView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_empty_error, parent, false);
        TextView tvEmptyError = (TextView) view.findViewById(R.id.id_tv_empty_error);
        tvEmptyError.setText("没有搜索结果哦！");
        return view;
    }

    @Override
    protected int getDataCount() {
        // Total number of data rows across all five sections; setSearchBean uses it to detect an
        // empty result.
        return friends.size() + customers.size() + groups.size() + users.size() + roles.size();
    }

    @Override
    protected int getDataViewType(int position) {
        // Example: with 2 friends, 0 customers and 3 groups, position 4 gives index 2 after the
        // friends and still 2 after the customers, which is below 3, so the row is a group.
        int index = position;
        if (index < friends.size()) return TYPE_FRIEND;
        index -= friends.size();
        if (index < customers.size()) return TYPE_CUSTOMER;
        index -= customers.size();
        if (index < groups.size()) return TYPE_GROUP;
        index -= groups.size();
        if (index < users.size()) return TYPE_USER;
        // Positions past the user section fall to TYPE_ROLE with no bound check, so callers must
        // pass positions below getDataCount.
        return TYPE_ROLE;
    }

    /**
     * Position inside the row's own section, e.g. with 2 friends position 3 is customer 1.
     */
    private int sectionIndex(int position) {
        // Must subtract the same section sizes in the same order as getDataViewType, or rows would
        // read from the wrong list.
        switch (getDataViewType(position)) {
            case TYPE_FRIEND:
                return position;
            case TYPE_CUSTOMER:
                return position - friends.size();
            case TYPE_GROUP:
                return position - friends.size() - customers.size();
            case TYPE_USER:
                return position - friends.size() - customers.size() - groups.size();
            default:
                return position - friends.size() - customers.size() - groups.size() - users.size();
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every section, so viewType is not needed to build the holder.
        View view = LayoutInflater.from(context).inflate(R.layout.customer_list_item, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonViewHolder itemHolder = (CommonViewHolder) holder;
        RoundImageView ivAvatar = (RoundImageView) itemHolder.getView(R.id.iv_avatar);
        TextView tvTitle = (TextView) itemHolder.getView(R.id.tv_title);
        TextView tvName = (TextView) itemHolder.getView(R.id.tv_customer_name);
        ImageButton ibCall = (ImageButton) itemHolder.getView(R.id.iv_empty);
        ImageButton ibMessage = (ImageButton) itemHolder.getView(R.id.iv_arrow);

        // Computed once and used both for the title check and for indexing the section's list.
        int index = sectionIndex(position);
        // Only the first row of a section shows its title.
        tvTitle.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        // Holders are shared by every section, so the buttons and the row click are set again on
        // each bind.
        ibCall.setVisibility(View.GONE);
        ibMessage.setVisibility(View.GONE);
        itemHolder.itemView.setOnClickListener(null);

        // Each branch sets name and imageUrl, which the shared avatar code after the switch uses.
        String name;
        String imageUrl;
        switch (getDataViewType(position)) {
            case TYPE_FRIEND: {
                MyFriendsBean friend = friends.get(index);
                tvTitle.setText("联系人");
                name = friend.getLinkmanName();
                imageUrl = friend.getLinkmanImg();
                if (listener != null) {
                    itemHolder.itemView.setOnClickListener(new FriendSelectClickListener(this, friend));
                }
                break;
            }
            case TYPE_CUSTOMER: {
                Customer customer = customers.get(index);
                tvTitle.setText("客户");
                name = customer.getCustomerName();
                // Customers and roles pass an empty url, so the letter drawable built from the
                // name is what shows.
                imageUrl = "";
                // Call and text buttons, as in CustomerListAdapter.
                ibCall.setVisibility(View.VISIBLE);
                ibMessage.setVisibility(View.VISIBLE);
                // Customer rows get only button handlers; the row click stays cleared from above,
                // so a tap on the row itself does nothing.
                if (listener != null) {
                    ibCall.setOnClickListener(new CustomerPrimaryClickListener(this, customer));
                    ibMessage.setOnClickListener(new CustomerSecondaryClickListener(this, customer));
                }
                break;
            }
            case TYPE_GROUP: {
                MyGroupBean group = groups.get(index);
                tvTitle.setText("群组");
                name = group.getGName();
                imageUrl = group.getgHeadPortrait();
                if (listener != null) {
                    itemHolder.itemView.setOnClickListener(new GroupSelectClickListener(this, group));
                }
                break;
            }
            case TYPE_USER: {
                UserInfo user = users.get(index);
                tvTitle.setText("同事");
                name = user.getUserName();
                imageUrl = user.getImageUrl();
                // The row opens the profile, the buttons call and chat.
                ibCall.setVisibility(View.VISIBLE);
                ibMessage.setVisibility(View.VISIBLE);
                if (listener != null) {
                    itemHolder.itemView.setOnClickListener(new UserInfoClickListener(this, user));
                    ibCall.setOnClickListener(new UserInfoLongClickListener(this, user));
                    ibMessage.setOnClickListener(new UserInfoItemClickListener(this, user));
                }
                break;
            }
            default: {
                CompanyJobBean role = roles.get(index);
                tvTitle.setText("职位");
                // The person count follows the role name, e.g. "销售经理(3人)".
                name = role.getRoleName() + "(" + role.getPersonNum() + "人)";
                imageUrl = "";
                if (listener != null) {
                    itemHolder.itemView.setOnClickListener(new CompanyJobClickListener(this, role));
                }
                break;
            }
        }
        tvName.setText(name);
        // The placeholder drawable is built from the first character of the name.
        Drawable drawable = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(name, 0, 1));
        // For roles the letter comes from the role name, because the person count is appended
        // after it.
        GlideImageUtils.newInstance().showImageView(context, ivAvatar, imageUrl, drawable);
    }
}
