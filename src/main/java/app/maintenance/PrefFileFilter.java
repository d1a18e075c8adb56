/*
 * Deletion predicate for the MMKV root that also clears stores as it answers. A name is deletable
 * unless it is in KEEP_FILES or contains _switches or _abtest, case-sensitively. For a deletable
 * name not ending in .crc, the store of that name is opened and, if it is MMKV, cleared before its
 * files are removed.
 */
package app.maintenance;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.DeviceInfo2;
import com.tencent.mmkv.MMKV;
import kotlin.text.StringsKt;
import prefs.PrefsProvider;

public final class PrefFileFilter implements kotlin.jvm.functions.Function1 {

    public static final PrefFileFilter INSTANCE = new PrefFileFilter();

    @Override
    public final Object invoke(Object o) {
        String name = (String) o;
        boolean isInWhitelist = CleanUpHelper.KEEP_FILES.contains(name);
        // Example: user_abtest returns false and is kept; feed.crc returns true and is deleted
        // without any store being opened.
        boolean isDeletable = !isInWhitelist && !StringsKt.contains(name, "_switches", false) && !StringsKt.contains(name, "_abtest", false);
        if (isDeletable && !StringsKt.endsWith(name, ".crc", false)) {
            try {
                SharedPreferences sp = PrefsProvider.obtain(DeviceInfo2.application, name,
                        Context.MODE_PRIVATE);

                if (sp instanceof MMKV) {
                    MMKV favorite = (MMKV) sp;
                    favorite.clear();
                }
            } catch (Throwable ignore) {
            }
        }
        return isDeletable;
    }

}
