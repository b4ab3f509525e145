package com.bririvex.yshSalesman.comm.widget.LimitlessPickerView;

class PickerLayoutBridge implements PickerFragment.OnPickedListener {
    final PickerLayout layout;

    PickerLayoutBridge(PickerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPicked(int position, PickerModel model) {
            // The picked item becomes the parent for the next page, which follows the page picked
            // on: the pages after it, left from an earlier pick, are dropped first.
            layout.selectedId = model.getId();
            layout.selectedContent = model.getContent();
            layout.dropPickerLevelsAfter(position);
            layout.addPickerLevel();
    }
}
