package app.maintenance;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.DeviceInfo2;
import prefs.MmkvPreferences;
import storage.PrefsProvider;

public final class PrefFileFilter implements kotlin.jvm.functions.Function1 {

    public static final PrefFileFilter INSTANCE = new PrefFileFilter();

    @Override
    public final Object invoke(Object o) {
        String name = (String) o;
        boolean isInWhitelist = CleanUpHelper.KEEP_FILES.contains(name);
        // A name is deletable only if it is absent from KEEP_FILES and both the _switches and
        // _abtest checks are false.
        boolean isDeletable = !isInWhitelist && !fa0.m_2.g0(name, "_switches", false, 2) && !fa0.m_2.g0(name, "_abtest", false, 2);
        // Also clears the store's contents for deletable names that do not pass the .crc check.
        // Failures are ignored.
        if (isDeletable && !fa0.k_2.V(name, ".crc", false, 2)) {
            try {
                SharedPreferences sp = PrefsProvider.getPreferences(DeviceInfo2.appContext, name,
                        Context.MODE_PRIVATE);

                if (sp instanceof MmkvPreferences) {
                    MmkvPreferences favorite = (MmkvPreferences) sp;
                    favorite.clear();
                }
            } catch (Throwable ignore) {
            }
        }
        // The return value alone decides deletion, whether or not clearing succeeded.
        return isDeletable;
    }

}
