package com.velbeno.gifshow.init.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.utility.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import abtest.AbTestConfig;
import app.device.DeviceInfo2;
import proto.StatPackage;

/** The rules the log manager reads from the app's configuration when it drops or sends events. */
@RunWith(RobolectricTestRunner.class)
public class LogConfigurationImplTest {
    private final LogConfigurationImpl mConfig = new LogConfigurationImpl();

    @Before
    public void setUp() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void blackListFollowsTheStoredListAndAnEmptyOneIsNone() {
        AbTestConfig.preferences.edit().putString("client_log_black_list", "game_open,pay").commit();
        assertEquals(Arrays.asList("game_open", "pay"), mConfig.getBlackList());

        AbTestConfig.preferences.edit().putString("client_log_black_list", "").commit();
        assertNull(mConfig.getBlackList());
    }

    @Test
    public void onlyHeartBeatVideoStatAndExceptionEventsAreSentAtOnce() {
        ClientLog.ReportEvent custom = new ClientLog.ReportEvent();
        custom.eventPackage = new ClientEvent.EventPackage();
        custom.eventPackage.customEvent = new ClientEvent.CustomEvent();
        ClientLog.ReportEvent crash = new ClientLog.ReportEvent();
        crash.eventPackage = new ClientEvent.EventPackage();
        crash.eventPackage.exceptionEvent = new ClientEvent.ExceptionEvent();
        ClientLog.ReportEvent beat = new ClientLog.ReportEvent();
        beat.statPackage = new StatPackage();
        beat.statPackage.heartBeatEvent = new ClientStat.HeartBeatEvent();

        assertFalse(mConfig.shouldForceReport(custom));
        assertFalse(mConfig.shouldForceReport(null));
        assertTrue(mConfig.shouldForceReport(crash));
        assertTrue(mConfig.shouldForceReport(beat));
    }

    @Test
    public void rawDeviceIdDropsTheAndroidPrefixOnlyBeforeAnId() {
        DeviceInfo2.osName = "ANDROID_abc";
        assertEquals("abc", mConfig.getRawDeviceId());
        DeviceInfo2.osName = "ANDROID_";
        assertEquals("ANDROID_", mConfig.getRawDeviceId());
        DeviceInfo2.osName = "";
        assertEquals("", mConfig.getRawDeviceId());
    }
}
