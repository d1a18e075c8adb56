/*
 * Runnable that dispatches one prepared report event through the log manager with its stored
 * forceSend and realtime flags. Before that, it stamps the configured device id into the event's
 * identity data when that id is usable.
 */
package com.velbeno.gifshow.log;

import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.utility.TextUtils;

import proto.IdentityPackage;

public final class ReportEventRunnable implements Runnable {
    public final ClientLog.ReportEvent reportEvent;
    public final boolean forceSend;
    public final boolean realtime;
    public final LogManager logManager;

    @Override
    public final void run() {
        // deviceId 有效时，用它替换日志 identityPackage 中的 deviceId
        String deviceId = LogManager.config.getDeviceId();
        // An empty id or the literal ANDROID_UNKNOWN skips the rewrite, so the event keeps the
        // identity it already had.
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.equals("ANDROID_UNKNOWN", deviceId)) {
            IdentityPackage identityPackage = this.reportEvent.commonPackage.identityPackage;
            // A new identity replaces the old one. User id, user flag and global id are copied,
            // with nulls turned into empty strings; with no old identity they keep the new
            // object's defaults.
            IdentityPackage newIdentity = new IdentityPackage();
            if (identityPackage != null) {
                newIdentity.userId = identityPackage.userId;
                newIdentity.deviceId = identityPackage.deviceId == null ? "" : identityPackage.deviceId;
                newIdentity.userFlag = identityPackage.userFlag == null ? "" : identityPackage.userFlag;
                newIdentity.globalId = identityPackage.globalId == null ? "" : identityPackage.globalId;
            }
            newIdentity.deviceId = deviceId;
            this.reportEvent.commonPackage.identityPackage = newIdentity;
        }
        this.logManager.dispatchEvent(this.reportEvent, this.forceSend, this.realtime);
    }

    public ReportEventRunnable(LogManager logManager, ClientLog.ReportEvent reportEvent, boolean forceSend, boolean realtime) {
        this.logManager = logManager;
        this.reportEvent = reportEvent;
        this.forceSend = forceSend;
        this.realtime = realtime;
    }
}
