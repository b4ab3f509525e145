/*
 * Shows a list of customers in a RecyclerView through BaseRecyclerAdapter, acting as its own
 * ViewFactory for the error, empty and retry views. The data rows are one per customer plus a
 * trailing footer that shows the total count. setCustomers copies a non-empty list into the
 * internal list and refreshes, while null or empty input switches to the error state. Each
 * customer row shows its sort-letter header only where the letter changes, and highlights
 * filterText inside the name. Its two buttons send the bound customer to the
 * CustomerActionListener.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.BaseRecyclerAdapter;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.adapter.base.ViewFactory;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.bean.Customer;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户列表Adapter
 */

public class CustomerListAdapter extends BaseRecyclerAdapter implements ViewFactory {

    /**
     * Created once in the constructor and reused. setCustomers replaces its contents instead of
     * the reference, so getCustomers hands out this same internal list.
     */
    private List<Customer> customers;
    /**
     * Package-private so CustomerActionClickListener can read it when a click happens.
     */
    CustomerActionListener listener;
    /**
     * Substring to highlight in customer names; null or empty turns highlighting off. It takes
     * effect on the next bind.
     */
    private String filterText;

    public CustomerListAdapter() {
        setViewFactory(this);

        // Gives the adapter a non-null, empty list so getDataCount and getDataViewType work at
        // once, and starts in the error state until customers arrive.
        if (customers == null || customers.size() == 0) {
            customers = new ArrayList<>();
            showErrorState();
        }
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    /**
     * Null and empty input both show the error state and leave the current list contents as they
     * were. Only a non-empty list replaces them and triggers refresh.
     */
    public void setCustomers(List<Customer> customers) {
        if (customers == null) {
            showErrorState();
        } else if (customers.size() == 0) {
            showErrorState();
        } else {
            this.customers.clear();
            this.customers.addAll(customers);
            refresh();
        }
    }

    public List<Customer> getCustomers() {
        return customers;
    }

    public interface CustomerActionListener {
        void onCustomerSelected(Customer customer);

        void onCustomerAction(Customer customer);
    }

    public void setListener(CustomerActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View createErrorView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.widget_error_view,
                parent, false);
    }

    @Override
    public View createEmptyView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.widget_empty_view,
                parent, false);
    }

    @Override
    public View createRetryView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_empty_error,
                parent, false);
        TextView tvEmptyError = (TextView) view.findViewById(R.id.id_tv_empty_error);
        tvEmptyError.setText("您还没有客户哦！");
        return view;
    }

    @Override
    protected int getDataViewType(int position) {
        // The slot just past the last customer is the footer. For example, with 3 customers
        // positions 0 to 2 are type 1 and position 3 is type 2.
        if (position == customers.size()) return 2;
        return 1;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.customer_list_item, parent, false);
            return new CommonViewHolder(view);
        } else {
            // The footer is built in code as a centered full-width text line, with 8dp padding and
            // 15sp text.
            TextView textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
            textView.setGravity(Gravity.CENTER);
            int padding = DisplayUtils.dp2px(context, 8);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            return new CommonViewHolder(textView);
        }
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getDataViewType(position) == 1) {
            Customer customer = customers.get(position);

            CommonViewHolder customerHolder = (CommonViewHolder) holder;
            // Reserves 30dp on the right of every customer row.
            customerHolder.itemView.setPadding(0, 0, DisplayUtils.dp2px(context, 30), 0);

            RoundImageView ivAvatar = (RoundImageView) customerHolder.getView(R.id.iv_avatar);
            TextView tvInitial = (TextView) customerHolder.getView(R.id.tv_title);
            TextView tvName = (TextView) customerHolder.getView(R.id.tv_customer_name);
            ImageButton ibDetail = (ImageButton) customerHolder.getView(R.id.iv_empty);
            ImageButton ibToChat = (ImageButton) customerHolder.getView(R.id.iv_arrow);

            tvInitial.setText(customer.getSortLetters()); //排序的字母
            tvInitial.setVisibility(View.VISIBLE);

            //显示头像
            Drawable drawable = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(customer.getCustomerName(), 0, 1));
            // Passes an empty URL together with a drawable made from the first character of the
            // customer name.
            GlideImageUtils.newInstance().showImageView(context, ivAvatar, "", drawable);

            //与上一字母比较，若相同则隐藏
            if (position != 0) {
                // Position 0 always keeps its header. After that, a header is hidden when it
                // matches the previous customer's letter, so the letters A, A, B show headers only
                // at positions 0 and 2.
                String preStr = customers.get(position - 1).getSortLetters();
                String sortName = customer.getSortLetters();

                if (TextUtils.equals(sortName, preStr)) {
                    tvInitial.setVisibility(View.GONE);
                } else {
                    tvInitial.setVisibility(View.VISIBLE);
                }
            }

            //变字
            if (!TextUtils.isEmpty(filterText)) {
                //得到这个字第一次出现的索引位置，并返回此字符串中第一次出现指定子字符串处的索引
                int index = customer.getCustomerName().indexOf(filterText);
                // The name is wrapped in a span builder so that only the matched part changes
                // color.
                SpannableStringBuilder style = new SpannableStringBuilder(customer.getCustomerName());
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary));

                // The name text is set here only when the filter occurs in it. For example, the
                // name 张三丰 with the filter 三 gives index 1, so characters 1 to 2 are colored.
                if (index != -1) {
                    //部分变色
                    style.setSpan(redSpan, index, index + filterText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvName.setText(style);
                }
            } else {
                //显示客户名称
                tvName.setText(customer.getCustomerName());
                tvName.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
            }

            //点击事件
            if (listener != null) {
                // New listeners are made on every bind and capture this row's customer, so a
                // recycled view always reports the customer it currently shows. Nothing is
                // attached while no listener is set.
                ibDetail.setOnClickListener(new CustomerClickListener2(this, customer));
                ibToChat.setOnClickListener(new CustomerActionClickListener(this, customer));
            }
        } else {
            // The footer text comes from the list size, so 12 customers show 共有12位客户.
            TextView itemText = (TextView) holder.itemView;
            itemText.setText("共有" + customers.size() + "位客户");
        }
    }

    @Override
    protected int getDataCount() {
        // The extra item is the count footer described in getDataViewType.
        return customers.size() + 1;
    }
}
