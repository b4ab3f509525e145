/*
 * Pairs a tab's fragment with a TabInfo holding its title, count and position. Both classes only
 * store what their constructors receive and expose it through getters; neither has setters.
 */
package com.bririvex.yshSalesman.comm.widget.tabfragment;

import androidx.fragment.app.Fragment;

public class TabEntry {

    private Fragment fragment;

    private TabInfo info;

    public TabEntry(Fragment fragment, TabInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public TabInfo getInfo() {
        return info;
    }

    /**
     * 内容记录类
     */
    public static class TabInfo {

        private String title;

        private int count;

        private int position;

        /**
         * Nothing is checked: a null title is stored as given.
         */
        public TabInfo(String title, int count, int position) {
            this.title = title;
            this.count = count;
            this.position = position;
        }

        public int getCount() {
            return count;
        }

        public String getTitle() {
            return title;
        }

        public int getPosition() {
            return position;
        }
    }
}
