/*
 * Static gate that checks whether the text "1.2.13" contains "888"; it does not, so both methods
 * return false.
 */
package com.kwai.network.core;

import kotlin.text.StringsKt;

public final class SdkVersionGate {

	public static final SdkVersionGate instance = new SdkVersionGate();

	public static final boolean isSdkVersionSupported() {
		return instance.checkVersion();
	}

	public final boolean checkVersion() {
		return StringsKt.contains("1.2.13", "888", false);
	}
}
