/*
 * No-op completion action whose shared INSTANCE ends the batch timer subscription.
 */
package session;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {

    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }
}
