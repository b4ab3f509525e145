/*
 * Orders customers by their sort letters and puts every entry whose first character is a letter A
 * to Z ahead of all others.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.bean.Customer;

import java.util.Comparator;

class CustomerSortLettersComparator implements Comparator<Customer>{
    final CustomerSortRunnable sortRunnable;

    CustomerSortLettersComparator(CustomerSortRunnable sortRunnable){
        this.sortRunnable = sortRunnable;
    }

    @Override
    public int compare(Customer o1, Customer o2) {
        // Upper-casing only picks the group; the comparisons below use the raw strings, and a null
        // or empty sort letter throws here. Example: "#" against "M" returns 1, so "#" sorts after
        // "M".
        char w1 = o1.getSortLetters().toUpperCase().charAt(0);
        char w2 = o2.getSortLetters().toUpperCase().charAt(0);

        if(w1 >= 'A' && w1 <= 'Z'){
            if(w2 >= 'A' && w2 <= 'Z')
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            else
                return -1;
        }else if(w2 >= 'A' && w2 <= 'Z')
            return 1;
        else
            return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
