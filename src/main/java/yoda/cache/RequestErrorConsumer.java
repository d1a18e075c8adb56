/*
 * RxJava error handler that, whatever the throwable, sets the shared ProtoModel's status code to 0
 * through updateStatusCode.
 */
package yoda.cache;

import io.reactivex.functions.Consumer;

public final class RequestErrorConsumer<T> implements Consumer<Throwable> {

    public final ProtoModel cache;

    public RequestErrorConsumer(ProtoModel cache) {
        this.cache = cache;
    }

    @Override
    public void accept(Throwable t) {
        cache.updateStatusCode(0);
    }
}
