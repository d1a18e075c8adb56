/*
 * Opens the URL in OpenCctParams from the current activity with an ACTION_VIEW intent that carries
 * Custom Tabs extras, then logs a "cct_use" event. isCustomTabsSupported checks whether the
 * hard-coded com.android.chrome package offers the Custom Tabs service. openInCustomTab calls it
 * twice: once to decide whether to pin the intent to that package, and once for the log's "enable"
 * flag. When there is no current activity, nothing is launched or logged.
 */
package app.browser;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.velbeno.gifshow.fragment.NewProgressFragment;
import com.velbeno.gifshow.log.LogManagerHolder;

import app.device.DeviceInfo2;

import app.model3.OpenCctParams;

import compat.ColorResources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomTabsLauncher {
    /**
     * Created empty in the constructor and final, so observers can subscribe from construction on.
     */
    public final MutableLiveData<Integer> navigationState;

    /**
     * True only when the package manager finds at least one Custom Tabs service inside the
     * hard-coded package. A null or empty result means false.
     */
    public final boolean isCustomTabsSupported() {
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        serviceIntent.setPackage("com.android.chrome");
        Collection resolveInfo = DeviceInfo2.getInstance().getContext().getPackageManager().queryIntentServices(serviceIntent, 0);
        return resolveInfo != null && !resolveInfo.isEmpty();
    }

    /**
     * The code-to-name table for events 1 to 6 and the indeterminate, cancelable progress fragment
     * are both locals, so only navigationState outlives the constructor.
     */
    public CustomTabsLauncher() {
        HashMap strs;
        this.navigationState = new MutableLiveData<>();

        strs = new HashMap();
        NewProgressFragment progressFragment = new NewProgressFragment();
        strs.put(Integer.valueOf(1), "NAVIGATION_STARTED");
        strs.put(Integer.valueOf(2), "NAVIGATION_FINISHED");
        strs.put(Integer.valueOf(3), "NAVIGATION_FAILED");
        strs.put(Integer.valueOf(4), "NAVIGATION_ABORTED");
        strs.put(Integer.valueOf(5), "TAB_SHOWN");
        strs.put(Integer.valueOf(6), "TAB_HIDDEN");
        progressFragment.setIndeterminate(true);
        progressFragment.setCancelable(true);
    }

    /**
     * JSONException can only come from building the log object, which happens after the activity
     * has already been started.
     */
    public final void openInCustomTab(OpenCctParams openCctParams) throws JSONException {
        Bundle colorScheme;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false); //Setting whether the share option should appear
        // Browsers treat an intent as a Custom Tabs request when the session extra is present,
        // even with a null binder. The check keeps a session that is already there.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle customTabsBundle = new Bundle();
            customTabsBundle.putBinder("android.support.customtabs.extra.SESSION", null); //Setting the CustomTabs session
            intent.putExtras(customTabsBundle);
        }

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true); //support Instant Apps
        colorScheme = new Bundle();
        intent.putExtras(colorScheme);

        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 2); //ShareState.OFF

        // When the package offers no service, setPackage is skipped and the system may resolve the
        // intent to any handler of the URL.
        if (isCustomTabsSupported()) {
            intent.setPackage("com.android.chrome");
        }

        FragmentActivity mainActivity = DeviceInfo2.getInstance().getCurrentActivity();
        // Without a current activity the method returns quietly: no launch and no log.
        if (mainActivity != null) {
            intent.setData(Uri.parse(openCctParams.url));
            ColorResources.ActivityStarter.startActivity(mainActivity, intent, null);
            JSONObject cctLog = new JSONObject();
            // Queries the services again, so the flag reflects what is installed at the time of
            // logging.
            cctLog.put("enable", isCustomTabsSupported());

            // 获取支持cct的浏览器packagenames
            StringBuilder browser = new StringBuilder();
            PackageManager pm = DeviceInfo2.getApplication().getPackageManager();
            // The URL is only a probe for listing every app that can view https links.
            Intent httpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
            List<ResolveInfo> httpApps = pm.queryIntentActivities(httpIntent, 0);
            ArrayList<ResolveInfo> cctApps = new ArrayList<ResolveInfo>();
            for (ResolveInfo app : httpApps) {
                Intent intentCct = new Intent();
                intentCct.setAction("android.support.customtabs.action.CustomTabsService");
                intentCct.setPackage(app.activityInfo.packageName);
                // An app counts as capable when the service action resolves inside its own
                // package. A null result leaves it out.
                ResolveInfo cct = pm.resolveService(intentCct, 0);
                if (cct != null) {
                    cctApps.add(app);
                    String packageName = app.activityInfo.packageName;
                }
            }
            // Each package name is followed by a dot, e.g. apps a.b and c.d give "a.b.c.d.". When
            // no app qualifies, the value is an empty string.
            for (ResolveInfo cctApp: cctApps) {
                browser.append(cctApp.activityInfo.packageName);
                browser.append(".");
            }
            cctLog.put("browser", browser.toString());
            LogManagerHolder.logManager.logCustomEvent("cct_use", cctLog.toString());
        }

    }
}
