/*
 * A message payload that counts crashes, ANRs, and abnormal or user-requested exits, including
 * continuous runs. Its type prefix is EXTRA_.
 */
package com.velbeno.gifshow.apm.safemode;

import sp.BaseMessage;

public class ExtraMessage extends BaseMessage {
    private static final long serialVersionUID = 1671770421995721047L;
    public int anrCount;
    public int continuousAbnormalExitCount;
    public int continuousCrashCount;
    public int crashCount;
    public int reallyForegroundAbnormalExitCnt;
    public int userRequestExitCount;

    @Override
    public String getTypePrefix() {
        return "EXTRA_";
    }
}
