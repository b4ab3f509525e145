/*
 * Keeps the fragment's floating sideTitle in step with the friend list as it scrolls. The title
 * shows the sort letters of the first visible row and is pushed up as the next letter group
 * reaches it. The listener reads the adapter's friends list and expects the list's layout manager
 * to be a LinearLayoutManager.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

class FriendsStickyHeaderScrollListener extends RecyclerView.OnScrollListener {
    final FriendSelectFragment fragment;

    FriendsStickyHeaderScrollListener(FriendSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // With no friends there is nothing to label, so the title is left as it is.
        if (this.fragment.friendAdapter.getFriends() != null && this.fragment.friendAdapter.getFriends().size() != 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            this.fragment.sideTitle.setVisibility(View.VISIBLE);
            View firstView = layoutManager.findViewByPosition(firstPosition);
            MyFriendsBean bean = this.fragment.friendAdapter.getFriends().get(firstPosition);
            this.fragment.sideTitle.setText(bean.getSortLetters());
            int height = firstView.getHeight();
            int top = firstView.getTop();
            int bottom = height + top;
            String nextLetters;
            // Example: a title height of 40, a row top of -30 and a row height of 50 give bottom
            // 20; if the next row starts a new letter, the title moves up by 20.
            if (bottom < this.fragment.sideTitle.getHeight()) {
                nextLetters = this.fragment.friendAdapter.getFriends().get(firstPosition + 1).getSortLetters();
                if (!TextUtils.equals(bean.getSortLetters(), nextLetters)) {
                    // push the sticky title up as the next group arrives
                    int overlap = this.fragment.sideTitle.getHeight() - bottom;
                    this.fragment.sideTitle.setTranslationY(-((float) overlap));
                } else {
                    this.fragment.sideTitle.setTranslationY(0.0F);
                }
            } else {
                this.fragment.sideTitle.setTranslationY(0.0F);
            }

            // At the very start of the list the title is hidden again.
            if (firstPosition == 0 && top == 0) {
                this.fragment.sideTitle.setVisibility(View.GONE);
            }

        }
    }
}
