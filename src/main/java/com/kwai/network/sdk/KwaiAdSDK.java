package com.kwai.network.sdk;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.core.AdConfigHolder;
import com.kwai.network.core.AdEventConfig;
import com.kwai.network.core.AdEventTracker;
import com.kwai.network.core.AdLoaderManagerImpl;
import com.kwai.network.core.EventSink;
import com.kwai.network.core.ExecutorFactory;
import com.kwai.network.core.ExecutorProvider;
import com.kwai.network.core.FeatureInitProcess;
import com.kwai.network.core.FeatureSwitch;
import com.kwai.network.core.GameConfigManager;
import com.kwai.network.core.InitParams;
import com.kwai.network.core.InitRecoverProcess;
import com.kwai.network.core.LibInitProcess;
import com.kwai.network.core.ProcessChain;
import com.kwai.network.core.ReportFactory;
import com.kwai.network.core.ReportService;
import com.kwai.network.core.RewardAdService;
import com.kwai.network.core.RewardApi;
import com.kwai.network.core.SdkInitCallbackHandler;
import com.kwai.network.core.ThreadExecutor;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.standin.AdNetworkStandIn;

import java.util.Arrays;

/**
 * Entry point of the ad SDK: hands out the loader manager, whose loaders find the ad services
 * that the SDK's init registers.
 */
public final class KwaiAdSDK {
    private static final KwaiAdLoaderManager sLoaderManager = new AdLoaderManagerImpl();

    private KwaiAdSDK() {
    }

    /**
     * Keeps the config and the app context for the SDK's helpers, registers the feature switch, the ad
     * network's report service, the reward service, the event sink and the executor provider, starts the event tracker (events queued before it go out
     * then), then runs the init chain
     * (the library process starts the crash collector, the recover process runs only in safe mode, the feature process registers the interstitial service); its end tells the config's
     * callback whether init succeeded.
     */
    public static void init(Context context, SdkConfig config) {
        GameConfigManager.sdkConfig = config;
        GameConfigManager.appContext = context.getApplicationContext();
        ExecutorFactory.context = GameConfigManager.appContext;
        AdNetworkStandIn network = new AdNetworkStandIn();
        ServiceManager.register(FeatureSwitch.class, network);
        ServiceManager.register(ReportService.class, network);
        ServiceManager.register(RewardApi.Service.class, new RewardAdService());
        ServiceManager.register(EventSink.class, new ReportFactory());
        ServiceManager.register(ExecutorProvider.class, new ThreadExecutor());
        AdEventTracker.getInstance().start(new AdEventConfig(), null, false, false);
        AdConfigHolder holder = new AdConfigHolder(GameConfigManager.appContext, config);
        new ProcessChain(new InitParams(holder), Arrays.asList(new LibInitProcess(), new InitRecoverProcess(), new FeatureInitProcess()),
                new SdkInitCallbackHandler(config != null ? config.ksInitCallback : null)).start();
    }

    public static KwaiAdLoaderManager getKwaiAdLoaderManager() {
        return sLoaderManager;
    }
}
