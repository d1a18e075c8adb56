// Stand-in for the maker's IDC host selection library (com.kuaishou.godzilla.idc, not served here): one host of a type.
package com.kuaishou.godzilla.idc;

/**
 * A host (domain) and whether it is reached over https.
 */
public class KwaiIDCHost {
    public String mDomain;
    public boolean mIsHttps;

    public KwaiIDCHost(String domain, boolean isHttps) {
        mDomain = domain;
        mIsHttps = isHttps;
    }
}
