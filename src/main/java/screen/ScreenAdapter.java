package screen;

import display.ScreenMetrics;

/**
 * Adapts sizes to the screen with the metrics its provider gives (the real screen's, set at start).
 */
public final class ScreenAdapter {

    public static final class Holder {
        public static final ScreenAdapter INSTANCE = new ScreenAdapter();
    }

    public volatile ScreenMetrics metricsProvider;
}
