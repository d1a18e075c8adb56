package image.metrics;

import com.velbeno.image.ImageConfig;

import logging.LogFacade;

/**
 * The app's own image-metrics reporter, registered first by ForwardingImageMetricsReporter: it
 * writes each report to the app log.
 */
public final class GameConfigManager implements ImageConfig.MetricsReporter {
    public static final GameConfigManager INSTANCE = new GameConfigManager();

    private GameConfigManager() {
    }

    @Override
    public void report(String str) {
        LogFacade.info("ImageMetrics", str);
    }
}
