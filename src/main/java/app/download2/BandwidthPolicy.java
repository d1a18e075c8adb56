/*
 * Derives a video bitrate from the downstream throughput that NetworkQualityEstimator reports, and
 * decides whether the network counts as weak. Both methods read the same estimate, and the public
 * static limits can be changed at runtime to retune the result.
 */
package app.download2;

import android.content.Context;

import com.kuaishou.aegon.netcheck.NetworkQualityEstimator;
import com.velbeno.gifshow.init.utils.NetworkUtils2;

public class BandwidthPolicy {
    // 视频最大码率, 负值视为不限
    public static int maxBitrateKbps = 4000;
    // 视频最低码率
    public static int minBitrateKbps = 600;
    // 码率优先采用可用带宽的比例
    public static float bandwidthRatio = 0.2F;
    // 弱网阈值
    public static int lowThresholdKbps = 1500;

    /**
     * 根据可用带宽计算目标码率
     * */
    public static int getTargetBitrateKbps() {
        // 计算可用带宽
        int bandwidth = NetworkQualityEstimator.c().downstreamThroughputKbps;
        if (bandwidth < 0) {
            // 如果无法获取可用带宽, 则取默认值
            return 1200;
        }
        // 否则根据带宽占比上限计算
        bandwidth = (int) (bandwidth * bandwidthRatio);
        // 获取最大码率
        int maxBitrate = maxBitrateKbps;
        if (maxBitrate < 0) {
            maxBitrate = Integer.MAX_VALUE;
        }
        // Throughput is already non-negative here, so the product is negative only when
        // bandwidthRatio is negative; that case counts as unlimited and ends at maxBitrate.
        if (bandwidth < 0) {
            bandwidth = Integer.MAX_VALUE;
        }
        // 获取最低码率
        int minBitrate = minBitrateKbps;
        if (bandwidth < minBitrate) {
            bandwidth = minBitrate;
        }
        // The minimum is applied before the maximum, so if minBitrateKbps is set above a
        // non-negative maxBitrateKbps, the maximum wins.
        if (bandwidth > maxBitrate) {
            bandwidth = maxBitrate;
        }
        return bandwidth;
    }

    /**
     * 判断是否处于弱网环境
     * @return true - 网络环境较差 | false - 网络环境较好
     * */
    public static boolean isPoorNetwork() {
        Context context = DownloadGlobals.instance.context;
        // With no context the connectivity check is skipped and the decision rests only on the
        // throughput estimate.
        if (context != null) {
            // 判断是否无网络
            if (!NetworkUtils2.isNetworkConnected(context) && NetworkQualityEstimator.d() <= 0) {
                return true;
            }
        }
        int bandwidth = NetworkQualityEstimator.c().downstreamThroughputKbps;
        if (bandwidth < 0) {
            // 无法获取可用带宽时不视为弱网
            return false;
        }
        // The threshold itself counts as weak: exactly 1500 kbps returns true, 1501 returns false.
        if (bandwidth > lowThresholdKbps) {
            return false;
        }
        // 视为弱网络
        return true;
    }
}
