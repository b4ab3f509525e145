/*
 * Forwards a pick from a page's adapter to the fragment's OnPickedListener, adding the fragment's
 * page index; with no listener set, the pick is dropped.
 */
package com.bririvex.yshSalesman.comm.widget.LimitlessPickerView;

class PickerFragmentBridge implements PickerAdapter.OnPickerItemSelectedListener {
    final PickerFragment fragment;
    PickerFragmentBridge(PickerFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onPicked(PickerModel model) {
        if (fragment.listener != null) {
            fragment.listener.onPicked(fragment.position, model);
        }
    }
}
