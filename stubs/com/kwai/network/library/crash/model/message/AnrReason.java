// Stand-in for the maker's crash library's message model (com.kwai.network.library.crash.model.message, not served here): why the system reported an ANR.
package com.kwai.network.library.crash.model.message;

import com.kwai.network.core.JsonSerializable;

public class AnrReason implements JsonSerializable {
    public String mTag = "";
    public String mShortMsg = "";
    public String mLongMsg = "";
}
