/*
 * Binds a paged list of messages, each showing a title, an unread dot and HTML-derived content,
 * and relays card taps to an OnMessageClickListener through MessageItemClickListener. setMessages
 * replaces the data and addMessages appends later pages. Both call setFooterIdle first and switch
 * to the no-more footer when a page is null or empty. When a replacement page does not fill the
 * view, the next page is requested at once.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.Message;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class MessageAdapter extends ThemedDialog {

    /**
     * Backing rows; getDataCount reports their size, so binding positions index straight into this
     * list.
     */
    private ArrayList<Message> messages = new ArrayList<>();
    /**
     * Package-private so MessageItemClickListener can read it at click time; it may stay null.
     */
    OnMessageClickListener listener;

    public MessageAdapter(boolean mGridLayoutManager) {
        super(mGridLayoutManager);
    }

    @Override
    protected int getDataCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof MessageViewHolder) {
            MessageViewHolder holder = (MessageViewHolder) viewHolder;
            Message bindView = messages.get(position);
            holder.titleView.setText(bindView.getMessageTitle());
            // Status 0 marks an unread message; any other value hides the dot. Both branches set
            // visibility because holders are reused.
            if (bindView.getMessageStatus() == 0) {
                holder.unreadDot.setVisibility(View.VISIBLE);
            } else {
                holder.unreadDot.setVisibility(View.GONE);
            }
            holder.contentView.setText(RegularExpressionUtils.getHtmlText(bindView.getMessageContent()));
            // A new listener on each bind captures the message at this position, replacing the one
            // left by an earlier bind of the reused card.
            holder.cardView.setOnClickListener(new MessageItemClickListener(this, bindView));
        }
    }

    public void setListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(view);
    }

    public void setMessages(ArrayList<Message> data) {
        // The old rows are cleared even when the new page turns out null or empty.
        messages.clear();
        setFooterIdle();
        if (data == null) {
            showNoMoreFooter();
            return;
        }
        if (data.size() == 0) {
            showNoMoreFooter();
            return;
        }
        messages.addAll(data);
        refresh();
        // Extent plus offset reaching the scroll range means the visible part already covers the
        // end of the content. For example, extent 900 and offset 0 against range 700 trigger
        // loadMore, fetching the next page without waiting for a scroll.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            loadMore();
        }
    }

    public void addMessages(ArrayList<Message> data) {
        setFooterIdle();
        if (data == null) {
            showNoMoreFooter();
            return;
        }
        if (data.size() == 0) {
            showNoMoreFooter();
            return;
        }
        // New rows go after the existing ones, and the whole list is redrawn rather than only the
        // added range.
        messages.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnMessageClickListener {
        void onMessageClick(Message message);
    }

    private class MessageViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private TextView titleView;
        private View unreadDot;
        private TextView contentView;

        private MessageViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_message);
            titleView = itemView.findViewById(R.id.text_title);
            unreadDot = itemView.findViewById(R.id.view_unread_dot);
            contentView = itemView.findViewById(R.id.text_content);
        }
    }
}
