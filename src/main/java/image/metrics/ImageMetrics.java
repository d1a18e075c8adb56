/*
 * Holds timing, size, cache and retry figures for one image request, tied to its RequestHostInfo
 * owner; most numeric fields start at -1 to mark them as not yet recorded.
 */
package image.metrics;

import com.velbeno.image.network.ImageHttpStatistics;

import java.util.List;

public class ImageMetrics {
    public final RequestHostInfo owner;
    public long queueTime = -1L;
    public long decodeStartTime = -1L;
    public long decodeEndTime = -1L;
    public long fetchTime = -1L;
    public int resultCode = -1;
    public long startTime = -1L;
    public long endTime = -1L;
    public int cacheLevel = -1;
    public long encodedSize = -1L;
    public long decodedSize = -1L;
    public int retryCount = -1;
    public int priority = 1;
    public List<ImageHttpStatistics> httpStatistics;

    public ImageMetrics(RequestHostInfo hostInfo) {
        this.owner = hostInfo;
    }

    /**
     * Gives -1 unless both ends are set; for example, start 100 and end 350 yield 250.
     */
    public long getDuration() {
        return this.startTime != -1L && this.endTime != -1L ? this.endTime - this.startTime : -1L;
    }
}
