package com.velbeno.gifshow.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.device.DeviceInfo2;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import event.LogEvent;
import app.testconfig.TestConfig;
import standin.backend.LocalBackend;

/** Events logged through the log manager are stored and then sent to the log host in one batch. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {
    private LocalBackend mBackend;
    private ProxySelector mSavedProxy;

    @Before
    public void setUp() throws Exception {
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        mBackend = new LocalBackend();
        // The debug tools' test IDC turns the log host into the staging one; the device's proxy
        // setting takes plain HTTP to the stand-in backend.
        TestConfig.getPrefs().edit().putString("test_idc", mBackend.hostAndPort()).commit();
        String[] hostPort = mBackend.hostAndPort().split(":");
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1])));
        mSavedProxy = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(proxy);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void tearDown() {
        ProxySelector.setDefault(mSavedProxy);
        mBackend.stop();
    }

    /**
     * Logged before the device id is known, the event waits and goes out with the id; the log host
     * refuses the first upload, and the event stays in the store for the next one.
     */
    @Test
    public void loggedEventIsStoredAndUploaded() throws Exception {
        DeviceInfo2.osName = "";
        Application app = RuntimeEnvironment.getApplication();
        // As LoggingInitTask starts it.
        LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
        mBackend.failNext(500);
        LogManagerHolder.logManager.logCustomEvent("game_open", "slot_7", 0);
        // a click and a task event go in the same batch
        ClientEvent.ClickEvent click = new ClientEvent.ClickEvent();
        click.elementPackage = new ClientEvent.ElementPackage();
        click.elementPackage.action2 = "tap_play";
        LogManagerHolder.logManager.reportClickEvent(click);
        LogEvent task = LogEvent.create(7, 0);
        task.action2 = "share_done";
        LogManagerHolder.logManager.reportEvent(task);
        // The log thread retries every 250 ms of the clock until the id is there.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Thread.sleep(200);
        DeviceInfo2.osName = "ANDROID_late";

        for (int i = 0; i < 100 && mBackend.logs().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (i % 10 == 5) {
                ((LogManager) LogManagerHolder.logManager).report();
            }
        }

        assertEquals(1, mBackend.logs().size());
        assertEquals(2, mBackend.received().size());
        assertTrue(mBackend.received().get(0).body.contains("game_open"));
        LocalBackend.Received sent = mBackend.received().get(1);
        assertEquals("/rest/osa/log/client/collect", sent.path);
        assertTrue(sent.body.contains("game_open"));
        assertTrue(sent.body.contains("tap_play"));
        assertTrue(sent.body.contains("share_done"));
        assertTrue(sent.body.contains("slot_7"));
        assertTrue(sent.body.contains("ANDROID_late"));
    }
}
