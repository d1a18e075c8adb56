/*
 * Reports live checking as unsupported: the check always returns false, whatever listener is
 * passed.
 */
package app.live;

import com.velbeno.gifshow.api.live.LiveCheckListener;

/**
 * 直播检测工具类
 */
public final class LiveCheckUtils {
    public static boolean isLiveCheckSupported(LiveCheckListener listener) {
        return false;
    }
}
