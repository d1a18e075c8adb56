package bralera;

import com.velbeno.gifshow.minigame.tellefen.core.data.PerfReportConfig;

/**
 * The game perf report config, read from the remote config on first use; its options name the
 * config option each perf event was reported under.
 */
public final class PerfEventConfig {
    public final PerfReportConfig options = new PerfReportConfig();

    public static final class Holder {
        public static final PerfEventConfig INSTANCE = new PerfEventConfig();
    }
}
