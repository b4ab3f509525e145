/*
 * Binds UserInfo items into rows of a caller-supplied layout, showing an avatar, the name, the
 * user number and the contact phone, and supplies a retry view whose text says no users were
 * found.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.adapter.base.SimpleListAdapter;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.netease.nim.uikit.R;

import java.util.List;

public class UserListAdapter2 extends SimpleListAdapter<UserInfo> {

    
    public UserListAdapter2(List<UserInfo> items, int itemLayout) {
        super(items, itemLayout);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first; items and context come from SimpleListAdapter.
        super.bindDataViewHolder(holder, position);
        UserInfo user = items.get(position);
        CommonViewHolder itemHolder = (CommonViewHolder) holder;

        RoundImageView userImageView = (RoundImageView) itemHolder.getView(R.id.imageView_icon);
        TextView nameView = (TextView) itemHolder.getView(R.id.tv_01);
        TextView noView = (TextView) itemHolder.getView(R.id.tv_02);
        TextView phoneView = (TextView) itemHolder.getView(R.id.tv_03);

        // A fallback drawable is built from the first character of the user name and passed to
        // showImageView together with the image URL.
        Drawable drawable = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(user.getUserName(), 0, 1));
        GlideImageUtils.newInstance().showImageView(context, userImageView, user.getImageUrl(), drawable);
        // All three texts are set on every bind, so a recycled row does not keep another user's
        // values.
        nameView.setText(user.getUserName());
        noView.setText(user.getUserNo());
        phoneView.setText(user.getContactPhone());
    }

    @Override
    public View createRetryView(ViewGroup parent) {
        // Inflated with attachToRoot false, leaving the caller to add the view to its parent.
        View view = LayoutInflater.from(context).inflate(R.layout.content_list_empty_view, parent, false);
        TextView textView = view.findViewById(R.id.empty_text);
        textView.setText("没有查到用户哦！");
        return view;
    }
}
