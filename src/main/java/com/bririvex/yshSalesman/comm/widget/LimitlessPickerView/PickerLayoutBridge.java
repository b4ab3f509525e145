package com.bririvex.yshSalesman.comm.widget.LimitlessPickerView;

class PickerLayoutBridge implements PickerFragment.OnPickedListener {
    final PickerLayout layout;

    PickerLayoutBridge(PickerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPicked(int position, PickerModel model) {
            // The picked item becomes the parent for the next page. The position argument is not
            // used here.
            layout.selectedId = model.getId();
            layout.selectedContent = model.getContent();
            layout.addPickerLevel();
    }
}
