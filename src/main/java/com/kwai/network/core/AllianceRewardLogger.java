/*
 * Logger configured for the NEO_VIDEO ad type, with default ratio 1.0 and the tag
 * AllianceRewardCustomerLogger.
 */
package com.kwai.network.core;

public class AllianceRewardLogger extends AllianceLogger {
    @Override
    public AdType getAdType() {
        return AdType.NEO_VIDEO;
    }

    @Override
    public float getDefaultRatio() {
        return 1.0f;
    }

    @Override
    public String getLogTag() {
        return "AllianceRewardCustomerLogger";
    }
}
