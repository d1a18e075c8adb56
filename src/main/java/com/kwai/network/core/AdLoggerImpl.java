/*
 * Implements the ad log handler. Every method reads the shared AdLogger.debugEnabled flag. Only
 * logException and logError act on it, calling SdkVersionGate.isSdkVersionSupported() when the
 * flag is set.
 */
package com.kwai.network.core;

public class AdLoggerImpl implements AdLogHandler {
    @Override
    public void logDebug(String tag, String message) {
        boolean enabled = AdLogger.debugEnabled;
    }

    @Override
    public void logException(Throwable e) {
        // Tags, messages and the throwable are not used here, and with debug off these methods
        // return without doing anything.
        if(AdLogger.debugEnabled) {
            SdkVersionGate.isSdkVersionSupported();
        }

    }

    @Override
    public void logInfo(String tag, String message) {
        boolean enabled = AdLogger.debugEnabled;
    }

    @Override
    public void logWarn(String tag, String message) {
        boolean enabled = AdLogger.debugEnabled;
    }

    @Override
    public void logError(String tag, String message) {
        if(AdLogger.debugEnabled) {
            SdkVersionGate.isSdkVersionSupported();
        }

    }
}
