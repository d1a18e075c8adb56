package com.kwai.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.standin.AdNetworkStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The SDK's init starts its crash collector: a launch report, then each uncaught crash is reported before the app's handler runs. */
@RunWith(RobolectricTestRunner.class)
public class CrashCollectorTest {
    @Test
    public void uncaughtCrashIsReportedThenHandedOn() {
        List<Throwable> handed = new ArrayList<>();
        Thread.UncaughtExceptionHandler appHandler = (t, e) -> handed.add(e);
        Thread.setDefaultUncaughtExceptionHandler(appHandler);
        try {
            KwaiAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().appId("app").build());
            AdNetworkStandIn network = (AdNetworkStandIn) ServiceManager.get(ReportService.class);
            assertEquals(1, network.sent.size());
            assertEquals(ApiUrls.eventLogUrl, network.sent.get(0).getUrl());

            RuntimeException crash = new IllegalStateException("ad view broke");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(2, network.sent.size());
            assertTrue(((BaseJsonRequest) network.sent.get(1)).getBody().contains("ad view broke"));
            assertEquals(1, handed.size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
