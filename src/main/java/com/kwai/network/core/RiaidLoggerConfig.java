/*
 * AllianceLogger settings for the RIAID ad type: log tag "AllianceRIAIDLogger" and a default ratio
 * of 0.0001.
 */
package com.kwai.network.core;

public class RiaidLoggerConfig extends AllianceLogger {
    @Override
    public String getLogTag() {
        return "AllianceRIAIDLogger";
    }

    @Override
    public AdType getAdType() {
        return AdType.RIAID;
    }

    @Override
    public float getDefaultRatio() {
        return 1.0E-4f;
    }
}
