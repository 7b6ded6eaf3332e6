/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a Parcel and allocates arrays of
 * it.
 */
package com.mivorio.dev98214.app99373;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
	SavedStateCreator() {
	}
	
	@Override
	public final Object createFromParcel(Parcel in) {
		return new SlidingPanel.SavedState(in);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new SlidingPanel.SavedState[size];
	}
}
