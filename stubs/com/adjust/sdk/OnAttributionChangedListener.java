// Stand-in for the attribution SDK's callback (com.adjust.sdk, not served here): told when the attribution changes.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
