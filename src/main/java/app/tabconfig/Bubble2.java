package app.tabconfig;

import annotation.c_2;

import java.io.Serializable;

public final class Bubble2 implements Serializable {

	/**
	 * String fields start empty rather than null; mLimit starts at 0.
	 */
	@c_2("tips")
	public String mTips = "";

	@c_2("limit")
	public int mLimit;

	@c_2("resetTimeRange")
	public String mTimeRange = "";

}
