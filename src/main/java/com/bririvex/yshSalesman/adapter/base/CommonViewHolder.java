/*
 * Row holder that finds child views by id once and caches them in a SparseArray, so repeated binds
 * skip findViewById; setText builds on getView and returns the holder for chaining.
 */
package com.bririvex.yshSalesman.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @explain RecyclerView.Adapter通用的ViewHolder
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    //用于存放控件的集合
    private SparseArray<View> views = new SparseArray<>();
    /**
     * Only the two-argument constructor sets this; the one-argument constructor leaves it null.
     */
    private Context context;

    //创建CommonViewHolder
    public CommonViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }


    /**
     * 通过id获取view,如果存在就直接返回,否则就在当前的布局中通过id找到该控件
     *
     * @param viewId 控件的id
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            //获取view
            view = itemView.findViewById(viewId);
            //第一次添加的时候肯定为null,第二此进来就不为null了,直接强制转类型,放回的就是T类型
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view class fails with ClassCastException
        // at the caller; an id missing from the layout yields null.
        return (T) view;
    }


    /**
     * 设置TexView显示的文字
     *
     * @param textViewId TextView的id
     * @param msg        富文本信息
     */
    public CommonViewHolder setText(int textViewId, CharSequence msg) {
        TextView textView = this.getView(textViewId);
        textView.setText(msg);
        return this;
    }

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

}
