package com.mivorio.dev98214.app99373;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SlidingPanel$SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new SavedStateCreator();
    int savedValue;

    SlidingPanel$SavedState(Parcel in) {
        super(in);
        savedValue = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(savedValue);
    }

}
