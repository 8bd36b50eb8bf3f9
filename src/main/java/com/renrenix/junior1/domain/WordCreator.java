/*
 * Rebuilds Word objects from a Parcel through its Parcel constructor, and allocates typed Word
 * arrays for the framework.
 */
package com.renrenix.junior1.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class WordCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new Word(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Word[size];
	}
}
