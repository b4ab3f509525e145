/*
 * Lists strings with a single row layout and gives each row padding based on its place in the
 * list. Binding sets only that padding, on the row's progress_root container, and writes no text
 * from items.
 */
package com.bririvex.yshSalesman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter {

    /**
     * Kept as passed to the constructor, or a new empty list when null; only its size is read
     * here.
     */
    protected List<String> items;

    private Context context;
    private RecyclerView recyclerView;

    public StringListAdapter(List<String> items, Context context){
        this.context = context;
        if(items != null){
            this.items = items;
        }else{
            this.items = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    // first and last rows get the full outer padding
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommonViewHolder commonViewHolder = (CommonViewHolder)holder;
        // 16dp converted to pixels. Inner edges use a quarter of it, 4dp, so two neighbouring rows
        // are 8dp apart. With a single row the first branch wins, giving that row a 4dp bottom.
        int padding = DisplayUtils.dp2px(context,16);

       LinearLayout layout_root = commonViewHolder.getView(R.id.progress_root);

        if(position == 0){
            layout_root.setPadding(padding,padding,padding,padding / 4);
        }else if(position == getItemCount() - 1){
            layout_root.setPadding(padding,padding / 4,padding,padding);
        }else {
            layout_root.setPadding(padding,padding / 4,padding,padding / 4);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_string_simple, parent, false);

        CommonViewHolder holder = new CommonViewHolder(itemView);

        return holder;
    }
}
