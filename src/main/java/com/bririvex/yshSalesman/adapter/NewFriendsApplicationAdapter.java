/*
 * Binds friend-application rows: each row shows the sender's name and avatar, an optional
 * verification message, and either an accept button or a status label chosen by the application's
 * status code. Binding runs after the base class has bound the holder, and only CommonViewHolder
 * rows are filled here. Click handlers are created on each bind and capture the row position and
 * bean. They are attached only when the matching listener was set before binding.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.base.ListRecyclerAdapter;
import com.bririvex.yshSalesman.core.bean.NewFriendsApplicationBean;

import java.util.List;

public class NewFriendsApplicationAdapter extends ListRecyclerAdapter<NewFriendsApplicationBean> {
    /**
     * Checked at bind time; when set, each row's whole item view gets a click handler carrying the
     * position and bean.
     */
    OnItemClickListener<NewFriendsApplicationBean> itemClickListener;
    /**
     * Checked at bind time; when set, each row's accept button gets a click handler carrying the
     * position and bean.
     */
    ChildClickListener childClickListener;

    public void setItemClickListener(OnItemClickListener<NewFriendsApplicationBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public NewFriendsApplicationAdapter(boolean this_has_header, int item_layout, List<NewFriendsApplicationBean> data) {
        super(this_has_header, item_layout, data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof CommonViewHolder) {
            CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
            NewFriendsApplicationBean newFriendsApplicationBean = data.get(position);
            TextView textViewTitle = (TextView) commonViewHolder.getView(R.id.textViewTitle);
            RoundImageView roundImageView = (RoundImageView) commonViewHolder.getView(R.id.default_roundimageview);
            TextView textViewName = (TextView) commonViewHolder.getView(R.id.textViewName);
            TextView textViewCheckMsg = (TextView) commonViewHolder.getView(R.id.textViewCheckMsg);
            TextView buttonAccept = (TextView) commonViewHolder.getView(R.id.buttonAccept);
            TextView textViewStatus = (TextView) commonViewHolder.getView(R.id.textViewStatus);
            textViewName.setText(newFriendsApplicationBean.getFromUserName());
            // Fallback avatar built from the first character of the sender name, e.g. "Lin" gives
            // "L", and passed to showImageView together with the image URL.
            Drawable errorImage = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(newFriendsApplicationBean.getFromUserName(), 0, 1));
            GlideImageUtils.newInstance().showImageView(context, roundImageView, newFriendsApplicationBean.getFromUserImageUrl(), errorImage);
            // Only the row at position 0 shows the title; both branches set visibility because a
            // recycled view keeps whatever its previous row set.
            if (position == 0)
                textViewTitle.setVisibility(View.VISIBLE);
            else
                textViewTitle.setVisibility(View.GONE);
            // TextUtils.isEmpty treats null and "" alike, so a missing message hides the line
            // instead of showing the bare "Verification message:" prefix.
            if (TextUtils.isEmpty(newFriendsApplicationBean.getCheckMsg())) {
                textViewCheckMsg.setVisibility(View.GONE);
            } else {
                textViewCheckMsg.setVisibility(View.VISIBLE);
                textViewCheckMsg.setText("验证消息：" + newFriendsApplicationBean.getCheckMsg());
            }
            // Status 0 shows the accept button; 1, 2 and 3 hide it and show the labels Approved,
            // Rejected and Ignored; any other value hides both.
            switch (newFriendsApplicationBean.getStatus()) {
                case 0:
                    buttonAccept.setVisibility(View.VISIBLE);
                    textViewStatus.setVisibility(View.GONE);
                    break;
                case 1:
                    buttonAccept.setVisibility(View.GONE);
                    textViewStatus.setVisibility(View.VISIBLE);
                    textViewStatus.setText("已通过");
                    break;
                case 2:
                    buttonAccept.setVisibility(View.GONE);
                    textViewStatus.setVisibility(View.VISIBLE);
                    textViewStatus.setText("已拒绝");
                    break;
                case 3:
                    buttonAccept.setVisibility(View.GONE);
                    textViewStatus.setVisibility(View.VISIBLE);
                    textViewStatus.setText("已忽略");
                    break;
                default:
                    buttonAccept.setVisibility(View.GONE);
                    textViewStatus.setVisibility(View.GONE);
                    break;
            }
            // The handler captures this bind's position and bean, so a later click reports the row
            // as it was bound.
            if (childClickListener != null) {
                buttonAccept.setOnClickListener(new ApplicationAcceptClickListener(this, position, newFriendsApplicationBean));
            }
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new ApplicationRejectClickListener(this, position, newFriendsApplicationBean));
            }

        }
    }
    /**
     * Callback for a click on a child view of a row, given that row's position and bean.
     */
    public interface ChildClickListener {
        void onChildClick(View view, final int position, NewFriendsApplicationBean bean);
    }
}
