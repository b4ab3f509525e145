/*
 * Shows a contact list for picking members. Each friend row has an avatar, name, alphabetical
 * section letter and checkbox icon, and one extra last row shows the total friend count.
 * setFriends copies the given friends into the adapter's own list and refreshes, while null or
 * empty input switches the base adapter to its error state. Avatar and row clicks are attached
 * only when friendCallback or selectListener is set, and the click handlers are separate classes
 * that receive this adapter and the friend.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.BaseRecyclerAdapter;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.adapter.base.ViewFactory;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;
import com.bririvex.yshSalesman.core.im.ChatSessionListener;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter2 extends BaseRecyclerAdapter implements ViewFactory{

    /**
     * Owned by the adapter. setFriends copies into it, and getFriends returns this live list
     * rather than a copy.
     */
    private List<MyFriendsBean> friends;

    ChatSessionListener friendCallback;

    GroupPersonnelAdapter.ConfirmListener selectListener;

    public List<MyFriendsBean> getFriends() {
        return friends;
    }

    public FriendListAdapter2(){

        // Registers this adapter as the source of the empty, error and retry views.
        setViewFactory(this);

        // friends has no initializer, so it is always null here. Every new adapter therefore
        // starts with an empty list in the error state until setFriends receives data.
        if(friends == null || friends.size() == 0) {
            friends = new ArrayList<>();
            showErrorState();
        }

    }

    // the row after the last friend shows the total count
    @Override
    protected int getDataViewType(int position) {
        if (position == friends.size()){
            return 2;
        }else {
            return 1;
        }
    }

    @Override
    protected int getDataCount() {
        // One more than the friend count, to leave room for the count row; with no friends the
        // count is 1.
        return friends.size() + 1;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates a friend row. Any other type builds the count row's TextView in code,
        // with 8dp padding and centred 15sp text.
        if(viewType ==1) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_friend, parent, false);
            return new CommonViewHolder(itemView);
        }else {
            TextView textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
            textView.setGravity(Gravity.CENTER);
            int padding = DisplayUtils.dp2px(context, 8);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            return new CommonViewHolder(textView);
        }
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFriendRow(holder, position);
    }

    /**
     * Empty payloads go through the full bind path; non-empty payloads rebind the row directly.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindFriendRow(holder, position);
        }
    }

    /**
     * Serves both row kinds, choosing by getDataViewType. For the count row it sets text such as
     * 共有12位 for 12 friends.
     */
    private void bindFriendRow(RecyclerView.ViewHolder holder, int position) {
        if (getDataViewType(position) == 1) {

            final MyFriendsBean friend = friends.get(position);

            CommonViewHolder commonViewHolder = (CommonViewHolder)holder;

            ImageView img_choice = commonViewHolder.getView(R.id.img_choice);
            RoundImageView head = commonViewHolder.getView(R.id.friend_headimg);
            TextView header = commonViewHolder.getView(R.id.tv_header);
            TextView tv_name = commonViewHolder.getView(R.id.tv_name);

            header.setText(friend.getSortLetters());
            header.setVisibility(View.VISIBLE);

            tv_name.setText(friend.getLinkmanName());

            // The placeholder drawable is made from the first character of the name and passed to
            // showImageView together with the avatar URL.
            Drawable placeholder = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(friend.getLinkmanName(),0,1));
            GlideImageUtils.newInstance().showImageView(context,head,friend.getLinkmanImg(),placeholder);

            // The section letter shows only on the first friend of each letter group: with letters
            // A, A, B it is visible at positions 0 and 2 and gone at 1. Position 0 keeps the
            // VISIBLE set above.
            if(position != 0){
                String preLetters = friends.get(position - 1).getSortLetters();
                if(TextUtils.equals(friend.getSortLetters(), preLetters)){
                    header.setVisibility(View.GONE);
                }else {
                    header.setVisibility(View.VISIBLE);
                }
            }

            // The avatar click is attached only when friendCallback is set.
            if(friendCallback != null) {
                head.setOnClickListener(new FriendClickListener(this,friend));
            }

            img_choice.setVisibility(View.VISIBLE);

            // A friend flagged enChecked shows the disabled icon and has its row click listener
            // removed. Other friends show the checked or unchecked icon and get a click handler.
            // Both listener changes happen only when selectListener is set.
            if(friend.isEnChecked()){
                img_choice.setImageResource(R.drawable.group_checkbox_enable_disabled);
                if(selectListener != null){
                    commonViewHolder.itemView.setOnClickListener(null);
                }
            }else {

                if(friend.isChecked()){
                    img_choice.setImageResource(R.drawable.group_checkbox_enable_enable);
                }else {
                    img_choice.setImageResource(R.drawable.group_checkbox_disable);
                }

                if(selectListener != null) {
                    commonViewHolder.itemView.setOnClickListener(new GroupMemberCheckClickListener(this, friend));
                }
            }

        }else {
            ((TextView)holder.itemView).setText("共有" + friends.size() + "位");
        }
    }

    /**
     * These three factory methods inflate the layouts the base adapter shows for the empty, error
     * and retry states.
     */
    @Override
    public View createEmptyView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_message_empty,parent,false);
    }

    @Override
    public View createErrorView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_message_error,parent,false);
    }

    @Override
    public View createRetryView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_message_retry,parent,false);
    }

    /**
     * Null or empty input only shows the error state and leaves the current list as it was.
     * Otherwise the items are copied, so later changes to the caller's list do not reach the
     * adapter, and refresh redraws.
     */
    public void setFriends(List<MyFriendsBean> friends){

        if(friends != null){

            if(friends.size() == 0) {
                showErrorState();
            }else {
                this.friends.clear();
                this.friends.addAll(friends);
                refresh();
            }
        }else{
            showErrorState();
        }
    }

    /**
     * Enables row selection clicks from the next bind onward.
     */
    public void setSelectListener(GroupPersonnelAdapter.ConfirmListener selectListener) {
        this.selectListener = selectListener;
    }
}
