// Stand-in for the maker's ad SDK controller (com.kwai.network.sdk.core, not served here): what the host lets the SDK read; a host overrides it to refuse.
package com.kwai.network.sdk.core;

public class KwaiCustomController {
    public boolean canUsePhoneState() {
        return true;
    }
}
