package ut;

import android.view.View;

/**
 * A presenter that its host moves through create (on the root view), bind (to the caller objects)
 * and destroy; it keeps the state it is in.
 */
public class LifecyclePresenter {

    /** What the host hands the presenter: its root view and the objects it binds to. */
    public static final class CallerContext {
        public View rootView;
        public Object[] callers = new Object[0];
    }

    public final CallerContext callerContext = new CallerContext();
    public PresenterLifecycle.State state;

    /** Moves to the state; nothing happens after DESTROY. */
    public void dispatchState(PresenterLifecycle.State next) {
        if (state == PresenterLifecycle.State.DESTROY) {
            return;
        }
        state = next;
        if (next == PresenterLifecycle.State.DESTROY) {
            callerContext.rootView = null;
            callerContext.callers = new Object[0];
        }
    }
}
