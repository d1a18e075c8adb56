/*
 * Describes one load and supplies load ids from a counter shared across the process. The shorter
 * constructor always stores an empty header map, and the longer one keeps the map it is given. The
 * response headers are the only value these constructors store.
 */
package app.media2;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class LoadEventInfo {

    public static final AtomicLong idCounter = new AtomicLong();
    public final Map<String, List<String>> responseHeaders;

    public static long nextId() {
        // Returns the current value and then increments it atomically, so concurrent callers get
        // distinct ids starting at 0.
        return idCounter.getAndIncrement();
    }

    public LoadEventInfo(long taskId, DataSpec dataSpec, long elapsedTime) {
        Uri uri = dataSpec.uri;
        Map<String, List<String>> map = Collections.emptyMap();
        responseHeaders = map;
    }

    public LoadEventInfo(long taskId, DataSpec dataSpec, Uri uri, Map<String, List<String>> map, long elapsedTime, long duration, long bytesLoaded) {
        responseHeaders = map;
    }
}
