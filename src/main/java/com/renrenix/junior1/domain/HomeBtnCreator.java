/*
 * Rebuilds HomeBtn objects from a Parcel through its Parcel constructor, and allocates typed
 * HomeBtn arrays for the framework.
 */
package com.renrenix.junior1.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeBtnCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new HomeBtn(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new HomeBtn[size];
	}
}
