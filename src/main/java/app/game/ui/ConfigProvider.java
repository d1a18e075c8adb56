/*
 * Kotlin Function0 whose kind, fixed at construction, selects what invoke builds; the four shared
 * instances cover kinds 0 to 3. LoadingOverlayView wraps POPUP_CONFIG in a lazy, so that value is
 * built once, on first use.
 */
package app.game.ui;

import com.kwai.video.devicepersona.config.DeviceConfigManager;

import app.network2.ApiConfig;
import kotlin.Pair;
import app.device.DeviceInfo2;
import app.popup.PopupManager;
import app.queue.PopupQueue;
import app.slide.SlideConfig;
import app.util.DevicePerformance;

public final class ConfigProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public static final ConfigProvider POPUP_CONFIG = new ConfigProvider(0);
    public static final ConfigProvider API_HOST = new ConfigProvider(1);
    public static final ConfigProvider SLIDE_ACCELERATE_RATIO = new ConfigProvider(2);
    public static final ConfigProvider PERFORMANCE_LEVEL = new ConfigProvider(3);

    public ConfigProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                com.kwai.library.widget.popup.common.PopupManager.Callbacks popupBuilder = new com.kwai.library.widget.popup.common.PopupManager.Callbacks();
                // Kind 0 puts a new popup manager, with its own fresh queues, into the callbacks
                // object as its listener.
                popupBuilder.listener = new PopupManager(new PopupQueue(), new app.bubble.BubbleQueueManager());
                return popupBuilder;
            case 1:
                ApiConfig apiConfig = ApiConfig.INSTANCE;
                // Kind 1 returns the same constant string on every call.
                return "kwaipro.api_s";
            case 2:
                SlideConfig slideConfig = SlideConfig.INSTANCE;
                float defaultAccelerateRatio = 2.0f;
                // Kind 2 reads the stored ratio only for a logged-in host and otherwise returns
                // 2.0; a stored value that is not a number makes parseFloat throw
                // NumberFormatException.
                if (DeviceInfo2.getHostInterface().isLoggedIn()) {
                    String ratioValue = app.testconfig.TestConfig.getPrefs().getString("KEY_SLIDE_ACCELERATE_RADIO", "2");
                    defaultAccelerateRatio = Float.parseFloat(ratioValue);
                }
                return Float.valueOf(defaultAccelerateRatio);
            default:
                DevicePerformance devicePerformance = DevicePerformance.INSTANCE;
                int configLevel = DeviceConfigManager.Holder.INSTANCE.getInt("slidePerformanceDeviceLevel");
                // Any other kind: a config level of 0 or more wins, flagged true only for levels 0
                // and 1, so level 2 gives (false, 2). Otherwise a stored level other than -1 is
                // returned as stored. Otherwise the high-performance check gives (true, -2) or
                // (false, -1).
                Pair<?, ?> result = configLevel > -1 ?
                        new Pair<>(configLevel == 0 || configLevel == 1, Integer.valueOf(configLevel)) :
                        ((Number) DevicePerformance.getStoredLevel().getSecond()).intValue() != -1 ?
                                new Pair<>(DevicePerformance.getStoredLevel().getFirst(), DevicePerformance.getStoredLevel().getSecond()) :
                                DevicePerformance.isHighPerformance() ?
                                        new Pair<>(Boolean.TRUE, -2) :
                                        new Pair<>(Boolean.FALSE, -1);
                return result;
        }
    }
}
