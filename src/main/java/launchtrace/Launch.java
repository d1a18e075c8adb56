package launchtrace;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The launch's current stage and the time each named stage was reached.
 */
public final class Launch {
    public static volatile int stage;
    public static final StageRecorder recorder = new StageRecorder();

    private Launch() {
    }

    /** Records the time of the stage named in stageName. */
    public static final class StageRecorder {
        public volatile String stageName;
        public final Map<String, Long> stageTimes = new LinkedHashMap<>();

        public synchronized void record() {
            stageTimes.put(stageName, SystemClock.elapsedRealtime());
        }
    }
}
