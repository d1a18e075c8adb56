package androidx.navigation.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.torrotra.snaplaycoin.R;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.lib.ksnsc.NSCFacade;
import com.velbeno.utility.AppUtils2;

import java.io.File;

import app.runtime.IpcLogSink;
import app.splash.FrogStartupDisplayImageDescBean;

/**
 * App helpers the shrinker placed in a library package.
 */
public final class b_2 implements NSCFacade.NSCallback {

    /**
     * Whether the app is in the foreground: KwaiActivityContext sets it on each foreground and
     * background switch; the log builders read it.
     */
    public static volatile boolean I;

    /** The class values of the type are boxed as: Integer for int and so on; other types as they are. */
    public static Class V(Class type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    /** Makes the app's files and cache folders again where a clean-up removed them. */
    public static void N() {
        app.storage2.StoragePaths.filesDir.mkdirs();
        app.storage2.StoragePaths.cacheDir.mkdirs();
    }

    /**
     * Styleable of RoundedRelativeLayout: index 0 the clip flag, index 1 the corner radius.
     */
    public static final int[] w = R.styleable.RoundedRelativeLayout;

    /**
     * Whether a page cursor leads to a further page: a cursor that is empty or "no_more" ends the
     * list.
     */
    public static boolean z(String cursor) {
        return cursor != null && cursor.length() > 0 && !"no_more".equals(cursor);
    }

    /**
     * Deletes a file, or a directory with everything under it. Failures are left as they are.
     */
    public static void h(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                h(child);
            }
        }
        file.delete();
    }

    /**
     * Size in bytes of a file, or of all files under a directory.
     */
    public static long o(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += o(child);
            }
        }
        return size;
    }

    /**
     * The Android 5.0 inline hook's callback: its result is kept under the "QNH" config key, and a
     * result from 1000 up is reported as a caught exception.
     */
    @Override
    public void onResult(int code, String message) {
        IpcLogSink.putConfig("QNH", "hwk-21-" + code);
        if (code >= 1000) {
            CrashReporter.logException(message);
        }
    }

    /**
     * Sizes a start-up display view from its description: width and height in dp, each left as
     * it is while unset (Integer.MAX_VALUE).
     */
    public static void S(View view, FrogStartupDisplayImageDescBean desc) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        if (desc.width != Integer.MAX_VALUE) {
            params.width = AppUtils2.dip2px(view.getContext(), desc.width);
        }
        if (desc.height != Integer.MAX_VALUE) {
            params.height = AppUtils2.dip2px(view.getContext(), desc.height);
        }
        view.setLayoutParams(params);
    }
}
