/*
 * A single shared, stateless RxJava completion Action whose only work is to write a debug line
 * when a batch message report finishes.
 */
package webview.session;

import io.reactivex.functions.Action;

public final class BatchFinishAction implements Action {
    public static final BatchFinishAction instance = new BatchFinishAction();



    @Override
    public final void run() {
        com.facebook.internal.f_2.logDebug("SessionMessageManager", "--- reportBatchMessage, finish ");
    }
}
