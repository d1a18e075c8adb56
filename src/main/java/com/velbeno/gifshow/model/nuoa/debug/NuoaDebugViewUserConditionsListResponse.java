/*
 * Builds the ordered list of condition rows that PagedResult callers show, from the condition
 * entries Gson reads under "data". getItems works in passes over the same objects: it replaces the
 * afAdSetId entry with a new item, gives each of the other seven entries present a display name
 * and then a value equal to its JSON key, collects the non-null entries in a fixed order, and
 * always appends a "footer" item. The entries are changed in place, so each call rewrites them
 * again, and hasMore always returns false.
 */
package com.velbeno.gifshow.model.nuoa.debug;

import com.google.gson.annotations.SerializedName;

import app.response.PagedResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import condition.ConditionItem;

public final class NuoaDebugViewUserConditionsListResponse implements PagedResult<ConditionItem>, Serializable {

	@SerializedName("data")
	private ConditionsData mAfList;

	public NuoaDebugViewUserConditionsListResponse() {
		super();
	}

	/**
	 * Returns the same ConditionsData that getItems mutates, so after a getItems call its entries
	 * carry the rewritten names and values and the replaced afAdSetId.
	 */
	public final ConditionsData getMAfList() {
		return this.mAfList;
	}

	@Override
	public List<ConditionItem> getItems() {
		// A new list is built on every call; the footer added at the end means it is never empty,
		// even when "data" is absent.
		final List<ConditionItem> items = new ArrayList<>();
		ConditionsData mAfList = this.mAfList;
		if (mAfList != null) {
			// Whatever afAdSetId the JSON held is replaced by a new item made from "AfAdSetId" and
			// "afAdSetId", so that row appears whenever the data object exists.
			mAfList.setMAfAdSetId(new ConditionItem("AfAdSetId", "afAdSetId"));
		}


		ConditionItem conditionItem;

		// Each step re-reads the field and checks both it and the entry for null, so a missing
		// data object or a missing entry only skips that step.
		mAfList = this.mAfList;
		if (mAfList != null) {
			conditionItem = mAfList.getMExploreLocale();
		} else {
			conditionItem = null;
		}
		if (conditionItem != null) {
			// First pass sets the display names; afAdSetId is left out of this pass because it was
			// just built with its own strings.
			conditionItem.setMConditionName("\u6876");
		}

		mAfList = this.mAfList;
		if (mAfList != null) {
			conditionItem = mAfList.getMPlatform();
		} else {
			conditionItem = null;
		}
		if (conditionItem != null) {
			conditionItem.setMConditionName("\u5e73\u53f0");
		}

		mAfList = this.mAfList;
		if (mAfList != null) {
			conditionItem = mAfList.getMDevicePriceRange();
		} else {
			conditionItem = null;
		}
		if (conditionItem != null) {
			conditionItem.setMConditionName("\u8bbe\u5907\u4ef7\u683c\u8303\u56f4");
		}

		mAfList = this.mAfList;
		if (mAfList != null) {
			conditionItem = mAfList.getMPrimaryChannel();
		} else {
			conditionItem = null;
		}
		if (conditionItem != null) {
			conditionItem.setMConditionName("\u4e00\u7ea7\u6e20\u9053\u6765\u6e90");
		}

		mAfList = this.mAfList;
		if (mAfList != null) {
			conditionItem = mAfList.getMSecondaryChannel();
		} else {
			conditionItem = null;
		}
		if (conditionItem != null) {
			conditionItem.setMConditionName("\u4e8c\u7ea7\u6e20\u9053\u6765\u6e90");
		}

		mAfList = this.mAfList;
		if (mAfList != null) {
			conditionItem = mAfList.getMTertiaryChannel();
		} else {
			conditionItem = null;
		}
		if (conditionItem != null) {
			conditionItem.setMConditionName("\u4e09\u7ea7\u6e20\u9053\u6765\u6e90");
		}

		mAfList = this.mAfList;
		if (mAfList != null) {
			conditionItem = mAfList.getMVVRange();
		} else {
			conditionItem = null;
		}
		if (conditionItem != null) {
			conditionItem.setMConditionName("VV\u6d88\u8d39\u6570\u91cf\u8303\u56f4");
		}


		// Second pass overwrites each entry's value with its own JSON key, for example the
		// "exploreLocale" entry gets the value "exploreLocale", whatever value the JSON carried.
		mAfList = this.mAfList;
		if (mAfList != null) {
			conditionItem = mAfList.getMExploreLocale();
		} else {
			conditionItem = null;
		}
		if (conditionItem != null) {
			conditionItem.setMConditionValue("exploreLocale");
		}

		mAfList = this.mAfList;
		if (mAfList != null) {
			conditionItem = mAfList.getMPlatform();
		} else {
			conditionItem = null;
		}
		if (conditionItem != null) {
			conditionItem.setMConditionValue("platform");
		}

		mAfList = this.mAfList;
		if (mAfList != null) {
			conditionItem = mAfList.getMDevicePriceRange();
		} else {
			conditionItem = null;
		}
		if (conditionItem != null) {
			conditionItem.setMConditionValue("devicePriceRange");
		}

		mAfList = this.mAfList;
		if (mAfList != null) {
			conditionItem = mAfList.getMPrimaryChannel();
		} else {
			conditionItem = null;
		}
		if (conditionItem != null) {
			conditionItem.setMConditionValue("primaryChannel");
		}

		mAfList = this.mAfList;
		if (mAfList != null) {
			conditionItem = mAfList.getMSecondaryChannel();
		} else {
			conditionItem = null;
		}
		if (conditionItem != null) {
			conditionItem.setMConditionValue("secondaryChannel");
		}

		mAfList = this.mAfList;
		if (mAfList != null) {
			conditionItem = mAfList.getMTertiaryChannel();
		} else {
			conditionItem = null;
		}
		if (conditionItem != null) {
			conditionItem.setMConditionValue("tertiaryChannel");
		}

		mAfList = this.mAfList;
		if (mAfList != null) {
			conditionItem = mAfList.getMVVRange();
		} else {
			conditionItem = null;
		}
		if (conditionItem != null) {
			conditionItem.setMConditionValue("vvRange");
		}

		// Collection order differs from the naming passes: afAdSetId goes after tertiaryChannel
		// and before vvRange. With data holding only platform and vvRange the result is platform,
		// afAdSetId, vvRange, footer, four items; with no data object it is footer alone.
		mAfList = this.mAfList;
		if (mAfList != null && (conditionItem = mAfList.getMExploreLocale()) != null) {
			items.add(conditionItem);
		}

		mAfList = this.mAfList;
		if (mAfList != null && (conditionItem = mAfList.getMPlatform()) != null) {
			items.add(conditionItem);
		}

		mAfList = this.mAfList;
		if (mAfList != null && (conditionItem = mAfList.getMDevicePriceRange()) != null) {
			items.add(conditionItem);
		}

		mAfList = this.mAfList;
		if (mAfList != null && (conditionItem = mAfList.getMPrimaryChannel()) != null) {
			items.add(conditionItem);
		}

		mAfList = this.mAfList;
		if (mAfList != null && (conditionItem = mAfList.getMSecondaryChannel()) != null) {
			items.add(conditionItem);
		}

		mAfList = this.mAfList;
		if (mAfList != null && (conditionItem = mAfList.getMTertiaryChannel()) != null) {
			items.add(conditionItem);
		}

		mAfList = this.mAfList;
		if (mAfList != null && (conditionItem = mAfList.getMAfAdSetId()) != null) {
			items.add(conditionItem);
		}

		mAfList = this.mAfList;
		if (mAfList != null && (conditionItem = mAfList.getMVVRange()) != null) {
			items.add(conditionItem);
		}

		items.add(new ConditionItem("footer", "footer"));
		return items;
	}

	@Override
	public boolean hasMore() {
		return false;
	}

	public final void setMAfList(final ConditionsData mAfList) {
		this.mAfList = mAfList;
	}

	/**
	 * Eight optional entries keyed as in the JSON; any key absent stays null and is skipped by
	 * getItems, except afAdSetId, which getItems fills itself.
	 */
	public static final class ConditionsData implements Serializable {

		@SerializedName("exploreLocale")
		private ConditionItem mExploreLocale;

		@SerializedName("platform")
		private ConditionItem mPlatform;

		@SerializedName("devicePriceRange")
		private ConditionItem mDevicePriceRange;

		@SerializedName("primaryChannel")
		private ConditionItem mPrimaryChannel;

		@SerializedName("secondaryChannel")
		private ConditionItem mSecondaryChannel;

		@SerializedName("tertiaryChannel")
		private ConditionItem mTertiaryChannel;

		@SerializedName("afAdSetId")
		private ConditionItem mAfAdSetId;

		@SerializedName("vvRange")
		private ConditionItem mVVRange;

		public ConditionsData() {
			super();
		}

		public final ConditionItem getMAfAdSetId() {
			return this.mAfAdSetId;
		}

		public final ConditionItem getMDevicePriceRange() {
			return this.mDevicePriceRange;
		}

		public final ConditionItem getMExploreLocale() {
			return this.mExploreLocale;
		}

		public final ConditionItem getMPlatform() {
			return this.mPlatform;
		}

		public final ConditionItem getMPrimaryChannel() {
			return this.mPrimaryChannel;
		}

		public final ConditionItem getMSecondaryChannel() {
			return this.mSecondaryChannel;
		}

		public final ConditionItem getMTertiaryChannel() {
			return this.mTertiaryChannel;
		}

		public final ConditionItem getMVVRange() {
			return this.mVVRange;
		}

		/**
		 * Called by getItems, which replaces this entry on every call.
		 */
		public final void setMAfAdSetId(final ConditionItem mAfAdSetId) {
			this.mAfAdSetId = mAfAdSetId;
		}

		public final void setMDevicePriceRange(final ConditionItem mDevicePriceRange) {
			this.mDevicePriceRange = mDevicePriceRange;
		}

		public final void setMExploreLocale(final ConditionItem mExploreLocale) {
			this.mExploreLocale = mExploreLocale;
		}

		public final void setMPlatform(final ConditionItem mPlatform) {
			this.mPlatform = mPlatform;
		}

		public final void setMPrimaryChannel(final ConditionItem mPrimaryChannel) {
			this.mPrimaryChannel = mPrimaryChannel;
		}

		public final void setMSecondaryChannel(final ConditionItem mSecondaryChannel) {
			this.mSecondaryChannel = mSecondaryChannel;
		}

		public final void setMTertiaryChannel(final ConditionItem mTertiaryChannel) {
			this.mTertiaryChannel = mTertiaryChannel;
		}

		public final void setMVVRange(final ConditionItem mVVRange) {
			this.mVVRange = mVVRange;
		}
	}
}
