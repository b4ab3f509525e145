/*
 * Lists UserBean entries with letter section headers, avatars and search highlighting, followed by
 * one summary row that shows the user count. The adapter is its own ViewFactory for the empty,
 * error and retry views, registered in the constructor. Positions 0 to size-1 are user rows of
 * view type 1 and position size is the summary row of type 2. getDataCount, getDataViewType,
 * createDataViewHolder and bindDataViewHolder must keep agreeing on that split. setUsers copies a
 * non-empty list into the adapter's own list, while a null or empty one only triggers the error
 * state.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.Gravity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.BaseRecyclerAdapter;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.adapter.base.ViewFactory;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.bean.UserBean;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends BaseRecyclerAdapter implements ViewFactory {
    /**
     * Read at bind time, so rows bound while it is null get no click handler.
     */
    OnItemClickListener<UserBean> itemClickListener;
    private String searchKeyword;
    /**
     * Owned by the adapter: setUsers copies into it and getUsers hands out this same list.
     */
    private List<UserBean> users;

    @Override
    public View createRetryView(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_empty_search, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.tv_title)).setText("没有用户哦！");
        return inflate;
    }

    public UserListAdapter() {
        setViewFactory(this);
        // users has no initializer and is still null here, so construction always creates the
        // empty list and enters the error state.
        List<UserBean> list = this.users;
        if (list == null || list.size() == 0) {
            this.users = new ArrayList<>();
            showErrorState();
        }
    }

    @Override
    protected int getDataCount() {
        // One more than the number of users, because the extra position is the summary row.
        // Example: 5 users give 6 positions.
        return this.users.size() + 1;
    }

    @Override
    protected int getDataViewType(int i) {
        // Only the position equal to the user count is the summary row. Example: with 5 users,
        // position 5 is type 2 and positions 0 to 4 are type 1.
        if (i == this.users.size()) {
            return 2;
        }
        return 1;
    }

    public List<UserBean> getUsers() {
        return this.users;
    }

    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
    }

    @Override
    public View createEmptyView(ViewGroup viewGroup) {
        return LayoutInflater.from(this.context).inflate(R.layout.item_empty_watch_user, viewGroup, false);
    }

    public void setItemClickListener(OnItemClickListener<UserBean> onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Null or empty input leaves the current list untouched and only shows the error state.
     * Otherwise the contents are replaced, not appended.
     */
    public void setUsers(List<UserBean> list) {
        if (list == null) {
            showErrorState();
        } else if (list.size() == 0) {
            showErrorState();
        } else {
            this.users.clear();
            this.users.addAll(list);
            refresh();
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 inflates the user row; every other type gets the summary TextView built below.
        if (i == 1) {
            return new CommonViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_user_list, viewGroup, false));
        }
        TextView textView = new TextView(this.context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The 8 dp padding is converted to pixels,
        // text size unit 2 is sp, and style 0 is Typeface.NORMAL.
        textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.colorTextPrimary));
        textView.setGravity(Gravity.CENTER);
        int dp2px = DisplayUtils.dp2px(this.context, 8.0f);
        textView.setPadding(dp2px, dp2px, dp2px, dp2px);
        textView.setTextSize(2, 15.0f);
        textView.setTypeface(Typeface.defaultFromStyle(0));
        return new CommonViewHolder(textView);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Anything other than type 1 is the summary row, whose itemView is the TextView from
        // createDataViewHolder, so the cast in the else branch holds.
        if (getDataViewType(i) == 1) {
            UserBean userBean = this.users.get(i);
            CommonViewHolder commonViewHolder = (CommonViewHolder) viewHolder;
            RoundImageView roundImageView = (RoundImageView) commonViewHolder.getView(R.id.head_image);
            TextView textView = (TextView) commonViewHolder.getView(R.id.tv_catalog);
            TextView itemText = (TextView) commonViewHolder.getView(R.id.item_text);
            textView.setText(userBean.getSortLetters());
            // Set visible first because recycled holders may arrive hidden, and position 0 skips
            // the comparison below, so it relies on this line.
            textView.setVisibility(View.VISIBLE);
            // The placeholder avatar is built from the name's first character, or from an empty
            // string when the name is empty, and showImageView receives it together with the image
            // URL.
            Drawable viewDrawable = GlideImageUtils.newInstance().getViewDrawable(this.context, TextUtils.isEmpty(userBean.getUserName()) ? "" : TextUtils.substring(userBean.getUserName(), 0, 1));
            GlideImageUtils.newInstance().showImageView(this.context, roundImageView, userBean.getImageUrl(), viewDrawable);
            // Show the letter header only for the first user of each letter group
            if (i != 0) {
                // Compares against the previous user's letters. Example: letters A, A, B show a
                // header at positions 0 and 2 and hide it at 1.
                String sortLetters = this.users.get(i - 1).getSortLetters();
                if (TextUtils.equals(userBean.getSortLetters(), sortLetters)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(this.searchKeyword)) {
                // Only the first occurrence of the keyword gets the primary color; flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                int indexOf = userBean.getUserName().indexOf(this.searchKeyword);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(userBean.getUserName());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.colorPrimary));
                if (indexOf != -1) {
                    spannableStringBuilder.setSpan(foregroundColorSpan, indexOf, this.searchKeyword.length() + indexOf, 33);
                    itemText.setText(spannableStringBuilder);
                }
            } else {
                itemText.setText(userBean.getUserName());
                itemText.setTextColor(ContextCompat.getColor(this.context, R.color.colorTextPrimary));
            }
            if (this.itemClickListener != null) {
                // Captures the position and user now, so a click reports the row as it was at bind
                // time.
                commonViewHolder.itemView.setOnClickListener(new UserClickListener(this, i, userBean));
            }
        } else {
            ((TextView) viewHolder.itemView).setText("共有" + this.users.size() + "位用户");
        }
    }

    @Override
    public View createErrorView(ViewGroup viewGroup) {
        return LayoutInflater.from(this.context).inflate(R.layout.item_loading, viewGroup, false);
    }
}
