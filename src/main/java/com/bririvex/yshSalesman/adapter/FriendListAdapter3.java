/*
 * Shows the friend list in a RecyclerView, with one extra footer row after the friends that
 * reports how many there are. The friends list lives inside the adapter, and setFriends copies new
 * data into it. The data count and view type work together: rows below friends.size() are friend
 * rows (type 1) and the row at friends.size() is the footer (type 2). Each friend row gets a
 * catalog letter header, an avatar and a name, and click handlers are wired only for listeners set
 * before the row is bound.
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
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;
import com.bririvex.yshSalesman.core.im.ChatSessionListener;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter3 extends BaseRecyclerAdapter implements ViewFactory {

    /**
     * Owned by the adapter and refilled in place by setFriends; getFriends returns this same list.
     */
    private List<MyFriendsBean> friends;

    /**
     * When set, tapping a friend's avatar is handled through FriendItemClickListener.
     */
    ChatSessionListener imFriendActions;

    OnItemClickListener<MyFriendsBean> itemClickListener;

    /**
     * Registers itself as the view factory, so the empty, error and retry views below are what the
     * base adapter shows.
     */
    public FriendListAdapter3() {
        setViewFactory(this);
        // friends has no initializer, so this branch runs on every construction: the list starts
        // empty and the error state is shown until data arrives.
        if (friends == null || friends.size() == 0) {
            friends = new ArrayList<>();
            showErrorState();
        }
    }

    @Override
    protected int getDataViewType(int position) {
        // With 3 friends, positions 0 to 2 give type 1 and position 3 gives type 2, the footer.
        return position == friends.size() ? 2 : 1;
    }

    public List<MyFriendsBean> getFriends() {
        return this.friends;
    }

    public void setOnItemClickListener(OnItemClickListener<MyFriendsBean> listener) {
        itemClickListener = listener;
    }

    @Override
    protected int getDataCount() {
        // The extra 1 is the footer row, so an empty list still yields one data row.
        return this.friends.size() + 1;
    }

    public void setImFriendActions(ChatSessionListener imFriendActions) {
        this.imFriendActions = imFriendActions;
    }

    @Override
    public View createEmptyView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_list_empty, parent, false);
    }

    /**
     * A null or empty list shows the error state and leaves the current friends unchanged; only a
     * non-empty list replaces them.
     */
    public void setFriends(List<MyFriendsBean> data) {
        if (data == null) {
            showErrorState();
        } else if (data.size() == 0) {
            showErrorState();
        } else {
            // Clearing and refilling keeps the same list object, so a list obtained earlier from
            // getFriends sees the new data.
            this.friends.clear();
            this.friends.addAll(data);
            refresh();
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Type 1 rows come from the item layout; any other type builds the footer TextView in
        // code, centered with 8dp padding and 15sp text.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_friend_list, parent, false);
            return new CommonViewHolder(view);
        } else {
            TextView tv = new TextView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(params);
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
            tv.setGravity(Gravity.CENTER);
            int padding = DisplayUtils.dp2px(context, 8.0f);
            tv.setPadding(padding, padding, padding, padding);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            return new CommonViewHolder(tv);
        }

    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int type = getDataViewType(position);
        if (type == 1) {
            // Only type 1 rows index into friends, since the footer position equals
            // friends.size().
            MyFriendsBean bean = friends.get(position);

            CommonViewHolder holder = (CommonViewHolder) viewHolder;
            RoundImageView headView = (RoundImageView) holder.getView(R.id.head_image);
            TextView tvCatalog = (TextView) holder.getView(R.id.tv_catalog);
            TextView tv_member_name = (TextView) holder.getView(R.id.item_text);
            tvCatalog.setText(bean.getSortLetters());
            // Visibility is set explicitly because holders are recycled and may still carry GONE
            // from an earlier row.
            tvCatalog.setVisibility(View.VISIBLE);
            tv_member_name.setText(bean.getLinkmanName());
            // The fallback avatar is built from the first character of the linkman name.
            Drawable defaultHeadImg = GlideImageUtils.newInstance()
                .getViewDrawable(context, TextUtils.substring(bean.getLinkmanName(), 0, 1));
            GlideImageUtils.newInstance().showImageView(context, headView, bean.getLinkmanImg(), defaultHeadImg);

            // The catalog header is hidden when the previous friend has the same sort letters, so
            // a run of friends under "A" shows "A" only on its first row; row 0 always shows it.
            if (position != 0) {
                String previousCatalog = friends.get(position - 1).getSortLetters();
                if (TextUtils.equals(bean.getSortLetters(), previousCatalog)) {
                    tvCatalog.setVisibility(View.GONE);
                } else {
                    tvCatalog.setVisibility(View.VISIBLE);
                }
            }

            // Avatar and row handlers are attached only if the listener exists at bind time;
            // setting one later takes effect when rows are rebound.
            if (imFriendActions != null) {
                headView.setOnClickListener(new FriendItemClickListener(this, bean));
            }

            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new FriendLongClickListener(this, position, bean));
            }


        } else {
            // report the total number of friends
            TextView tv = (TextView) (viewHolder.itemView);
            // The footer text embeds friends.size(), so 3 friends puts the number 3 in the
            // message.
            tv.setText("共有" + friends.size() + "位好友");


        }

    }

    @Override
    public View createErrorView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_list_load_error, parent, false);
    }

    /**
     * Retry view reuses the empty hint layout with its own title text.
     */
    @Override
    public View createRetryView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_empty_hint, parent, false);
        TextView error = (TextView) view.findViewById(R.id.tv_title);
        error.setText("您还没有好友哦！");
        return view;
    }
}
