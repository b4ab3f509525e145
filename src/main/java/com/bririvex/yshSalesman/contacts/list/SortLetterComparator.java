/*
 * Orders friends so that entries whose uppercased first sort letter is A–Z come before all others,
 * comparing the full sortLetters strings within each group. Example: "B" sorts before "#".
 * sortLetters must be non-empty, because charAt(0) is read.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

import java.util.Comparator;

class SortLetterComparator implements Comparator<MyFriendsBean> {

    @Override
    public int compare(MyFriendsBean o1, MyFriendsBean o2) {

        char c1 = o1.getSortLetters().toUpperCase().charAt(0);
        char c2 = o2.getSortLetters().toUpperCase().charAt(0);

        if (c1 >= 'A' && c1 <= 'Z') {
            if (c2 >= 'A' && c2 <= 'Z') {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            } else {
                return -1;
            }
        } else if (c2 >= 'A' && c2 <= 'Z') {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }

    }
}
