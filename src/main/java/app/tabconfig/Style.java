/*
 * Gson-mapped, serializable tab style holding resource names for navigation icons and Lottie
 * animations, a bottom color theme and a cover alpha.
 */
package app.tabconfig;

import java.io.Serializable;

import app.connection.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Style implements Serializable {

	@SerializedName("navLottieWhiteRes")
	public String mNavLottieWhiteRes = "";

	@SerializedName("navLottieBlackRes")
	public String mNavLottieBlackRes = "";

	@SerializedName("navIconWhiteRes")
	public String mNavIconWhiteRes = "";

	@SerializedName("navIconBlackRes")
	public String mNavIconBlackRes = "";

	@SerializedName("navIconSelectedRes")
	public String mNavIconSelectedRes = "";

	@SerializedName("bottomColorTheme")
	public String mBottomColorTheme = "";

	/**
	 * Only the exact string "black" counts as black, and the white check is its negation, so the
	 * default empty theme or any other value reads as white.
	 */
	public final boolean isBottomStyleBlack() {
		return Intrinsics.areEqual(this.mBottomColorTheme, "black");
	}

	public final boolean isBottomStyleWhite() {
		return !Intrinsics.areEqual(this.mBottomColorTheme, "black");
	}

	@SerializedName("coverFinalAlpha")
	public float mCoverFinalAlpha;

	public Style() {
	}
}
