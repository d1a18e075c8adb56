/*
 * Applies pull-down settings and turns the outcome into a bridge result. It passes the params to
 * the web view's page action manager and then reports success. If any step throws, it reports
 * error code 125002 with the exception message.
 */
package yoda.handlers;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.PullDownTypeParams;

import java.util.Objects;

public final class PullDownTypeTask implements Runnable {
    public final PullDownTypeHandler handler;
    public final YodaBaseWebView view;
    public final PullDownTypeParams params;
    public final String nameSpace, command, callbackId;

    @Override public final void run() {
        final PullDownTypeHandler handler = this.handler;
        YodaBaseWebView view = this.view;
        PullDownTypeParams params = this.params;
        String nameSpace = this.nameSpace, command = this.command, callbackId = this.callbackId;
        // This check sits outside the try, so a null handler throws instead of producing an error
        // result.
        Objects.requireNonNull(handler);
        try {
            // A null view, manager provider or page action manager throws NullPointerException
            // here, and the catch below turns it into an error result. Success is reported only
            // after setPullDown returns normally.
            view.getManagerProvider().getPageActionManager().setPullDown(params);
            handler.generateSuccessResult(view, nameSpace, command, callbackId);
        } catch (Throwable exp) {
            // Catching Throwable also covers Errors. getMessage can return null, and that null is
            // passed on as the error message.
            handler.generateErrorResult(view, nameSpace, command, 125002, exp.getMessage(), callbackId);
        }
    }

    public PullDownTypeTask(final PullDownTypeHandler handler, final YodaBaseWebView view,
        final PullDownTypeParams params, final String nameSpace, final String command, final String callbackId) {
        this.handler = handler;
        this.view = view;
        this.params = params;
        this.nameSpace = nameSpace;
        this.command = command;
        this.callbackId = callbackId;
    }

}
