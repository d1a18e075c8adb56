/*
 * An RxJava consumer for incoming push data. It logs each message, drops any with no data, an
 * empty id or an empty server key, and skips those whose server key JSON marks a notification.
 * Each remaining message is recorded with PushMessageTracker and then passed with the application
 * to PushMessageHandler. An exception from either call is logged rather than rethrown.
 */
package app.minigame.bridge;

import com.velbeno.gifshow.zygote.push.data.PushMessageData;
import com.velbeno.utility.TextUtils;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

import app.device.DeviceInfo2;
import push.PushMessageHandler;
import push.PushMessageTracker;
import pushlog.PushLog;

public final class PushMessageConsumer implements Consumer {
    public final Object service;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        PushMessageData data = (PushMessageData) obj;
        PushLog.log("KwaiFirebaseMessagingService", "processPushMsg", "pushMsg=" + data);
        boolean isDataMessage = true;
        // A missing id or server key makes the message invalid; it is logged and nothing further
        // happens.
        if (data == null || TextUtils.isEmpty(data.mId) || TextUtils.isEmpty(data.mServerKey)) {
            PushLog.log("KwaiFirebaseMessagingService", "processPushMsg", "isInvalidMessage");
        } else {
            if (data != null) {
                // Messages flagged as notifications in the server key are not handled here
                try {
                    // Example: a server key of {"notification":true} gives false and the message
                    // is skipped; a key that fails to parse leaves the flag true, so the message
                    // is still processed.
                    isDataMessage = !new JSONObject(data.mServerKey).optBoolean("notification", false);
                } catch (Throwable e) {
                    e.getMessage();
                }
            }
            if (isDataMessage) {
                try {
                    PushMessageTracker.track(data.mId, data.mServerKey);
                    PushMessageHandler.handle(DeviceInfo2.getApplication(), data);
                } catch (Exception e) {
                    PushLog.log("KwaiFirebaseMessagingService", "processPushMsg", "processFailed=" + e);
                }
            }
        }
    }

    public PushMessageConsumer(Object service, int index) {
        this.service = service;
    }
}
