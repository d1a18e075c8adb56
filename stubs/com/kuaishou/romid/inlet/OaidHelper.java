// Stand-in for the maker's device-identifier SDK (com.kuaishou.romid, not served): asks Play services' ad-id service for the GAID and the vendor id service the app's code knows for the OAID.
package com.kuaishou.romid.inlet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import ads.identifier.AdIdFetcher;
import app.oaid.OaidCallback;
import app.oaid.OaidHelperHolder;
import app.oaid.OaidManager;
import app.oaid.OaidServiceConnection;
import app.oaid2.OaidProvider;
import device.oaid.OaidResultHandler;
import xa.CpuAbi;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Holds the advertising ids the app reads. A lookup that finds no service releases its waiter.
 */
public class OaidHelper {
    public static volatile String GAID = "";
    public static volatile String OAID = "";
    public static volatile String LOCAL_OAID = "";
    /** Which vendor id service the OAID is asked of; 0 for the one the app's own provider binds. */
    public static volatile int ROME_INDEX = 0;
    /** A waiter gives up after this long when no lookup ever releases it. */
    static final long LATCH_WAIT_SECONDS = 10;

    public final Context mContext;
    /** The ids this SDK cached on an earlier run. */
    public final IdCache mPre;

    private final CountDownLatch mOaidLatch = new CountDownLatch(1);
    private final CountDownLatch mGaidLatch = new CountDownLatch(1);

    public OaidHelper(Context context) {
        mContext = context;
        mPre = new IdCache(context);
    }

    /** The process-wide helper, which the app keeps in OaidHelperHolder. */
    public static OaidHelper getSingletonInstance() {
        return OaidHelperHolder.helper;
    }

    /** The OAID found so far ("" or a "KWE" status marker while none is known). */
    public String getOaidInner() {
        return OAID;
    }

    /** Blocks until the OAID lookup released its waiter, at most LATCH_WAIT_SECONDS. */
    public void waitOaidCountDownLatch() {
        await(mOaidLatch);
    }

    /** Blocks until the GAID lookup released its waiter, at most LATCH_WAIT_SECONDS. */
    public void waitGaidCountDownLatch() {
        await(mGaidLatch);
    }

    private static void await(CountDownLatch latch) {
        try {
            latch.await(LATCH_WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Lets whoever waits for the OAID go on. */
    public void releaseCountDownLatch() {
        mOaidLatch.countDown();
    }

    /** Lets whoever waits for the GAID go on. */
    public void releaseGaidCountDownLatch() {
        mGaidLatch.countDown();
    }

    /**
     * Asks Google Play services' advertising-id service for the GAID through the app's own
     * binding; the result handler keeps it and releases the GAID waiter. Without Play services the
     * waiter is released at once.
     */
    public void doGetGms(boolean waitForResult) {
        OaidCallback callback = new OaidResultHandler(new OaidManager(this));
        try {
            mContext.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (Throwable e) {
            callback.onError("not support");
            return;
        }
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        OaidServiceConnection.bindOaidService(mContext, intent, callback, new AdIdFetcher(new CpuAbi()));
    }

    /** Asks the vendor open-id service for the OAID; the callback hears the id or the failure. */
    public void oaidGetterImpl(Context context, OaidCallback callback) {
        if (context == null) {
            if (callback != null) {
                callback.onError("no context");
            }
            releaseCountDownLatch();
            return;
        }
        new OaidProvider(context).loadOaid(new OaidCallback() {
            @Override
            public void onSuccess(String oaid) {
                OAID = oaid;
                if (callback != null) {
                    callback.onSuccess(oaid);
                }
                releaseCountDownLatch();
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
                releaseCountDownLatch();
            }
        });
    }

    /** The SDK's own preferences file with the ids it found before; empty without a context. */
    public static final class IdCache {
        public final SharedPreferences sharedPreferences;

        IdCache(Context context) {
            sharedPreferences = context != null ? context.getSharedPreferences("romid_ids", Context.MODE_PRIVATE) : null;
        }

        public void saveGaid(String gaid) {
            if (sharedPreferences != null) {
                sharedPreferences.edit().putString("gai_ll_sn_d", gaid).apply();
            }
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
