package app.tabconfig;

import com.facebook.appevents.n;

import app.model3.TabConfig;
import com.velbeno.gifshow.model.response.cube.DynamicTabsConfig;

import annotation.c_2;
import app.connection.y_2;

import java.io.Serializable;
import java.util.List;

//cube多Tab容器数据POJO
public final class KCubeTabNode implements Serializable {

	// tab的唯一ID。
	@c_2("identifier")
	public String mIdentifier;

	@c_2("scheme")
	public String mScheme;
	@c_2("title")
	public String mTitle;
	@c_2("style")
	public Style mStyle = new Style();
	@c_2("children")
	public List<KCubeTabNode> mChildren;
	@c_2("redDot")
	public TabConfig mRedDot;
	@c_2("biz")
	public String mBiz;
	@c_2("resourceType")
	public int mResourceType;
	@c_2("enableRefresh")
	public Boolean mEnableRefresh = Boolean.FALSE;
	@c_2("enableHomeInnerRefresh")
	public boolean mEnableHomeInnerRefresh;
	@c_2("enablePullInnerRefresh")
	public boolean mEnablePullInnerRefresh;

	@c_2("defaultSelectTab")
	public String mDefaultSelectTab;

	@c_2("tabGravity")
	public int mTabGravity;

	/**
	 * Boxed with no default, so it stays null until set; unboxing null throws.
	 */
	@c_2("lazyInit")
	public Boolean lazyInit;

	@c_2("bubble")
	public Bubble2 mBubble;

	public KCubeTabNode() {
	}

	public KCubeTabNode(String str) {
		this.mIdentifier = str;
	}

	public final boolean isContainerTab() {
		return !n.z(this.mChildren);
	}

	// Searches only the direct children, by exact identifier or by a matching alias.
	public final KCubeTabNode getTabNodeById(String str) {
		List<KCubeTabNode> list;
		if (!isContainerTab() || (list = this.mChildren) == null) {
			return null;
		}
		for (KCubeTabNode kCubeTabNode : list) {
			// The first child in list order that matches wins; later matches are never returned.
			if (!y_2.d(kCubeTabNode.mIdentifier, str) && !DynamicTabsConfig.Companion.matchIdentifier(kCubeTabNode.mIdentifier, str)) {
				continue;
			}
			return kCubeTabNode;
		}
		return null;
	}

	public final boolean containsTab(String str) {
		// Uses the same lookup, so only direct children and alias matches count.
		return getTabNodeById(str) != null;
	}
}
