package relay;

import bus.EventBus;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The event center's relay: each accepted event goes to every current observer.
 */
public final class EventRelay extends EventBus<Object> {

    private final Subject<Object> mSubject = PublishSubject.create().toSerialized();

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        mSubject.subscribe(observer);
    }

    @Override
    public void accept(Object event) {
        mSubject.onNext(event);
    }
}
