package app.tabconfig;

import java.io.Serializable;

import annotation.c_2;

public final class TopLeftEntrance implements Serializable {

	/**
	 * No default, so mType stays null until a value is set.
	 */
	@c_2("type")
	public String mType;

}
