package com.velbeno.gifshow.webview.yoda.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kwai.library.widget.popup.common.PopupManager;
import com.kwai.library.widget.popup.toast.ToastQueue;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.AppEnvImpl;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.core.KwaiActivityContext;
import com.velbeno.gifshow.init.tasks.PopupInitTask;
import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.device.DeviceInfo2;
import app.device.HostInterface;

/** The web page fragment the plugin hands out, mounted in a screen. */
@RunWith(RobolectricTestRunner.class)
public class OverseaWebFragmentTest {

    /** A download link tapped on the page tells the user with a toast instead of doing nothing. */
    @Test
    public void aDownloadLinkShowsAToast() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        appcontext.AppContextHolder.init(app);
        DeviceInfo2.application = app;
        // the start's popup task, for the toasts; it takes its first init only
        PopupManager.application = null;
        PopupInitTask.INSTANCE.execute();
        ToastQueue.instance.current = null;
        ToastQueue.instance.pending = null;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HalfPageParams params = new HalfPageParams();
        params.url = "https://h.example/game";
        OverseaWebFragment page = (OverseaWebFragment) PluginManager.get(WebViewPlugin.class).createWebFragment(params);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        shadowOf(page.webView).getDownloadListener()
                .onDownloadStart("https://h.example/rules.pdf", "ua", "", "application/pdf", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        TextView toast = activity.getWindow().getDecorView().findViewById(R.id.toast_text);
        assertNotNull(toast);
        assertEquals(activity.getString(R.string.a74), toast.getText().toString());
        // the toast goes before the next test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    }

    /** A video download link starts saving the file, asking for the media permission first. */
    @Test
    @SuppressWarnings("unchecked")
    public void aVideoDownloadLinkStartsTheSave() throws Exception {
        // Other tests bind their own host into the shared Singleton; this one runs on the app's.
        java.lang.reflect.Field field = Singleton.class.getDeclaredField("sInstances");
        field.setAccessible(true);
        Map<Class<?>, Object> instances = (Map<Class<?>, Object>) field.get(null);
        Object previous = instances.put(HostInterface.class, new AppEnvImpl());
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        appcontext.AppContextHolder.init(app);
        DeviceInfo2.application = app;
        PopupManager.application = null;
        PopupInitTask.INSTANCE.execute();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KwaiActivityContext.InstanceHolder.INSTANCE.trackActivity(activity);
        HalfPageParams params = new HalfPageParams();
        params.url = "https://h.example/game";
        OverseaWebFragment page = (OverseaWebFragment) PluginManager.get(WebViewPlugin.class).createWebFragment(params);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        shadowOf(page.webView).getDownloadListener()
                .onDownloadStart("https://h.example/clip.mp4", "ua", "", "video/mp4", 1);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(Manifest.permission.READ_MEDIA_VIDEO),
                List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        if (previous != null) {
            instances.put(HostInterface.class, previous);
        } else {
            instances.remove(HostInterface.class);
        }
    }
}
