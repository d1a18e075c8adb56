/*
 * An AllianceLogger variant for media player events, with the params-monitor type, a default ratio
 * of 1.0 and the tag "Alliance-MediaPlayer".
 */
package com.kwai.network.core;

public class MediaPlayerLogger extends AllianceLogger {
    @Override
    public AdType getAdType() {
        return AdType.PARAMS_MONITOR;
    }

    @Override
    public float getDefaultRatio() {
        return 1.0F;
    }

    @Override
    public String getLogTag() {
        return "Alliance-MediaPlayer";
    }
}
