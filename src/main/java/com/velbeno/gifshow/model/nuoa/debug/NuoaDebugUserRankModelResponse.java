/*
 * Holds one page of debug user-rank entries that Gson fills from the pcursor, data and date keys.
 * It exposes the entries through PagedResult and uses hasMore to decide whether another page can
 * be requested.
 */
package com.velbeno.gifshow.model.nuoa.debug;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.connection.Intrinsics;
import app.response.PagedResult;

import com.facebook.appevents.n;

import java.util.List;

public final class NuoaDebugUserRankModelResponse implements PagedResult<NuoaDebugUserRankModel>, Parcelable {

	@SerializedName("pcursor")
	private String mCursor;

	@SerializedName("data")
	private List<NuoaDebugUserRankModel> mData;

	@SerializedName("date")
	private String mDate;

	public NuoaDebugUserRankModelResponse() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int flags) {
		// Only this marker int goes into the parcel, and createFromParcel reads exactly one int
		// back, so anything added here must be read there in the same order.
		parcel.writeInt(1);
	}

	public static final class ParcelCreator implements Parcelable.Creator<NuoaDebugUserRankModelResponse> {

		@Override
		public NuoaDebugUserRankModelResponse createFromParcel(final Parcel parcel) {
			parcel.readInt();
			return new NuoaDebugUserRankModelResponse();
		}

		@Override
		public NuoaDebugUserRankModelResponse[] newArray(final int size) {
			return new NuoaDebugUserRankModelResponse[size];
		}
	}

	/**
	 * Android looks up this public static field by the name CREATOR to rebuild instances from a
	 * parcel.
	 */
	public static final Parcelable.Creator<NuoaDebugUserRankModelResponse> CREATOR = new NuoaDebugUserRankModelResponse.ParcelCreator();

	@Override
	public List<NuoaDebugUserRankModel> getItems() {
		return this.mData;
	}

	public final String getMCursor() {
		return this.mCursor;
	}

	public final List<NuoaDebugUserRankModel> getMData() {
		return this.mData;
	}

	public final String getMDate() {
		return this.mDate;
	}

	@Override
	public boolean hasMore() {
		// More pages remain only when n.isEmpty reports false for the data and the cursor is not
		// the string "no_more"; for example, three items with cursor "no_more" give false, while
		// three items with cursor "20" give true.
		boolean mHasMore = !n.isEmpty(this.mData);
		if (mHasMore) {
			mHasMore = !Intrinsics.objectsEqual("no_more", this.mCursor);
		}
		return mHasMore;
	}

	public final void setMCursor(final String mCursor) {
		this.mCursor = mCursor;
	}

	public final void setMData(final List<NuoaDebugUserRankModel> mData) {
		this.mData = mData;
	}

	public final void setMDate(final String mDate) {
		this.mDate = mDate;
	}
}
