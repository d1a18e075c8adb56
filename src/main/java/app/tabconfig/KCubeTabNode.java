/*
 * Describes one tab as a Gson-mapped, serializable node; a node with children acts as a container
 * of child tabs. Lookup by identifier scans only the direct children and returns the first child
 * whose identifier equals the key or that DynamicTabsConfig.Companion.isSameTelekwai accepts.
 */
package app.tabconfig;

import com.facebook.appevents.n;

import app.model3.TabConfig;
import com.velbeno.gifshow.model.response.cube.DynamicTabsConfig;

import com.google.gson.annotations.SerializedName;
import app.connection.Intrinsics;

import java.io.Serializable;
import java.util.List;

//cube多Tab容器数据POJO
public final class KCubeTabNode implements Serializable {

	// tab的唯一ID。
	@SerializedName("identifier")
	public String mIdentifier;

	@SerializedName("scheme")
	public String mScheme;
	@SerializedName("title")
	public String mTitle;
	@SerializedName("style")
	public Style mStyle = new Style();
	@SerializedName("children")
	public List<KCubeTabNode> mChildren;
	@SerializedName("redDot")
	public TabConfig mRedDot;
	@SerializedName("biz")
	public String mBiz;
	@SerializedName("resourceType")
	public int mResourceType;
	@SerializedName("enableRefresh")
	public Boolean mEnableRefresh = Boolean.FALSE;
	@SerializedName("enableHomeInnerRefresh")
	public boolean mEnableHomeInnerRefresh;
	@SerializedName("enablePullInnerRefresh")
	public boolean mEnablePullInnerRefresh;

	@SerializedName("defaultSelectTab")
	public String mDefaultSelectTab;

	@SerializedName("tabGravity")
	public int mTabGravity;

	@SerializedName("lazyInit")
	public Boolean lazyInit;

	@SerializedName("bubble")
	public Bubble2 mBubble;

	public KCubeTabNode() {
	}

	public KCubeTabNode(String str) {
		this.mIdentifier = str;
	}

	/**
	 * getTabNodeById returns null whenever this returns false.
	 */
	public final boolean isContainerTab() {
		return !n.isEmpty(this.mChildren);
	}

	// Searches only the direct children, by exact identifier or by a matching alias.
	public final KCubeTabNode getTabNodeById(String str) {
		List<KCubeTabNode> list;
		if (!isContainerTab() || (list = this.mChildren) == null) {
			return null;
		}
		for (KCubeTabNode kCubeTabNode : list) {
			// The loop keeps list order, so if two children share an identifier, the earlier one
			// wins.
			if (!Intrinsics.areEqual(kCubeTabNode.mIdentifier, str) && !DynamicTabsConfig.Companion.isSameTelekwai(kCubeTabNode.mIdentifier, str)) {
				continue;
			}
			return kCubeTabNode;
		}
		return null;
	}

	/**
	 * Uses the same direct-children search, so grandchildren are not found.
	 */
	public final boolean containsTab(String str) {
		return getTabNodeById(str) != null;
	}
}
