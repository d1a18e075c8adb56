/*
 * Holds the mutable state of one image request: its options, URI, creation time, progress, HTTP
 * statistics, event list and MIME type.
 */
package image.metrics;

import android.net.Uri;
import android.os.SystemClock;

import com.velbeno.image.network.ImageHttpStatistics;

import java.util.ArrayList;

import app.imageoptions.ImageOptions;

public final class ImageRequestInfo {
    public final ImageOptions request;
    public final Uri uri;
    public final long createTime;
    public boolean cancelled;
    public boolean finished;
    public long lastUpdateTime;
    public float progress;
    public ImageHttpStatistics statistics;
    public final ArrayList<String> events = new ArrayList();
    public String mimeType;

    public final Uri getUri() {
        // Content-scheme URIs are hidden, so this returns null for them just as for a missing URI.
        return this.uri != null && !app.connection.Intrinsics.areEqual(this.uri.getScheme(), "content") ? this.uri : null;
    }

    public ImageRequestInfo(ImageOptions options, Uri imageUri) {
        this.request = options;
        this.uri = imageUri;
        // lastUpdateTime starts equal to createTime, both read from the since-boot clock, which
        // wall-clock changes do not shift.
        this.createTime = SystemClock.elapsedRealtime();
        this.lastUpdateTime = this.createTime;
        this.statistics = new ImageHttpStatistics();
        this.progress = 0.01F;
    }
}
