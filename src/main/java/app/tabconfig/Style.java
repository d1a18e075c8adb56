package app.tabconfig;

import java.io.Serializable;

import app.connection.y_2;
import annotation.c_2;

public final class Style implements Serializable {

	@c_2("navLottieWhiteRes")
	public String mNavLottieWhiteRes = "";

	@c_2("navLottieBlackRes")
	public String mNavLottieBlackRes = "";

	@c_2("navIconWhiteRes")
	public String mNavIconWhiteRes = "";

	@c_2("navIconBlackRes")
	public String mNavIconBlackRes = "";

	@c_2("navIconSelectedRes")
	public String mNavIconSelectedRes = "";

	@c_2("bottomColorTheme")
	public String mBottomColorTheme = "";

	public final boolean isBottomStyleBlack() {
		return y_2.d(this.mBottomColorTheme, "black");
	}

	/**
	 * Exact negation of isBottomStyleBlack, so every theme value falls into exactly one of the
	 * two.
	 */
	public final boolean isBottomStyleWhite() {
		return !y_2.d(this.mBottomColorTheme, "black");
	}

	/**
	 * Starts at 0 when no value is set.
	 */
	@c_2("coverFinalAlpha")
	public float mCoverFinalAlpha;

	public Style() {
	}
}
