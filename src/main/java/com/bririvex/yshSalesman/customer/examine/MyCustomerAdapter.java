/*
 * Builds list rows for customer reminder entries with the convertView pattern. A row layout is
 * inflated once and its child views are cached in a MyCustomerViewHolder stored as the view's tag.
 * Reused rows just read that tag back. Each item is cast to MyCustomerBean.CustomerList.TipList,
 * whose license name and date fill the row.
 */
package com.bririvex.yshSalesman.customer.examine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.activity.workTable.bean.MyCustomerBean;
import com.bririvex.yshSalesman.core.base.BaseListAdapter;

import java.util.List;

public class MyCustomerAdapter extends BaseListAdapter {
    public MyCustomerAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vConvertView;
        MyCustomerViewHolder holder;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // views are looked up once here.
        if (convertView == null) {
            holder = new MyCustomerViewHolder();
            vConvertView = LayoutInflater.from(this.context).inflate(R.layout.list_item_no_read_message, null);
            holder.contentLayout = (LinearLayout) vConvertView.findViewById(R.id.content_ll);
            holder.nameText = (TextView) vConvertView.findViewById(R.id.name_text);
            holder.dateText = (TextView) vConvertView.findViewById(R.id.date_text);
            vConvertView.setTag(holder);
        } else {
            vConvertView = convertView;
            // Recycled rows must have been created by this method, because the tag is cast to
            // MyCustomerViewHolder.
            holder = (MyCustomerViewHolder) vConvertView.getTag();
        }
        // The items list is raw, so every element must be a TipList or the cast throws
        // ClassCastException.
        MyCustomerBean.CustomerList.TipList customer = (MyCustomerBean.CustomerList.TipList) this.items.get(position);
        String licenseName = customer.licenseName;
        String date = customer.date;
        // A null or empty date shows 无 (none) instead, so a reused row never keeps an earlier
        // row's date.
        if (!TextUtils.isEmpty(date)) {
            holder.dateText.setText(date);
        } else {
            holder.dateText.setText("无");
        }
        holder.nameText.setText(licenseName);
        return vConvertView;
    }

    class MyCustomerViewHolder {
        LinearLayout contentLayout;
        TextView dateText;
        TextView nameText;

        MyCustomerViewHolder() {
        }
    }
}
