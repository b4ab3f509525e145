/*
 * Lists selectable friends grouped by sort letter, followed by one footer row showing the total
 * count. Data rows use view type 1 and an inflated item layout, while the footer at index
 * friends.size() uses type 2 and a TextView built in code. updateFriends replaces the list and
 * refreshes. A row's click goes to a FriendSelectItemClickListener built with this adapter and the
 * friend, but only when an OnFriendSelectedListener is set. Error, empty and retry states use
 * layouts supplied through the ViewFactory methods.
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
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter extends BaseRecyclerAdapter implements ViewFactory {

    /**
     * Replaced in place by updateFriends, so the reference returned by getFriends stays current.
     */
    private List<MyFriendsBean> friends = new ArrayList<>();
    OnFriendSelectedListener listener;

    public interface OnFriendSelectedListener {
        void onFriendSelectionChanged();
    }

    @Override
    protected int getDataCount() {
        // One extra row for the count footer: 12 friends give 13 rows.
        return friends.size() + 1;
    }

    public FriendListAdapter() {
        setViewFactory(this);
        // The field starts empty, so a new adapter always opens in the error state until
        // updateFriends gets a non-empty list.
        if (friends == null || friends.size() == 0) {
            friends = new ArrayList<>();
            showErrorState();
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup container, int type) {
        if (type == 1) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_selectfriends, container, false);
            return new CommonViewHolder(inflate);
        } else {
            TextView textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
            textView.setGravity(Gravity.CENTER);
            int padding = DisplayUtils.dp2px(context, 8.0F);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            return new CommonViewHolder(textView);
        }
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getDataViewType(position) == 1) {
            // Data rows map one-to-one onto list indexes because the footer comes after them.
            final MyFriendsBean friend = this.friends.get(position);
            CommonViewHolder viewHolder = (CommonViewHolder) holder;
            final ImageView checkbox = (ImageView) viewHolder.getView(R.id.item_selectfriend_checkbox);
            final RoundImageView imageHead = (RoundImageView) viewHolder.getView(R.id.item_selectfriend_avator);
            final TextView textviewZm = (TextView) viewHolder.getView(R.id.item_selectfriend_letter);
            final TextView textReal = (TextView) viewHolder.getView(R.id.item_selectfriend_name);
            textviewZm.setText(friend.getSortLetters());
            textviewZm.setVisibility(View.VISIBLE);
            textReal.setText(friend.getLinkmanName());
            // The drawable made from the first character of the name is passed to the image helper
            // together with the getLinkmanImg value.
            final Drawable drawable =GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(friend.getLinkmanName(), 0, 1));
            GlideImageUtils.newInstance().showImageView(context, imageHead,
                    friend.getLinkmanImg(), drawable);
            // The letter header shows only where the letter changes, and row 0 always shows it:
            // letters A, A, B show it on rows 0 and 2.
            if (position != 0) {
                String lastCatalog = this.friends.get(position - 1).getSortLetters();
                if (TextUtils.equals(friend.getSortLetters(), lastCatalog)) {
                    textviewZm.setVisibility(View.GONE);
                } else {
                    textviewZm.setVisibility(View.VISIBLE);
                }
            }

            checkbox.setVisibility(View.VISIBLE);
            // A friend with isEnChecked set is locked: it shows as selected and its click handler
            // is removed, so it cannot be toggled.
            if (friend.isEnChecked()) {
                viewHolder.itemView.setOnClickListener(null);
                checkbox.setImageResource(R.drawable.img_selected);
            } else {
                if (friend.isChecked()) {
                    checkbox.setImageResource(R.drawable.img_select);
                } else {
                    checkbox.setImageResource(R.drawable.img_unselect);
                }
                // Otherwise the click handler is attached only when a selection listener exists.
                if (listener != null && !friend.isEnChecked()) {
                    viewHolder.itemView.setOnClickListener(new FriendSelectItemClickListener(this, friend));
                }
            }
        } else {
            TextView textView = (TextView) holder.itemView;
            // The footer counts the friends, e.g. 共有12位 for twelve.
            textView.setText("共有" + friends.size() + "位");
        }
    }

    @Override
    public View createErrorView(ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.layout_error_view, container, false);
    }

    @Override
    public View createEmptyView(ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_view, container, false);
    }

    @Override
    public View createRetryView(ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.layout_retry_view, container, false);
    }

    @Override
    protected int getDataViewType(int position) {
        // The index just past the last friend is the footer.
        if (position == this.friends.size()) return 2;
        else return 1;
    }

    public void updateFriends(List<MyFriendsBean> result) {


        // Null or empty results show the error state and keep the previous list contents.
        if (result == null) {
            showErrorState();
        } else {
            if (result.size() == 0) {
                showErrorState();
            } else {
                // Clearing and adding keeps the same list object for anyone holding getFriends.
                friends.clear();
                friends.addAll(result);
                refresh();
            }
        }

    }

    public List<MyFriendsBean> getFriends() {
        // Returns the live list, so changes made by callers show at the next bind.
        return this.friends;
    }

    public void setListener(OnFriendSelectedListener listener) {
        this.listener = listener;
    }
}
