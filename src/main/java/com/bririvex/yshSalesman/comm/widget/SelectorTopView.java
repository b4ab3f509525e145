/*
 * Shows a pop-down list of strings over a half-transparent black backdrop, sliding the white list
 * down from above while the backdrop fades in, and reversing both to hide. setList installs new
 * strings, the highlighted index and the select listener, then calls show. SelectorAdapter binds
 * each row and marks the row at selectedIndex. show, hide and setList all return at once while
 * locked is true.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

/**
 * 筛选器，顶部弹出，做了展开和关闭的动画
 */

public class SelectorTopView extends FrameLayout {

    private RecyclerView recyclerView;
    private SelectorAdapter adapter;
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Index of the highlighted row; -1 matches no position, so no row is marked.
     */
    private int selectedIndex=-1;
    /**
     * While locked is true, setList, show and hide do nothing; open is the value isOpen returns
     * and starts false.
     */
    boolean locked=false,open=false;
    OnSelectListener onSelectListener;

    public interface OnSelectListener{
        public void onSelect(String text,int index);
    }

    public void setList(ArrayList<String> items,int selectedIndex,OnSelectListener selectListener){
        if(locked) return;
        // The height goes back to WRAP_CONTENT on each call so the list sizes itself to the new
        // item count before it slides in.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) recyclerView.getLayoutParams();
        layoutParams.height=FrameLayout.LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(layoutParams);
        onSelectListener=selectListener;
        this.selectedIndex=selectedIndex;
        // clear empties the list passed on the previous call (or the initial empty one); the new
        // list is then kept by reference, not copied.
        this.items.clear();
        this.items=items;
        adapter.notifyDataSetChanged();
        show();
    }

    public SelectorTopView(@NonNull Context context) {
        this(context,null);
    }

    public SelectorTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SelectorTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public SelectorTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // The backdrop starts at alpha 0 and INVISIBLE, so nothing shows until show makes it
        // visible and fades it in.
        setBackgroundColor(Color.parseColor("#80000000"));
        setAlpha(0f);
        setVisibility(INVISIBLE);

        recyclerView = new RecyclerView(getContext());
        addView(recyclerView);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectorAdapter();
        recyclerView.setAdapter(adapter);
        // Taps on the backdrop around the list go to SelectorTopViewClickListener, which is given
        // this view.
        SelectorTopView.this.setOnClickListener(new SelectorTopViewClickListener(this));
    }

    public void show(){
        if(locked) return;
        setVisibility(VISIBLE);
        // The slide starts at minus the list's current height, so the list begins just above its
        // own top edge. A 600 px list moves from -600 to 0 over 300 ms; if the list has no height
        // yet, it appears without sliding.
        ObjectAnimator oa = ObjectAnimator.ofFloat(recyclerView,"translationY",-recyclerView.getHeight(),0);
        oa.setDuration(300);
        oa.addListener(new SelectorTopViewShowListener(this));
        oa.start();
        // The backdrop fade runs alongside the slide for the same 300 ms; only the slide animation
        // has a listener, so only its end is reported.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(SelectorTopView.this,"alpha",0,1);
        oa1.setDuration(300);
        oa1.start();
    }

    public void hide(){
        if(locked) return;
        // This mirrors show: the list slides from 0 up to minus its height while the backdrop
        // fades from 1 to 0. Visibility is not changed here; the end of the slide goes to
        // SelectorTopViewHideListener.
        ObjectAnimator oa = ObjectAnimator.ofFloat(recyclerView,"translationY", 0, -recyclerView.getHeight());
        oa.setDuration(300);
        oa.addListener(new SelectorTopViewHideListener(this));
        oa.start();
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(SelectorTopView.this,"alpha",1,0);
        oa1.setDuration(300);
        oa1.start();
    }

    public OnOpenListener onOpenListener;
    public void setOnOpenListener(OnOpenListener onOpenListener) {
        this.onOpenListener = onOpenListener;
    }
    public interface OnOpenListener{
        public void onOpen();
        public void onClose();
    }

    public boolean isOpen() {
        return open;
    }

    class SelectorAdapter extends RecyclerView.Adapter {
        final SelectorTopView selectorTopView = SelectorTopView.this;

        private SelectorAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.menu_item_selector, viewGroup, false);
            return new CommonViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            // Rows are read from items by position, so binding and getItemCount agree only while
            // items is replaced through setList followed by notifyDataSetChanged.
            final String text = items.get(position);
            CommonViewHolder holder = (CommonViewHolder) viewHolder;
            TextView t = (TextView) holder.getView(R.id.text);
            ImageView icon = (ImageView) holder.getView(R.id.menu_selected);
            t.setText(text);
            // The selected row shows the check icon in the primary colour. Other rows hide the
            // icon with INVISIBLE rather than GONE, so the row keeps its layout.
            if(position==selectedIndex) {
                icon.setVisibility(VISIBLE);
                t.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
            }
            else {
                icon.setVisibility(INVISIBLE);
                t.setTextColor(ContextCompat.getColor(getContext(),R.color.colorTextPrimary));
            }

            // Each bind attaches a new listener carrying this row's text and position, so a
            // recycled holder reports the row it currently shows.
            holder.itemView.setOnClickListener(new SelectorTopViewItemClickListener(this,text,position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }


}
