/*
 * Forwards pull-loading result parameters to the web view's page action manager, then reports
 * success for the bridge call identified by namespace, command and callback id; any throwable in
 * that chain is reported as an error with code 125002.
 */
package yoda.handlers;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.PullLoadingResultParams;

import java.util.Objects;

public final class PullLoadingResultTask implements Runnable {
    public final PullLoadingResultHandler handler;
    public final YodaBaseWebView view;
    public final PullLoadingResultParams params;
    public final String nameSpace;
    public final String command;
    public final String callbackId;

    @Override public final void run() {
        final PullLoadingResultHandler pullLoadingResultHandler = this.handler;
        YodaBaseWebView view = this.view;
        final PullLoadingResultParams params = this.params;
        String nameSpace = this.nameSpace;
        String command = this.command;
        String callbackId = this.callbackId;
        // This check runs outside the try, so a null handler throws instead of producing an error
        // result.
        Objects.requireNonNull(pullLoadingResultHandler);
        try {
            // A null view or manager throws inside the try and becomes an error result.
            view.getManagerProvider().getPageActionManager().onPullLoadingResult(params);
            // If this call throws, an error result is also sent after it.
            pullLoadingResultHandler.generateSuccessResult(view, nameSpace, command, callbackId);
        } catch (Throwable exp) {
            // The message passed here may be null.
            pullLoadingResultHandler.generateErrorResult(view, nameSpace, command, 125002, exp.getMessage(), callbackId);
        }
    }
    public PullLoadingResultTask(final PullLoadingResultHandler pullLoadingResultHandler, final YodaBaseWebView view,
            final PullLoadingResultParams params, final String nameSpace, final String command, final String callbackId) {
        this.handler = pullLoadingResultHandler;
        this.view = view;
        this.params = params;
        this.nameSpace = nameSpace;
        this.command = command;
        this.callbackId = callbackId;
    }
}
