package heartbeatlimit;

import com.google.protobuf.nano.MessageNano;

import app.core.AppServices;

/**
 * The heart beat degrade rules, under the name the log manager calls them by; the rules themselves
 * stand in {@link AppServices#shouldInterceptHeartBeat}.
 */
public final class HeartBeatLimits {
    private HeartBeatLimits() {
    }

    public static boolean isIntercepted(int type, String source, MessageNano message) {
        return AppServices.shouldInterceptHeartBeat(type, source, message);
    }
}
