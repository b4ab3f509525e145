/*
 * Orders users by their sort letters, placing those whose first character uppercases into A to Z
 * before all others, and compares the full sort-letter strings within each group.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.bean.UserBean;

import java.util.Comparator;

class UserBeanComparator implements Comparator<UserBean> {
    final TitleUserListActivity activity;

    UserBeanComparator(TitleUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(UserBean o1, UserBean o2) {
        // 获取ascii值
        char first = o1.getSortLetters().toUpperCase().charAt(0);
        char second = o2.getSortLetters().toUpperCase().charAt(0);

        // Entries starting with anything else are placed after every letter entry.
        if ((first >= 'A' && first <= 'Z')) {
            // 第一个首字母在A-Z之间
            if (second >= 'A' && second <= 'Z') {
                // 第二个首字母也在A-Z之间,直接比较大小
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            } else {
                // 第二个首字母不在A-Z之间
                return -1;
            }
        } else {
            // 第一个首字母不在A-Z之间
            if (second >= 'A' && second <= 'Z') {
                return 1;
            }
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
