package app.devinfo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The token code's view of the egid stores: the cached record in preferences and the shared
 * store file, both kept by FingerprintCache.
 */
public class ProtoModel {
    public static volatile ProtoModel instance;

    public final Context context;
    /** The platform level the stores are read on. */
    public final int sdkInt = Build.VERSION.SDK_INT;

    public ProtoModel(Context context) {
        this.context = context;
    }

    public static ProtoModel getInstance(Context context) {
        if (instance == null) {
            synchronized (ProtoModel.class) {
                if (instance == null) {
                    instance = new ProtoModel(context);
                }
            }
        }
        return instance;
    }

    /** The token the shared store file named by fileKey holds for key, or "". */
    public String getStored(String key, String fileKey) {
        return FingerprintCache.getInstance(this.context).getStoredValue(key, fileKey);
    }

    /** True when the shared store already holds token for this device. */
    public boolean verify(String token, String fileKey) {
        return !TextUtils.isEmpty(token)
                && token.equals(getStored(RequestHostInfo.instance.getStorageKey(), fileKey));
    }

    /** The cached record and whether it needs a refresh (see FingerprintCache.getCacheStatus). */
    public Pair<Pair<Boolean, String>, ConcurrentHashMap<String, String>> getCache() {
        return FingerprintCache.getInstance(this.context).getCacheStatus();
    }
}
