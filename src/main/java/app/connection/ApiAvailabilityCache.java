/*
 * Caches Play services availability codes by minimum APK version: resolveAvailability stores each
 * code it looks up and returns the stored code on later calls for that version. A client that
 * doesn't need Play services gets 0 with no lookup and nothing cached.
 */
package app.connection;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;

import java.util.Objects;

public final class ApiAvailabilityCache {
    public final SparseIntArray resolvedCodes = new SparseIntArray();
    public GoogleApiAvailabilityLight helper;

    public ApiAvailabilityCache(GoogleApiAvailabilityLight connectionCache) {
        super();
        Objects.requireNonNull(connectionCache, "null reference");
        this.helper = connectionCache;
    }

    public final int resolveAvailability(Context context, Api.Client client) {
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(client, "null reference");
        if (!client.requiresGooglePlayServices()) {
            return 0;
        }
        int key = client.getMinApkVersion();
        // -1 marks a version with no cached code yet.
        int code = resolvedCodes.get(key, -1);
        if (code == -1) {
            code = -1;
            int index = 0;
            while (index < resolvedCodes.size()) {
                int otherKey = resolvedCodes.keyAt(index);
                // Skips entries at or below this version and entries whose code isn't 0. For
                // example, with 12000000→0 cached, a request for 11000000 resolves to 0 without
                // calling the helper.
                if (otherKey <= key || resolvedCodes.get(otherKey) != 0) {
                    index++;
                    continue;
                }

                // a higher key already resolved to 0 also covers this one
                code = 0;
                break;
            }
            if (code == -1) {
                code = helper.isGooglePlayServicesAvailable(context, key);
            }

            resolvedCodes.put(key, code);
            return code;
        }

        return code;
    }
}
