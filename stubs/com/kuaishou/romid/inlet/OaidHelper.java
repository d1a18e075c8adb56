// Stand-in for the maker's device-identifier SDK (com.kuaishou.romid, not served): no vendor OAID service answers here.
package com.kuaishou.romid.inlet;

import android.content.Context;
import android.content.SharedPreferences;

import app.oaid.OaidCallback;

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
    /** The ids this SDK cached on an earlier run. */
    public final IdCache mPre;

    private final CountDownLatch mOaidLatch = new CountDownLatch(1);
    private final CountDownLatch mGaidLatch = new CountDownLatch(1);

    public OaidHelper(Context context) {
        mContext = context;
        mPre = new IdCache(context);
    }

    /** Lets whoever waits for the OAID go on. */
    public void releaseCountDownLatch() {
        mOaidLatch.countDown();
    }

    /** Lets whoever waits for the GAID go on. */
    public void releaseGaidCountDownLatch() {
        mGaidLatch.countDown();
    }

    /** Asks Google Play services for the GAID; none answers here, so the GAID waiter is released. */
    public void doGetGms(boolean waitForResult) {
        releaseGaidCountDownLatch();
    }

    /** Asks the vendor OAID service; none is installed, so the callback hears so and the waiter is released. */
    public void oaidGetterImpl(Context context, OaidCallback callback) {
        if (callback != null) {
            callback.onError("not support");
        }
        releaseCountDownLatch();
    }

    /** The SDK's own preferences file with the ids it found before; empty without a context. */
    public static final class IdCache {
        public final SharedPreferences sharedPreferences;

        IdCache(Context context) {
            sharedPreferences = context != null ? context.getSharedPreferences("romid_ids", Context.MODE_PRIVATE) : null;
        }

        public String getOaid() {
            return sharedPreferences != null ? sharedPreferences.getString("oai_ll_sn_d", "") : "";
        }
    }

    /** Asks each vendor component for its id; none is installed, so the latch is released at once. */
    public void traverseComponentIntentImpl(CountDownLatch latch, List<?> componentIntents) {
        latch.countDown();
    }
}
