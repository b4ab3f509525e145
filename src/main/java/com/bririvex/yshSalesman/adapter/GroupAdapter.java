/*
 * Lists groups as a ranked list, numbering rows from 1 and coloring the first three ranks
 * differently from the rest. Binding runs the ThemedDialog base binding first and then fills
 * GroupViewHolder rows from the groups list. Each row's click goes through GroupClickListener3,
 * which calls the OnGroupClickListener set on this adapter if there is one.
 */
package com.bririvex.yshSalesman.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.bean.Group;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class GroupAdapter extends ThemedDialog {

	/**
	 * setGroups replaces this reference with the caller's list rather than copying it.
	 */
	private ArrayList<Group> groups = new ArrayList<>();
	/**
	 * May stay null; GroupClickListener3 checks it before calling.
	 */
	OnGroupClickListener     listener;

	public GroupAdapter(boolean isMultiSelect) {
		super(isMultiSelect);
	}

	@Override
	protected int getDataCount() {
		return this.groups.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);

		if (holder instanceof GroupViewHolder) {
			GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
			Group           group           = this.groups.get(position);
			// The rank shown is position + 1, so the first row reads 1; this is set even when the
			// group is null.
			groupViewHolder.indexText.setText(String.valueOf(position + 1));

			// A null group leaves name, amount and colors as they were on the recycled row, yet
			// the row still gets a click handler that passes null.
			if (group != null) {

				// Empty or null names fall back to a fixed placeholder label.
				if (!TextUtils.isEmpty(group.getName())) {
					groupViewHolder.nameText.setText(group.getName());
				} else {
					groupViewHolder.nameText.setText("未知组名");
				}

				// Amount is cleared when empty so a recycled row does not keep a previous group's
				// amount.
				if (!TextUtils.isEmpty(group.getAmount())) {
					groupViewHolder.amountText.setText(group.getAmount());
				} else {
					groupViewHolder.amountText.setText("");
				}

				// Ranks 1, 2 and 3 get red, yellow and primary for both the avatar and the number;
				// every later rank gets the text color, which also resets recycled rows that
				// showed a top-three color.
				switch (position + 1) {
					case 1:
						groupViewHolder.avatar.setImageResource(R.color.colorRed);
						groupViewHolder.indexText.setTextColor(
								ContextCompat.getColor(this.context, R.color.colorRed)
						);
						break;
					case 2:
						groupViewHolder.avatar.setImageResource(R.color.colorYellow);
						groupViewHolder.indexText.setTextColor(
								ContextCompat.getColor(this.context, R.color.colorYellow)
						);
						break;
					case 3:
						groupViewHolder.avatar.setImageResource(R.color.colorPrimary);
						groupViewHolder.indexText.setTextColor(
								ContextCompat.getColor(this.context, R.color.colorPrimary)
						);
						break;
					default:
						groupViewHolder.avatar.setImageResource(R.color.colorTextPrimary);
						groupViewHolder.indexText.setTextColor(
								ContextCompat.getColor(this.context, R.color.colorTextPrimary)
						);
						break;
				}

				// Name and amount always use the primary text color whatever the rank.
				groupViewHolder.nameText.setTextColor(
						ContextCompat.getColor(this.context, R.color.colorTextPrimary)
				);
				groupViewHolder.amountText.setTextColor(
						ContextCompat.getColor(this.context, R.color.colorTextPrimary)
				);
			}

			// A fresh listener is made on each bind, capturing this row's group.
			holder.itemView.setOnClickListener(new GroupClickListener3(this, group));
		}
	}

	public void setOnGroupClickListener(OnGroupClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Triggers a full rebind so the ranks and colors are recomputed for the new list.
	 */
	public void setGroups(ArrayList<Group> groups) {
		this.groups = groups;

		this.notifyDataSetChanged();
	}

	@Override
	protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.item_group_rank,
				parent,
				false
		);

		return new GroupViewHolder(view);
	}

	public interface OnGroupClickListener {
		void onGroupClick(Group group);
	}

	private class GroupViewHolder extends RecyclerView.ViewHolder {

		private TextView       amountText; // 某个组的金额
		private RoundImageView avatar;
		private TextView       indexText;  // 1，2，3......
		private TextView       nameText;

		private GroupViewHolder(View itemView) {
			super(itemView);

			this.avatar = (RoundImageView) itemView.findViewById(R.id.avatar);
			this.indexText = (TextView) itemView.findViewById(R.id.index_text);
			this.nameText = (TextView) itemView.findViewById(R.id.tv_name);
			this.amountText = (TextView) itemView.findViewById(R.id.amount_text);

			// Both numeric fields use the application's shared typeface.
			this.indexText.setTypeface(AppApplication.getTypeface());
			this.amountText.setTypeface(AppApplication.getTypeface());
		}
	}
}
