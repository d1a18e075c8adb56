/*
 * Reads ad switches from SwitchManager once, when the class is initialized, and exposes them
 * through getters on the singleton. Values do not change afterwards for the life of the process.
 * The two timeouts are configured in seconds and stored in milliseconds.
 */
package com.velbeno.gifshow.minigame.tellefen.core.data;

import com.dalrario.oversea.platform.kswitch.SwitchManager;

public final class ZtGameADConst {

    private ZtGameADConst() {
    }

    public static final ZtGameADConst INSTANCE = new ZtGameADConst();

    /**
     * The switch value is in seconds, with a default of 10, giving 10000 ms; a switch value of 5
     * gives 5000.
     */
    private static final long adTimeoutTime = SwitchManager.INSTANCE.getLong("gameADPreloadTimeout", 10L) * 1000L;

    /**
     * Defaults to 0 seconds, so 0 ms unless the switch is set.
     */
    private static final long adTimeoutTimeFirst = SwitchManager.INSTANCE.getLong("gameADFirstTimePreloadTimeout", 0L) * 1000L;


    /**
     * 是否需要finish 游戏Activity, 默认为true
     */
    private static final boolean isFinishActivityWhenInterstitialSuccess = SwitchManager.INSTANCE.getBoolean("isFinishActivityWhenInterstitialSuccess", true);

    /**
     * Defaults to false when the switch is absent.
     */
    private static final boolean isMoveGameActivityToFrontInGameProcess = SwitchManager.INSTANCE.getBoolean("isMoveGameActivityToFrontInGameProcess", false);

    public final long getAdTimeoutTime() {
        return adTimeoutTime;
    }

    public final long getAdTimeoutTimeFirst() {
        return adTimeoutTimeFirst;
    }

    public final boolean isFinishActivityWhenInterstitialSuccess() {
        return isFinishActivityWhenInterstitialSuccess;
    }

    public final boolean isMoveGameActivityToFrontInGameProcess() {
        return isMoveGameActivityToFrontInGameProcess;
    }
}
