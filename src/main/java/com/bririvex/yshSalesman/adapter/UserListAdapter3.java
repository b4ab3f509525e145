/*
 * Shows a group's members as tiles and, when limited is set, two action tiles after them.
 * getDataCount adds the two tiles only in limited mode, getDataViewType picks member, add or
 * delete by comparing the position with the member count, and onBindViewHolder fills the one
 * shared tile layout for each type. Every tile gets its own click listener object, built with this
 * adapter and, for member tiles, with that member's bean.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.UserInfo;

import java.util.ArrayList;

/**
 * Group member grid: one tile per member. In limited mode (the group owner's view) an add tile and
 * a delete tile follow the members.
 */
public class UserListAdapter3 extends ThemedDialog {

    private static final int TYPE_USER = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_DELETE = 2;

    /**
     * Starts empty so that getDataCount works before setUsers; setUsers then replaces it with the
     * caller's list.
     */
    ArrayList<UserInfo> users = new ArrayList<>();
    UserListListener listener;
    private boolean limited;

    public UserListAdapter3(boolean showFooter) {
        super(showFooter);
    }

    public void setListener(UserListListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect on the next setUsers or notify.
     */
    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    /**
     * The list is kept by reference, like GroupAdapter.setGroups.
     */
    public void setUsers(ArrayList<UserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    protected int getDataCount() {
        // Example: 3 members in limited mode give 5 tiles, with add at position 3 and delete at
        // position 4; without limited the count is 3, so only member positions occur.
        return limited ? users.size() + 2 : users.size();
    }

    @Override
    public int getDataViewType(int position) {
        // Members first, then the add tile and the delete tile.
        if (position < users.size()) {
            return TYPE_USER;
        }
        // This is reached only in limited mode, where the count goes up to users.size() + 2.
        if (position == users.size()) {
            return TYPE_ADD;
        }
        return TYPE_DELETE;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Member and action tiles share item_group_member; only the avatar image and the label
        // differ.
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_member, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs first; holders not created by createDataViewHolder are left as it
        // bound them.
        super.onBindViewHolder(holder, position);
        if (holder instanceof MemberViewHolder) {
            MemberViewHolder memberHolder = (MemberViewHolder) holder;
            switch (holder.getItemViewType()) {
                case TYPE_USER:
                    // position is used directly as the member index, so member tiles must start at
                    // position 0.
                    UserInfo user = users.get(position);
                    // The placeholder is built from the first character of the member's name.
                    Drawable drawable = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(user.getUserName(), 0, 1));
                    GlideImageUtils.newInstance().showImageView(context, memberHolder.avatar, user.getImageUrl(), drawable);
                    memberHolder.nameText.setText(user.getUserName());
                    // Each bind installs a new listener, replacing the one a recycled tile
                    // carried.
                    memberHolder.itemView.setOnClickListener(new UserInfoClickListener2(this, user));
                    break;
                case TYPE_ADD:
                    // Action tiles set a drawable resource in the same avatar view that member
                    // tiles load through Glide.
                    memberHolder.avatar.setImageResource(R.drawable.nim_team_member_add_selector);
                    memberHolder.nameText.setText("添加");
                    memberHolder.itemView.setOnClickListener(new ParentItemClickListener(this));
                    break;
                case TYPE_DELETE:
                    memberHolder.avatar.setImageResource(R.drawable.nim_team_member_delete_selector);
                    memberHolder.nameText.setText("删除");
                    memberHolder.itemView.setOnClickListener(new ParentItemLongClickListener(this));
                    break;
            }
        }
    }

    public interface UserListListener {
        void onUserClick(UserInfo userInfo);

        void onUsersSelected(ArrayList<UserInfo> users);

        void onUsersChanged(ArrayList<UserInfo> users);
    }

    /**
     * Looks up the avatar and name views once for each inflated tile.
     */
    private class MemberViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView avatar;
        private TextView nameText;

        private MemberViewHolder(View itemView) {
            super(itemView);
            avatar = (RoundImageView) itemView.findViewById(R.id.iv_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
