/*
 * Drives a fixed four-row menu: a header with the company name and logo, then department contacts,
 * positions and customers entries. Each position has its own view type. All four rows inflate the
 * same image-and-text layout and are restyled in onBindViewHolder. Taps on the three entries go to
 * a NavigationListener, which must already be set when the rows bind, or no click handler is
 * attached.
 */
package com.bririvex.yshSalesman.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.constant.SystemConstants;

public class NavigationAdapter extends RecyclerView.Adapter {

    /**
     * Type ids run from 1 to 4. Type 0 comes only for positions past 3, which a count of 4 never
     * yields.
     */
    private static int TYPE_HEADER = 1;
    private static int TYPE_DEPARTMENT = 2;
    private static int TYPE_TASK = 3;
    private static int TYPE_CUSTOMER = 4;
    /**
     * Context used to inflate the rows.
     */
    private final Context context;

    public NavigationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone fixes the type: 0 is the header, 1 departments, 2 positions and 3
        // customers.
        switch (position) {
            case 0:
                return TYPE_HEADER;
            case 1:
                return TYPE_DEPARTMENT;
            case 2:
                return TYPE_TASK;
            case 3:
                return TYPE_CUSTOMER;
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            CommonViewHolder viewHolder = (CommonViewHolder) holder;
            ImageView imageView = viewHolder.getView(R.id.imageView);
            ImageView goText = viewHolder.getView(R.id.goText);
            // The header hides its goText image, while the other three rows show it.
            goText.setVisibility(View.GONE);
            TextView textView = viewHolder.getView(R.id.textView);
            // When SystemConstants holds no UserInfo, the header shows a fixed fallback label
            // instead of the company name.
            UserInfo userInfo = SystemConstants.getUserInfo();
            if (userInfo != null) {
                textView.setText(userInfo.getCompanyName());
            } else {
                textView.setText("示例企业");
            }
            // The header is bold at 17sp, and the menu rows reset to normal 14sp because every row
            // shares one layout.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            imageView.setImageResource(R.mipmap.logo);
        } else if (getItemViewType(position) == TYPE_DEPARTMENT) {
            CommonViewHolder viewHolder = (CommonViewHolder) holder;
            ImageView imageView = viewHolder.getView(R.id.imageView);
            imageView.setImageResource(R.mipmap.menu_membership);
            ImageView goText = viewHolder.getView(R.id.goText);
            goText.setVisibility(View.VISIBLE);
            TextView textView = viewHolder.getView(R.id.textView);
            textView.setText("部门通讯录");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // The handler is attached only if a listener exists at bind time, so setting one later
            // needs a rebind. The lambda checks again at tap time in case the listener was
            // cleared.
            if (listener != null) {
                viewHolder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onDepartmentClick();
                    }
                });
            }
        } else if (getItemViewType(position) == TYPE_TASK) {
            CommonViewHolder viewHolder = (CommonViewHolder) holder;
            ImageView imageView = viewHolder.getView(R.id.imageView);
            imageView.setImageResource(R.mipmap.menu_task);
            ImageView goText = viewHolder.getView(R.id.goText);
            goText.setVisibility(View.VISIBLE);
            TextView textView = viewHolder.getView(R.id.textView);
            textView.setText("职务");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (listener != null) {
                viewHolder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onTaskClick();
                    }
                });
            }
        } else if (getItemViewType(position) == TYPE_CUSTOMER) {
            CommonViewHolder viewHolder = (CommonViewHolder) holder;
            ImageView imageView = viewHolder.getView(R.id.imageView);
            imageView.setImageResource(R.mipmap.menu_customer);
            ImageView goText = viewHolder.getView(R.id.goText);
            goText.setVisibility(View.VISIBLE);
            TextView textView = viewHolder.getView(R.id.textView);
            textView.setText("我的客户");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (listener != null) {
                // The customer row uses CustomerClickListener, which reads adapter.listener on
                // each tap without a null check.
                viewHolder.itemView.setOnClickListener(new CustomerClickListener(this));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All four branches inflate the same layout into a CommonViewHolder and differ only in
        // binding. An unknown type returns null.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.include_item_image_text, parent, false);
            return new CommonViewHolder(view);
        } else if (viewType == TYPE_DEPARTMENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.include_item_image_text, parent, false);
            return new CommonViewHolder(view);
        } else if (viewType == TYPE_TASK) {
            View view = LayoutInflater.from(context).inflate(R.layout.include_item_image_text, parent, false);
            return new CommonViewHolder(view);
        } else if (viewType == TYPE_CUSTOMER) {
            View view = LayoutInflater.from(context).inflate(R.layout.include_item_image_text, parent, false);
            return new CommonViewHolder(view);
        }
        return null;
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    /**
     * Package-visible so that CustomerClickListener can reach it.
     */
    NavigationListener listener;

    public interface NavigationListener {
        void onDepartmentClick();

        void onCustomerClick();

        void onTaskClick();
    }

    @Override
    public int getItemCount() {
        // Fixed at 4, one row per view type.
        return 4;
    }
}
