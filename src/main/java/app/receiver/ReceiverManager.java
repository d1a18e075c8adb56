/*
 * Funnels app events to one EventDispatcher. Each send method packs its data into an
 * android.os.Message with its own what code (1, 11 or 6) and posts it to the dispatcher's handler,
 * which decides what happens next. One shared instance is created lazily. registerReceivers
 * attaches a single NetworkChangeReceiver, built once, to two broadcast filters on the
 * dispatcher's context.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;

import app.broadcast.NetworkChangeReceiver;
import app.config.ReportRecord;
import app.dispatch.EventDispatcher;

import java.util.Objects;

public class ReceiverManager {

    /**
     * Must be volatile so that a thread seeing a non-null instance also sees its fully built
     * dispatcher; the double-checked locking in getInstance relies on this.
     */
    public static volatile ReceiverManager instance;

    public EventDispatcher host;

    /**
     * The context is used only by the call that creates the instance; later calls return that
     * instance whatever context they pass.
     */
    public static ReceiverManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReceiverManager.class) {
                if (instance == null) {
                    instance = new ReceiverManager(context);
                }
            }
        }

        return instance;
    }

    public ReceiverManager(Context context) {
        host = new EventDispatcher(context);
    }

    /**
     * Posts the record as obj with code 1; it is handled on the thread of the handler's looper,
     * not on the caller's thread.
     */
    public void sendEvent(ReportRecord record) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = record;
        host.handler.sendMessage(msg);
    }

    /**
     * Uses code 11, with the callback string as obj and the flags packed into arg1 and arg2. A
     * first flush gives arg1 1 and arg2 0 regardless of hasCallbackUrl; otherwise arg1 is 0 and
     * arg2 is 1 only when there is no callback URL. The bundle is not attached to the message.
     */
    public void sendStatus(String eventCallback, boolean isFirstFlush, boolean hasCallbackUrl, Bundle bundle) {
        Message msg = new Message();
        msg.what = 11;
        msg.obj = eventCallback;
        if (isFirstFlush) {
            msg.arg1 = 1;
            msg.arg2 = 0;
        } else {
            msg.arg1 = 0;
            msg.arg2 = hasCallbackUrl ? 0 : 1;
        }

        host.handler.sendMessage(msg);
    }

    public void requestRefresh() {
        Message msg = new Message();
        // Code 6 carries no payload.
        msg.what = 6;
        host.handler.sendMessage(msg);
    }

    public void registerReceivers() {
        EventDispatcher receiverHost = host;
        Objects.requireNonNull(receiverHost);
        // Any Throwable from building or registering is swallowed, so this method never throws.
        try {
            // The receiver is built and registered only once; when one is already present, later
            // calls do nothing.
            if (receiverHost.receiver == null) {
                receiverHost.receiver = new NetworkChangeReceiver();

                IntentFilter fl = new IntentFilter();
                fl.addAction("com.kw.r.p");
                fl.addAction("com.kw.rp.ch.action");
                fl.addAction("com.kw.rr.tt.dd");
                fl.addAction("com.kw.rr.yy.ddd");
                receiverHost.context.registerReceiver(receiverHost.receiver, fl);

                // Package broadcasts carry a package: data URI, and a filter without the package
                // scheme would not match them, so these actions get their own filter.
                fl = new IntentFilter();
                fl.addAction(Intent.ACTION_PACKAGE_ADDED);
                fl.addAction(Intent.ACTION_PACKAGE_REPLACED);
                fl.addAction(Intent.ACTION_PACKAGE_REMOVED);
                fl.addDataScheme("package");
                receiverHost.context.registerReceiver(receiverHost.receiver, fl);
            }
        } catch (Throwable ignored) {
        }
    }
}
