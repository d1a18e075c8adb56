package heartbeatlimit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.protobuf.nano.MessageNano;

import heartbeat.HeartBeatManager;
import heartbeat.HeartBeatDegradeConfig;
import logsdk.LogRuntimeConfig;

/**
 * The heart beat degrade rules: types the configuration turns off, and the foreground-only limit.
 */
public final class HeartBeatLimits {
    private HeartBeatLimits() {
    }

    public static boolean isIntercepted(int type, String source, MessageNano message) {
        LogRuntimeConfig switches = HeartBeatManager.switches;
        HeartBeatDegradeConfig config = switches != null ? switches.getHeartBeatDegradeConfig() : null;
        if (config == null) {
            return false;
        }
        if (config.disabledTypes != null && config.disabledTypes.contains(type)) {
            return true;
        }
        return config.foregroundOnly
                && !ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
