package bus;

import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

/**
 * The default event stream: each accepted event goes to the observers subscribed at that moment.
 */
public final class CmdHandlerHolder extends EventBus<Object> {
    private final PublishSubject<Object> mSubject = PublishSubject.create();

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        mSubject.subscribe(observer);
    }

    @Override
    public void accept(Object event) {
        mSubject.onNext(event);
    }
}
