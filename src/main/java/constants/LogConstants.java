package constants;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvInfo;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shared values of the file logger.
 */
public final class LogConstants {
    /** The logger's own settings file, opened on first use. */
    public static final Lazy<SharedPreferences> SETTINGS = LazyKt.lazy(
            () -> AppEnvInfo.INSTANCE.getContext().getSharedPreferences("obiwan_settings", Context.MODE_PRIVATE));

    private LogConstants() {
    }
}
