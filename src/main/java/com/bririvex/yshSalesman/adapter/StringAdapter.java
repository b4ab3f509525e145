/*
 * Binds a list of strings through ListRecyclerAdapter and on each bind attaches click handlers for
 * the row, a delete button and an edit button, each only when its listener is already set. Every
 * handler captures the bound position and reads the string from data at click time.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.core.base.ListRecyclerAdapter;

import java.util.List;

public class StringAdapter extends ListRecyclerAdapter<String> {

	com.bririvex.yshSalesman.adapter.base.OnItemClickListener<String> itemClickListener;
	OnDeleteListener                          deleteListener;
	OnEditListener                            editListener;

	public StringAdapter(boolean isMultiSelect,
						 int itemLayoutId,
	                     List<String> data) {
		super(isMultiSelect, itemLayoutId, data);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);

		// Handlers are attached only at bind time, so a listener set later applies once rows are
		// rebound.
		if (holder instanceof CommonViewHolder) {
			if (this.itemClickListener != null) {
				holder.itemView.setOnClickListener(
						new StringItemClickListener(this, position)
				);
			}

			// A tap on btn_delete reaches deleteListener.onItemRemoved through
			// StringEditClickListener.
			if (this.deleteListener != null) {
				((CommonViewHolder) holder).getView(R.id.btn_delete)
						.setOnClickListener(new StringEditClickListener(this, position));
			}

			// A tap on btn_edit reaches editListener.onItemSwiped through
			// StringDeleteClickListener.
			if (editListener != null) {
				((CommonViewHolder) holder).getView(R.id.btn_edit)
						.setOnClickListener(new StringDeleteClickListener(this, position));
			}
		}
	}

	public void setOnItemClickListener(com.bririvex.yshSalesman.adapter.base.OnItemClickListener<String> listener) {
		this.itemClickListener = listener;
	}

	public void setOnDeleteListener(OnDeleteListener listener) {
		this.deleteListener = listener;
	}

	public void setOnEditListener(OnEditListener editListener) {
		this.editListener = editListener;
	}

	/**
	 * Called with the tapped view, the row position and the string at that position.
	 */
	public interface OnDeleteListener {
		void onItemRemoved(View view, int position, String item);
	}

	public interface OnEditListener {
		void onItemSwiped(View view, int position, String item);
	}
}
