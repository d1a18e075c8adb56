// Stand-in for the maker's device-identifier SDK (com.kuaishou.romid, not served): asks Play services for the GAID and the vendor id service the app's code knows for the OAID.
package com.kuaishou.romid.inlet;

import android.content.Context;
import android.content.SharedPreferences;

import app.oaid.OaidCallback;
import app.oaid.OaidManager;
import app.oaid2.OaidProvider;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import device.oaid.OaidResultHandler;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Holds the advertising ids the app reads. A lookup that finds no service releases its waiter.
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

    /**
     * Asks Google Play services for the GAID off the main thread; the result handler keeps it and
     * releases the GAID waiter. Without Play services the waiter is released at once.
     */
    public void doGetGms(boolean waitForResult) {
        OaidCallback callback = new OaidResultHandler(new OaidManager(this));
        try {
            mContext.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (Throwable e) {
            callback.onError("not support");
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                callback.onSuccess(AdvertisingIdClient.getAdvertisingIdInfo(mContext).getId());
            } catch (Throwable e) {
                callback.onError(e.getMessage());
            }
        }, "OaidHelper_gaid");
        thread.start();
        if (waitForResult) {
            try {
                thread.join();
            } catch (InterruptedException ignored) {
            }
        }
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
