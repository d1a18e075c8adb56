// Stand-in for the maker's device-identifier SDK (com.kuaishou.romid, not served): no vendor OAID service answers here.
package com.kuaishou.romid.inlet;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Holds the advertising ids the app reads; the vendor identifier services it would bind to are
 * absent, so a lookup finds nothing and releases its waiter.
 */
public class OaidHelper {
    public static volatile String GAID = "";
    public static volatile String OAID = "";
    public static volatile String LOCAL_OAID = "";

    public final Context mContext;

    public OaidHelper(Context context) {
        mContext = context;
    }

    /** Asks each vendor component for its id; none is installed, so the latch is released at once. */
    public void traverseComponentIntentImpl(CountDownLatch latch, List<?> componentIntents) {
        latch.countDown();
    }
}
