/*
 * Lets callers read and replace a LogConfig held by the implementer.
 */
package com.velbeno.gifshow.log;

import logpage.LogConfig;

public interface LogConfigHolder {
    LogConfig getConfig();

    void setConfig(LogConfig config);
}
