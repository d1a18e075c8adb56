/*
 * Alliance logger variant that samples at ratio 1.0 and logs under the tag CommonAdLogger.
 */
package com.kwai.network.core;

/**
 * @Description: 通用联盟打点日志
 */
public class CommonAdLogger extends AllianceLogger {

    @Override
    public float getDefaultRatio() {
        return 1.0f;
    }

    @Override
    public String getLogTag() {
        return "CommonAdLogger";
    }
}
