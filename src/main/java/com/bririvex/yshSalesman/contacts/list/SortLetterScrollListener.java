/*
 * Keeps FriendSelectFragment2's sticky header showing the sort letter of the first visible row as
 * the list scrolls. When that row's bottom rises above the header's height and the next row starts
 * a different letter, the header shifts up by the overlap, so the next section pushes it out. The
 * header is hidden while the list sits exactly at its top.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

class SortLetterScrollListener extends RecyclerView.OnScrollListener {

    final FriendSelectFragment2 fragment;

    SortLetterScrollListener(FriendSelectFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // With no rows loaded, the header is left untouched.
        if (fragment.adapter.getFriends() == null || fragment.adapter.getFriends().size() == 0) {
            return;
        }

        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int position = manager.findFirstVisibleItemPosition();

        fragment.stickyHeaderView.setVisibility(View.VISIBLE);

        View firstView = manager.findViewByPosition(position);

        MyFriendsBean friend = fragment.adapter.getFriends().get(position);

        fragment.stickyHeaderView.setText(friend.getSortLetters());

        int nextViewBottom = firstView.getHeight() + firstView.getTop();

        if (nextViewBottom < fragment.stickyHeaderView.getHeight()) {

            String next = fragment.adapter.getFriends().get(position + 1).getSortLetters();

            if (!TextUtils.equals(friend.getSortLetters(), next)) {

                // Example: a header 40px tall with the first row's bottom at 25 gives dis 15 and
                // translationY -15.
                int dis = fragment.stickyHeaderView.getHeight() - nextViewBottom;
                fragment.stickyHeaderView.setTranslationY(-dis);

            } else {
                fragment.stickyHeaderView.setTranslationY(0);
            }

        } else {
            fragment.stickyHeaderView.setTranslationY(0);
        }

        // Hidden only when the first row sits flush at the top of the list.
        if (position == 0 && firstView.getTop() == 0) {
            fragment.stickyHeaderView.setVisibility(View.GONE);
        }

    }
}
