/*
 * A single shared, stateless RxJava completion Action whose only work is to write a debug line
 * when the web-view load event report finishes.
 */
package webview.session;

import io.reactivex.functions.Action;

public final class LoadFinishAction implements Action {
    public static final LoadFinishAction instance = new LoadFinishAction();



    @Override
    public final void run() {
        com.facebook.internal.f_2.logDebug("SessionMessageManager", "--- reportWebViewLoadEvent, finish ");
    }
}
