// Stand-in for the maker's attribution SDK (com.adjust.sdk, not served here): the deferred deep link callback.
package com.adjust.sdk;

import android.net.Uri;

/** Asked whether the SDK should open a deferred deep link itself. */
public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
