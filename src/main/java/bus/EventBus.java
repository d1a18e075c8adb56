package bus;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * A hot event stream: events handed to accept go to every current observer; nothing is replayed.
 */
public abstract class EventBus<T> extends Observable<T> implements Consumer<T> {
    @Override
    public abstract void accept(T event);
}
