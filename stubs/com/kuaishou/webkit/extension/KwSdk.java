// Stand-in for the maker's web kernel SDK (com.kuaishou.webkit.extension, not served here): the system web view is used, so no kernel version is loaded.
package com.kuaishou.webkit.extension;

public final class KwSdk {

    private KwSdk() {
    }

    /** The version of the loaded kernel core; none is loaded. */
    public static String getCoreVersionName() {
        return "";
    }

    /** The version of the kernel SDK; none is loaded. */
    public static String getVersionName() {
        return "";
    }
}
