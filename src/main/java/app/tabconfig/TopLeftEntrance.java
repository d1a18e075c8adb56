/*
 * Gson-mapped, serializable holder for a single string type value.
 */
package app.tabconfig;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class TopLeftEntrance implements Serializable {

	@SerializedName("type")
	public String mType;

}
