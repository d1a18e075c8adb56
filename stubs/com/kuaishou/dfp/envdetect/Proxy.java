// Stand-in for the maker's device environment engine (com.kuaishou.dfp.envdetect, a native library, not served here): keeps the device's tokens in a small JSON store in the app's files.
package com.kuaishou.dfp.envdetect;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.kuaishou.romid.inlet.OaidHelper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class Proxy {
    private Proxy() {
    }

    public static final class EngineProxy {
        private static volatile EngineProxy sInstance;
        private final Context mContext;

        private EngineProxy(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public static EngineProxy getInstance(Context context) {
            if (sInstance == null) {
                synchronized (EngineProxy.class) {
                    if (sInstance == null) {
                        sInstance = new EngineProxy(context);
                    }
                }
            }
            return sInstance;
        }

        /**
         * With a token, stores it under this device's id; with null, only reads. Returns the
         * store's JSON ({deviceId: token}), or null when it holds nothing.
         */
        public synchronized String sted(String token, boolean shared, String slot) {
            JSONObject store = read("sted");
            try {
                if (!TextUtils.isEmpty(token)) {
                    store.put(deviceId(), token);
                    write("sted", store);
                }
            } catch (Exception ignored) {
            }
            return store.length() == 0 ? null : store.toString();
        }

        /** Stores the device id with its tag and returns what is stored now. */
        public synchronized String stdd(String didTag, String extra, boolean shared) {
            JSONObject store = read("stdd");
            try {
                if (!TextUtils.isEmpty(didTag)) {
                    store.put("did", didTag);
                    write("stdd", store);
                }
            } catch (Exception ignored) {
            }
            return store.optString("did", "");
        }

        /** The maker of the device with the index of its vendor id service. */
        public String getManus(int romIndex) {
            return Build.MANUFACTURER + "_" + romIndex;
        }

        private String deviceId() {
            String oaid = OaidHelper.OAID;
            if (!TextUtils.isEmpty(oaid) && !oaid.startsWith("KWE")) {
                return oaid;
            }
            String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id != null ? id : "";
        }

        private File file(String name) {
            return new File(mContext.getFilesDir(), "dfp_env_" + name + ".json");
        }

        private JSONObject read(String name) {
            try {
                File f = file(name);
                if (f.exists()) {
                    return new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                }
            } catch (Exception ignored) {
            }
            return new JSONObject();
        }

        private void write(String name, JSONObject store) throws java.io.IOException {
            try (FileOutputStream out = new FileOutputStream(file(name))) {
                out.write(store.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
