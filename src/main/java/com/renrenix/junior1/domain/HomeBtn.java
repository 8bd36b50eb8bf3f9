/*
 * Holds one home-screen button's id, title, subtitle and icon resource, and carries it between
 * Android components as a Parcel. writeToParcel writes title, subtitle, icon and id in that order,
 * and the Parcel constructor reads them back in the same order. Null strings are written as empty
 * strings and null numbers as 0, so after a round trip they come back as those values, not as
 * null.
 */
package com.renrenix.junior1.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeBtn implements Parcelable {
	public static final Parcelable.Creator CREATOR = new HomeBtnCreator();
	private Integer id;
	private String subtitle;
	private String title;
	private Integer icon;
	
	public final Integer getId() {
		return this.id;
	}
	
	public final String getTitle() {
		return this.title;
	}

	public final Integer getIcon() {
		return this.icon;
	}
	
	public HomeBtn() {
		
	}

	public HomeBtn(Integer id,String title, String subtitle, Integer icon){
		this.title = title;
		this.subtitle = subtitle;
		this.icon = icon;
		this.id = id;
	}
	
	/**
	 * Field order here must match writeToParcel exactly, because Parcel data carries no field
	 * names and is read purely by position.
	 */
	public HomeBtn(Parcel parcel) {
		this.title = parcel.readString();
		this.subtitle = parcel.readString();
		this.icon = parcel.readInt();
		this.id = parcel.readInt();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title == null ? "" : title);
		dest.writeString(subtitle == null ? "" : subtitle);
		dest.writeInt(icon == null ? 0 : icon);
		dest.writeInt(id == null ? 0 : id);
	}

}
