/*
 * Sorts friends by sortLetters, putting those that begin with a letter A to Z, in either case,
 * first and all other leading characters after them. Inside each group the whole strings are
 * compared, so "Zoe" comes before "#1".
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

import java.util.Comparator;

class FriendsSortComparatorCopy implements Comparator<MyFriendsBean> {
    final FriendSelectFragment fragment;

    FriendsSortComparatorCopy(FriendSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(MyFriendsBean first, MyFriendsBean second) {
        // An empty or null sortLetters value cannot be ordered here, because charAt(0) and
        // toUpperCase need a character.
        char firstLetter = first.getSortLetters().toUpperCase().charAt(0);
        char secondLetter = second.getSortLetters().toUpperCase().charAt(0);
        if (firstLetter >= 'A' && firstLetter <= 'Z') {
            return secondLetter >= 'A' && secondLetter <= 'Z' ? first.getSortLetters().compareTo(second.getSortLetters()) : -1;
        } else {
            return secondLetter >= 'A' && secondLetter <= 'Z' ? 1 : first.getSortLetters().compareTo(second.getSortLetters());
        }
    }
}
