/*
 * Flattens the Gson payload nested as "data", then "afAdSetId", then "item" into the option list
 * that PagedResult callers read. getItems returns null when either wrapper is missing, so callers
 * must handle a null list as well as an empty one, and hasMore always returns false, making each
 * response a single page.
 */
package com.velbeno.gifshow.model.nuoa.debug;

import com.google.gson.annotations.SerializedName;

import app.response.PagedResult;

import java.io.Serializable;
import java.util.List;

public final class NuoaDebugViewAfAdSetIdResponse implements PagedResult<NuoaDebugViewFilterSelectOption>, Serializable {

	@SerializedName("data")
	private AfListData mAfList;

	public NuoaDebugViewAfAdSetIdResponse() {
		super();
	}

	@Override
	public List<NuoaDebugViewFilterSelectOption> getItems() {
		final AfListData mAfList = this.mAfList;
		if (mAfList != null) {
			final AfAdSetIdData mAfAdSetId = mAfList.getMAfAdSetId();
			if (mAfAdSetId != null) {
				return mAfAdSetId.getMList();
			}
		}
		return null;
	}

	public final AfListData getMAfList() {
		return this.mAfList;
	}

	@Override
	public boolean hasMore() {
		return false;
	}

	public final void setMAfList(final AfListData mAfList) {
		this.mAfList = mAfList;
	}

	public static final class AfAdSetIdData implements Serializable {

		@SerializedName("item")
		private List<? extends NuoaDebugViewFilterSelectOption> mList;

		public AfAdSetIdData() {
			super();
		}

		public final List<NuoaDebugViewFilterSelectOption> getMList() {
			// The unchecked cast only drops the wildcard; the elements are whatever Gson or
			// setMList stored.
			return (List<NuoaDebugViewFilterSelectOption>)this.mList;
		}

		public final void setMList(final List<? extends NuoaDebugViewFilterSelectOption> mList) {
			this.mList = mList;
		}
	}

	public static final class AfListData implements Serializable {

		@SerializedName("afAdSetId")
		private AfAdSetIdData mAfAdSetId;

		public AfListData() {
			super();
		}

		public final AfAdSetIdData getMAfAdSetId() {
			return this.mAfAdSetId;
		}

		public final void setMAfAdSetId(final AfAdSetIdData mAfAdSetId) {
			this.mAfAdSetId = mAfAdSetId;
		}
	}
}
