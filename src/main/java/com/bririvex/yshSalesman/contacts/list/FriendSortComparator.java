/*
 * Orders friends so that entries whose sort letters start with A–Z (in any case) come first and
 * all others follow.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

import java.util.Comparator;

/**排序
 * */
class FriendSortComparator implements Comparator<MyFriendsBean> {
    final FriendsListFragment owner;
    FriendSortComparator(FriendsListFragment fragment) {owner=fragment;}

    @Override
    public int compare(MyFriendsBean o1, MyFriendsBean o2) {
        // Both beans need non-null, non-empty sort letters. Only the first character decides the
        // group, while ordering inside a group compares the whole string.
        char c1 = o1.getSortLetters().toUpperCase().charAt(0);
        char c2 = o2.getSortLetters().toUpperCase().charAt(0);
        if(c1 >= 'A' && c1 <= 'Z'){
            if(c2 >= 'A' && c2 <= 'Z'){
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }else{
                //把#排在A~Z字母之后
                return -1;
            }

        }else{
            if(!(c2 >= 'A' && c2 <= 'Z')){
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
            // A non-letter o1 compared with a letter o2 goes after it, so "#" sorts after "B".
            return 1;
        }
    }
}
