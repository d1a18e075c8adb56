package com.kwai.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.standin.AdNetworkStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The SDK's library process: the crash collector (a launch report, then each uncaught crash reported before the app's handler) and the image loader. */
@RunWith(RobolectricTestRunner.class)
public class LibInitProcessTest {
    @Test
    public void uncaughtCrashIsReportedThenHandedOn() {
        List<Throwable> handed = new ArrayList<>();
        Thread.UncaughtExceptionHandler appHandler = (t, e) -> handed.add(e);
        Thread.setDefaultUncaughtExceptionHandler(appHandler);
        try {
            // No events left from earlier tests make up a batch of ten that goes to the same server.
            ApmReportManager.cache.clear();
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

    @Test
    public void imageLoaderIsSetUpAndItsServiceGivesFreshOptions() {
        KwaiAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().appId("app").build());
        assertTrue(ImageLoader.getInstance().isInited());
        ResourceLoadComparator first = ServiceManager.get(ResourceLoadComparator.class);
        ResourceLoadComparator second = ServiceManager.get(ResourceLoadComparator.class);
        assertNotSame(first, second);
        assertTrue(first.get() instanceof BitmapConfigProvider.Options);
        assertNotSame(first.get(), first.get());
    }
}
