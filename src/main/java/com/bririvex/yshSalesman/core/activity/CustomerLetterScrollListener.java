/*
 * Keeps a floating letter header in step with the customer list as it scrolls, using the
 * activity's emptyView as that header. Each scroll event puts the first visible row's sort letter
 * in the header. When the next row starts a new letter, the header is pushed up by the overlap.
 * The header is hidden again once the list rests at its very top.
 */
package com.bririvex.yshSalesman.core.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.core.bean.Customer;

class CustomerLetterScrollListener extends RecyclerView.OnScrollListener {

    final MyCustomerContactsActivity activity;

    CustomerLetterScrollListener(MyCustomerContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // With no customers there is no row to read a letter from, so the header is left as it is.
        if (activity.adapter.getCustomers() == null || activity.adapter.getCustomers().size() == 0) {
            return;
        }
        int firstVisibleItem;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        firstVisibleItem = manager.findFirstVisibleItemPosition();
        activity.emptyView.setVisibility(View.VISIBLE);

        View view = manager.findViewByPosition(firstVisibleItem);
        Customer customer1 = activity.adapter.getCustomers().get(firstVisibleItem);
        Customer customer2;
        activity.emptyView.setText(customer1.getSortLetters());
        // This is the first row's bottom edge inside the RecyclerView, since getTop goes negative
        // as the row scrolls off. For example, a 50px row with top -20 gives a bottom of 30.
        int bottom = view.getHeight() + view.getTop();
        // The row is about to leave the header's band. With a 40px header and a bottom of 30, the
        // next row starts 10px into it.
        if (bottom < activity.emptyView.getHeight()) {
            customer2 = activity.adapter.getCustomers().get(firstVisibleItem + 1);
            if (!TextUtils.equals(customer1.getSortLetters(), customer2.getSortLetters())) {
                int dis = activity.emptyView.getHeight() - bottom;
                // Continuing the example, the header moves up 10px, so the new letter's row looks
                // as if it pushes the old letter away.
                activity.emptyView.setTranslationY(-dis);
            } else {
                activity.emptyView.setTranslationY(0);
            }
        } else {
            activity.emptyView.setTranslationY(0);
        }
        // At scroll position zero the first row shows its own letter, so the floating copy is
        // hidden.
        if(firstVisibleItem == 0 && view.getTop() == 0) {
            activity.emptyView.setVisibility(View.GONE);
        }
    }

}
