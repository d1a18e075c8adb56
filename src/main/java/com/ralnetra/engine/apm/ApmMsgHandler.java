/*
 * Runs on the helper's thread. Each timer message is dispatched by its what to the matching item's
 * report() with the current play duration, and that item's next message is posted only while the
 * master flag is on. Message 10000 clears the queue and quits the thread.
 */
package com.ralnetra.engine.apm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ApmMsgHandler extends Handler {
    public final FrogApmHelper helper;

    public ApmMsgHandler(FrogApmHelper helper, Looper looper) {
        super(looper);
        this.helper = helper;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        long dur = helper.playDur();
        switch (msg.what) {
            case 10002:
                helper.mFpsItem.report(dur);
                // While backgrounded, nothing is posted here; onForeground posts the item again
                // later.
                if (helper.mFlag.get()) {
                    helper.mFpsItem.postMsg();
                }
                break;
            case 10001:
                helper.mCpuMsg.report(dur);
                if (helper.mFlag.get()) {
                    helper.mCpuMsg.postMsg();
                }
                break;
            case 10003:
                helper.mMemItem.report(dur);
                if (helper.mFlag.get()) {
                    helper.mMemItem.postMsg();
                }
                break;
            case 10000:// 销毁HandlerThread
                // All queued messages are dropped first so no timer runs while the looper winds
                // down.
                helper.mHandler.removeCallbacksAndMessages(null);
                helper.mHandlerThread.quitSafely();
                break;
            default:
                break;
        }

    }
}
