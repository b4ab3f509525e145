/*
 * Holds a HomeFragment reference and has the HomeStatsAdapter action listener type, with no
 * methods of its own.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.adapter.HomeStatsAdapter;

class SalesChartCallback implements HomeStatsAdapter.HomeActionListener {

    final HomeFragment owner;

    SalesChartCallback(HomeFragment homeFragment) {
        owner = homeFragment;
    }

}
