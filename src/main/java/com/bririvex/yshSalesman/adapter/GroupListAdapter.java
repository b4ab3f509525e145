/*
 * Binds group rows into a SimpleListAdapter layout given by the caller, showing each group's
 * avatar, name and member count. The base binding runs first, then the row is filled from items at
 * the same position. When the list has nothing to show, the retry view is a hint layout with its
 * own title.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.R;
import android.annotation.SuppressLint;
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
import com.bririvex.yshSalesman.core.bean.MyGroupBean;

import java.util.List;

public class GroupListAdapter extends SimpleListAdapter<MyGroupBean> {
    public GroupListAdapter(List<MyGroupBean> items, int layoutRes) {
        super(items, layoutRes);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Base binding runs before this method fills the views.
        super.bindDataViewHolder(viewHolder, position);
        MyGroupBean bean = items.get(position);

        CommonViewHolder holder = (CommonViewHolder) viewHolder;
        RoundImageView imageViewHead = (RoundImageView) holder.getView(R.id.head_image);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvCatalog = (TextView) holder.getView(R.id.tv_catalog);
        // The fallback avatar is drawn from the name's first character, e.g. a name starting with
        // "S" gives an "S" placeholder, used until or unless the image loads.
        Drawable defaultHeadImg = GlideImageUtils.newInstance()
            .getViewDrawable(context, TextUtils.substring(bean.getGName(), 0, 1));
        GlideImageUtils.newInstance()
            .showImageView(context, imageViewHead, bean.getgHeadPortrait(),defaultHeadImg);
        tvName.setText(bean.getGName());
        // The member count is shown followed by a unit suffix.
        tvCatalog.setText(bean.getPersonNum() + "人");
    }

    @Override
    public View createRetryView(ViewGroup parent) {
        // Reuses the shared empty hint layout and only changes its title.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_empty_hint, parent, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("您还没有群组哦！");
        return view;
    }
}
