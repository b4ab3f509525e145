/*
 * Keeps a floating section-letter header in step with a letter-sorted user list. On each scroll it
 * shows the first visible user's sort letters and pushes the header upward as the next section
 * arrives. It hides the header when the list is back at its very top. It reads the users held by
 * the activity's adapter and needs a LinearLayoutManager.
 */
package com.bririvex.yshSalesman.core.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.core.bean.UserBean;

class TitleUserListScrollListener extends RecyclerView.OnScrollListener {
    final TitleUserListActivity activity;

    TitleUserListScrollListener(TitleUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // With no users there is no letter to show, so the header is left untouched.
        if (activity.adapter.getUsers() == null || activity.adapter.getUsers().size() == 0) {
            return;
        }

        final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int position = manager.findFirstVisibleItemPosition();

        activity.letterHint.setVisibility(View.VISIBLE);

        // 向下滑动，position增大；向上滑动，position变小
        View firstVisibleView = manager.findViewByPosition(position);
        // The layout position is used directly as an index into the adapter's user list, so the
        // two must share the same order.
        UserBean firstBean = activity.adapter.getUsers().get(position);
        activity.letterHint.setText(firstBean.getSortLetters());

        int firstViewHeight = firstVisibleView.getHeight();
        int firstViewTop = firstVisibleView.getTop();
        int firstViewBottom = firstViewHeight + firstViewTop;
        int letterHintHeight = activity.letterHint.getHeight();
        // The header only needs moving once the first item's bottom edge has scrolled above the
        // header's height.
        if (firstViewBottom < letterHintHeight) {
            UserBean secondBean = activity.adapter.getUsers().get(position + 1);
            // The header is pushed up only when the next user starts a different section, and
            // within one section it stays put.
            if (!TextUtils.equals(firstBean.getSortLetters(), secondBean.getSortLetters())) {
                // 移动悬浮需要根据当前可见条目位置,计算需要偏移量
                float toY = -(letterHintHeight - firstViewBottom);
                activity.letterHint.setTranslationY(toY);
            } else {
                activity.letterHint.setTranslationY(0);
            }
        } else {
            // 移动复原
            activity.letterHint.setTranslationY(0);
        }

        // At the first item with no scroll offset, the VISIBLE set above is undone and the header
        // hides.
        if (position == 0 && firstViewTop == 0) {
            activity.letterHint.setVisibility(View.GONE);
        }
    }
}
