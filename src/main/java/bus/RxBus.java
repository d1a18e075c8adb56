package bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app-wide event stream: a posted event goes to every current observer of its class; nothing
 * is replayed.
 */
public final class RxBus {
    public static final RxBus INSTANCE = new RxBus();

    private static final Subject<Object> sEvents = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static void post(Object event) {
        sEvents.onNext(event);
    }

    public static <T> Observable<T> toObservable(Class<T> eventClass) {
        return sEvents.ofType(eventClass);
    }
}
