package app.device;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.env.Environment;

public interface HostInterface {

    Activity getTopActivity();

    Environment getEnvironment();

    Application getApplication();

    void initWebView(WebView webView);

    KeyValue getDeviceInfo();

    KeyValue getTokenInfo();

    KeyValue getSessionInfo();

    boolean isLoggedIn();

    String getUserId();

    KeyValue getUserInfo();

    boolean isCompatMode();

    /** Whether the code runs inside the app itself (as here) rather than embedded in another host. */
    default boolean isHostApp() {
        return true;
    }

    boolean isDebugMode();

    String getAppVersion();

    /** The id the launch report knows this install by: the device id. */
    default String getVid() {
        return getDeviceId();
    }

    String getDeviceId();

    /** The kind of the device id: "ANDROID_UNKNOWN" while none is known, else an Android id. */
    default String getDeviceIdType() {
        String id = getDeviceId();
        return id == null || id.isEmpty() || "ANDROID_UNKNOWN".equals(id) ? "ANDROID_UNKNOWN" : "ANDROID_ID";
    }

    Resources getWrappedResources(Resources resources, Context context);

    boolean checkActivity(Activity activity);

    FragmentActivity getFragmentActivity();

    /**
     * The current activity under the name most callers use: the same as getFragmentActivity().
     */
    default FragmentActivity getCurrentActivity() {
        return getFragmentActivity();
    }

    /**
     * A plain mutable pair; either field may be null.
     */
    class KeyValue {
        public String key;
        public String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
