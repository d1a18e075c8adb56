package com.kwai.network.core;

import text.StringSearch;

public final class SdkVersionGate {

	public static final SdkVersionGate instance = new SdkVersionGate();

	public static final boolean isSdkVersionSupported() {
		return instance.checkVersion();
	}

	public final boolean checkVersion() {
		// The result depends only on constant strings, so it never changes at runtime.
		return StringSearch.contains("1.2.13", "888", false, 2);
	}
}
