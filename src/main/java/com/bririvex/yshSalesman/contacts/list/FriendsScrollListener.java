/*
 * Drives the sticky letter header of the friends list on every scroll. It shows the section letter
 * of the first visible friend and pushes the header up when the next section's first row reaches
 * it.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

/**
 * 联系人滑动监听
 * */
class FriendsScrollListener extends RecyclerView.OnScrollListener{
    final FriendsListFragment friendsFragment;
    FriendsScrollListener(FriendsListFragment fragment) {friendsFragment = fragment;}

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // With no friends loaded, the header is left untouched.
        if(friendsFragment.adapter.getFriends() == null || friendsFragment.adapter.getFriends().size() == 0){
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The first visible position is used directly as an index into the friends list, so
        // adapter positions and list indexes must match.
        int i = linearLayoutManager.findFirstVisibleItemPosition();
        friendsFragment.headerLetter.setVisibility(View.VISIBLE);
        View viewByPos = linearLayoutManager.findViewByPosition(i);
        MyFriendsBean bean = friendsFragment.adapter.getFriends().get(i);
        friendsFragment.headerLetter.setText(bean.getSortLetters());

        int height = viewByPos.getHeight();
        int top = viewByPos.getTop();
        int bottom = top + height;
        // When the first visible row's bottom is above the header's bottom and the next row starts
        // a new letter, the header shifts up by the overlap. For example, a 40 px header over a
        // row ending at 25 px moves up 15 px.
        if(bottom < friendsFragment.headerLetter.getHeight()){
            String nextLetter = friendsFragment.adapter.getFriends().get(i + 1).getSortLetters();
            if(!TextUtils.equals(bean.getSortLetters(), nextLetter)){
                int dy2 = friendsFragment.headerLetter.getHeight() - bottom;
                friendsFragment.headerLetter.setTranslationY(-dy2);
            } else {
                friendsFragment.headerLetter.setTranslationY(0);
            }
        }else{
            friendsFragment.headerLetter.setTranslationY(0);
        }
        // At the very top of the list the header is hidden.
        if(i == 0 && top == 0){
            friendsFragment.headerLetter.setVisibility(View.GONE);
        }
    }
}
