/*
 * Wraps either a case-insensitive string map or an Android Context, and with a Context looks up
 * the device OAID. The no-arg constructor fills values with a TreeMap that putValue, keys, hasKey
 * and getValue read. The Context constructor leaves values null, so loadOaid can later store the
 * chosen provider package name there. loadOaid first tries a global settings key, then probes
 * installed packages, then binds a service through OaidServiceConnection with an
 * OaidBinderResolver built on this instance.
 */
package app.oaid2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.oaid.OaidCallback;
import app.oaid.OaidServiceConnection;

import source.OaidSource;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class OaidProvider implements OaidSource {
    // Holds the Context when built for OAID lookup, otherwise the raw bytes
    public Object data;
    // Holds the case-insensitive value map, or the package name of the OAID provider
    public Object values;

    /**
     * Keys that differ only in case share one entry, so putting "Id" after "id" overwrites it;
     * valid only on an instance built with the no-arg constructor.
     */
    public void putValue(String key, String value) {
        ((TreeMap) this.values).put(key, value);
    }

    public OaidProvider() {
        this.values = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    }

    @Override
    public Iterator keys() {
        // Iterates keys in case-insensitive order; the set is wrapped unmodifiable, so calling
        // remove on the iterator throws UnsupportedOperationException.
        return Collections.unmodifiableSet(((TreeMap) this.values).keySet()).iterator();
    }

    public OaidProvider(Context context) {
        this.data = context;
    }

    @Override
    public boolean hasKey(String key) {
        return ((TreeMap) this.values).containsKey(key);
    }

    @Override
    public String getValue(String key) {
        String value = (String) ((TreeMap) this.values).get(key);
        // A missing key yields empty text instead of null, so callers cannot tell an absent key
        // from one stored with empty text.
        return value == null ? "" : value;
    }

    public void loadOaid(OaidCallback oaidCallback) {
        // Instances from the no-arg constructor have no Context, so they return here without
        // calling back at all.
        if (this.data == null || oaidCallback == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // On API 24 and later, a non-empty value under this global setting is reported at
                // once; any failure reading it falls through to the service path.
                String string = Settings.Global.getString(((Context) this.data).getContentResolver(), "pps_oaid");
                if (!TextUtils.isEmpty(string)) {
                    oaidCallback.onSuccess(string);
                    return;
                }
            } catch (Throwable ignored) {
            }
        }
        // Probing runs only while no provider package is stored; values is null on the first call
        // for a Context-built instance.
        if (TextUtils.isEmpty((String) this.values)) {
            Context context = (Context) this.data;
            boolean supported = false;
            if (context != null) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    if (findPackageInfo(packageManager, "com.huawei.hwid") != null) {
                        this.values = "com.huawei.hwid";
                        supported = true;
                    } else if (findPackageInfo(packageManager, "com.huawei.hwid.tv") != null) {
                        this.values = "com.huawei.hwid.tv";
                        supported = true;
                    } else {
                        // The last candidate is stored before its check, so it stays in values
                        // even when it is not installed and the call ends in onError.
                        this.values = "com.huawei.hms";
                        if (findPackageInfo(packageManager, "com.huawei.hms") != null) {
                            supported = true;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            // Also reached when the package lookup throws, since the caught exception leaves
            // supported false.
            if (!supported) {
                oaidCallback.onError("not support");
                return;
            }
        }
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage((String) this.values);
        // The intent is limited to the stored package, and the callback plus a resolver holding
        // this instance go to the binding helper.
        OaidServiceConnection.bindOaidService((Context) this.data, intent, oaidCallback, new OaidBinderResolver(this));
    }

    @Override
    public byte[] getBytes() {
        // Returns data cast to a byte array: null on a no-arg-built instance, and meaningful only
        // when data was set to bytes.
        return (byte[]) this.data;
    }

    /**
     * Turns NameNotFoundException into null so callers test installation with a null check; flags
     * 0 asks for no extra package details.
     */
    private static PackageInfo findPackageInfo(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
