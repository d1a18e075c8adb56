package com.velbeno.gifshow.zygote.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import app.api.ApiServiceFactory;
import app.log.LogHolder;
import app.reflect3.PushApiHolder;
import app.testconfig.TestConfig;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.kuaishou.android.security.KSecurity;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.BaseInitTask;
import com.velbeno.gifshow.init.tasks.InitTasksStartupTest;
import com.velbeno.gifshow.init.tasks.NetworkPreInitTask;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.backend.LocalBackend;

/**
 * The push service, found from the manifest as the push client finds it, shows a delivered message
 * as a notification and binds a new token on the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class KwaiFirebaseMessagingServiceTest {
    private LocalBackend mBackend;
    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = mApp;
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    }

    @After
    public void tearDown() {
        if (mBackend != null) {
            mBackend.stop();
        }
    }

    private Service startService(Intent intent) throws Exception {
        List<ResolveInfo> found = mApp.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(mApp.getPackageName()), 0);
        assertEquals(KwaiFirebaseMessagingService.class.getName(), found.get(0).serviceInfo.name);
        Class<? extends FirebaseMessagingService> type =
                Class.forName(found.get(0).serviceInfo.name).asSubclass(FirebaseMessagingService.class);
        // firebase-messaging hands each intent it queued for the service to handleIntent; no push
        // service delivers on this host, so the test hands the intent on as that queue would
        FirebaseMessagingService service = Robolectric.buildService(type).create().get();
        service.handleIntent(intent);
        return service;
    }

    @Test
    public void deliveredMessageIsShown() throws Exception {
        // As LoggingInitTask starts it: the arrival of each message is logged before it is shown.
        LogManagerHolder.logManager.init(mApp, new LogConfigurationImpl(), mApp, true, false);
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE));
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("id", "p1").putExtra("server_key", "{\"k\":1}")
                .putExtra("title", "Daily bonus").putExtra("body", "Come back")
                .putExtra("uri", "arcadeapp://game?gameId=3");
        startService(intent);
        for (int i = 0; i < 250 && notifications.size() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Daily bonus", shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("arcadeapp://game?gameId=3",
                shadowOf(shown.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void newTokenIsBound() throws Exception {
        mBackend = new LocalBackend();
        TestConfig.getPrefs().edit().putString("test_idc", mBackend.hostAndPort()).commit();
        KSecurity.Initialize(mApp, "app", "app-key", "KWAI_COINGAME", "did", null);
        // as the start-up graph runs it: the network pre-init sets up the app's API services
        scheduler.AppContextHolder.tasks.clear();
        scheduler.AppContextHolder.tasksPrepared = false;
        BaseInitTask.dependencies.clear();
        Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
        graph.put(NetworkPreInitTask.INSTANCE, new DependencyTask[0]);
        InitTasksStartupTest.runGraph(graph);
        for (int i = 0; i < 100 && NetworkPreInitTask.INSTANCE.state != 2; i++) {
            Thread.sleep(20);
        }
        SharedPreferences prefs = (SharedPreferences) LogHolder.preferences.getValue();
        // one process per test run: services made for an earlier test's backend are dropped
        PushApiHolder.service = null;
        Field services = ApiServiceFactory.class.getDeclaredField("SERVICES");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(null)).clear();

        startService(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-new-9"));
        for (int i = 0; i < 250 && !"fcm-new-9".equals(prefs.getString("sp_push_register_token", null)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("fcm-new-9", mBackend.pushTokens().get("firebase"));
        assertEquals("fcm-new-9", prefs.getString("sp_push_register_token", null));
    }
}
