package bus;

import io.reactivex.Observer;

/**
 * Makes an event stream safe to feed from several threads: accept calls reach it one at a time.
 */
public final class RequestHostInfo extends EventBus<Object> {
    private final EventBus<Object> mActual;

    public RequestHostInfo(EventBus<Object> actual) {
        mActual = actual;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        mActual.subscribe(observer);
    }

    @Override
    public synchronized void accept(Object event) {
        mActual.accept(event);
    }
}
