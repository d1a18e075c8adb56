/*
 * Holds one Gson-mapped video track: a fixed type with mutable fps and duration, plus an index
 * that transient keeps out of JSON.
 */
package app.timeline;

import com.google.gson.annotations.SerializedName;

public final class VideoTrack {

    @SerializedName("type")
    private final  int    type;
    @SerializedName("fps")
    private        double fps;
    @SerializedName("duration")
    private        long   duration;
    public transient       int index;

    public final int getType() {
        return type;
    }

    public final double getFps() {
        return fps;
    }

    public final void setFps(double value) {
        fps = value;
    }

    public final long getDuration() {
        return duration;
    }

    public final void setDuration(long value) {
        duration = value;
    }

    /**
     * Only type is set here; fps and duration read 0 until a setter or Gson fills them in.
     */
    public VideoTrack(int type) {
        this.type = type;
    }
}
