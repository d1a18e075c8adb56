package compat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * The support library's context helpers under the names the app's callers use: permission checks,
 * starting an activity, the external folders and the device-protected storage context; each hands
 * on to ContextCompat.
 */
public final class ColorResources {

    private ColorResources() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** The same check as checkSelfPermission. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** Starting an activity with options. */
    public static final class ActivityStarter {
        private ActivityStarter() {
        }

        public static void startActivity(Context context, Intent intent, Bundle options) {
            ContextCompat.startActivity(context, intent, options);
        }
    }

    /** The app's folders on every external storage volume. */
    public static final class ExternalDirs {
        private ExternalDirs() {
        }

        public static File[] getExternalFilesDirs(Context context, String type) {
            return ContextCompat.getExternalFilesDirs(context, type);
        }

        public static File[] getExternalCacheDirs(Context context) {
            return ContextCompat.getExternalCacheDirs(context);
        }
    }

    /** The device-protected storage context (API 24+). */
    public static final class StorageContexts {
        private StorageContexts() {
        }

        public static Context createDeviceContext(Context context) {
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
    }
}
