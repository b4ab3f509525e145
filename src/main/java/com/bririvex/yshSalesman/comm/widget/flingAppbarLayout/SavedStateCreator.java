/*
 * Parcelable creator for AppBarLayout.Behavior.SavedState: both createFromParcel forms build the
 * state from the parcel, the one without a loader passing null, and newArray returns correctly
 * typed arrays.
 */
package com.bririvex.yshSalesman.comm.widget.flingAppbarLayout;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.ClassLoaderCreator<AppBarLayout.Behavior.SavedState> {
    @Override
    public AppBarLayout.Behavior.SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new AppBarLayout.Behavior.SavedState(source, loader);
    }

    @Override
    public AppBarLayout.Behavior.SavedState createFromParcel(Parcel source) {
        return new AppBarLayout.Behavior.SavedState(source, null);
    }

    @Override
    public AppBarLayout.Behavior.SavedState[] newArray(int size) {
        return new AppBarLayout.Behavior.SavedState[size];
    }
}
