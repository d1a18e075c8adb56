/*
 * Gson-mapped serializable bubble settings: tip text, a limit and a reset time range, defaulting
 * to empty strings.
 */
package app.tabconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Bubble2 implements Serializable {

	@SerializedName("tips")
	public String mTips = "";

	@SerializedName("limit")
	public int mLimit;

	@SerializedName("resetTimeRange")
	public String mTimeRange = "";

}
