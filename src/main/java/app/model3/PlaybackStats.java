/*
 * Per-photo playback and network figures written under short JSON keys. The fields are private and
 * have no accessors, so Gson reaches them by reflection, and @SuppressWarnings("unused") keeps
 * tools from flagging them.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
@SuppressWarnings("unused")
public final class PlaybackStats {

    /**
     * 请求Feed接口的序号
     */
    @SerializedName("rn")
    private int responseIndex;

    /**
     * 请求返回后在Feed里的位置
     */
    @SerializedName("ri")
    private int responsePosition;

    /**
     * photo id
     */
    @SerializedName("id")
    private String photoId;

    /**
     * 下载速度
     */
    @SerializedName("nsd")
    private long netSpeed;

    /**
     * 滑动的序号
     */
    @SerializedName("si")
    private int slideIndex;

    /**
     * 信号强度
     */
    @SerializedName("ss")
    private int signalStrength;

    @SerializedName("xtr")
    private double xtr;

    @SerializedName("vtr")
    private double vtr;

    /**
     * The durations from here through totalDuration are longs, and this class fixes no unit for
     * them.
     */
    @SerializedName("ecd")
    private long expectCachedDuration;

    @SerializedName("cd")
    private long cachedDuration;

    @SerializedName("ig")
    private long insertGapDuration;

    @SerializedName("pd")
    private long playDuration;

    @SerializedName("td")
    private long totalDuration;

    /**
     * netScore is an int and predictScore is a double, and neither is bounded here.
     */
    @SerializedName("nse")
    private int netScore;

    @SerializedName("ps")
    private double predictScore;
}
