/*
 * RxJava error consumer that logs a throwable's toString at info level under a fixed tag. One
 * shared INSTANCE can be passed wherever such an error handler is needed.
 */
package app.sybeno;

import com.kwai.frog.game.combus.log.ZtGameLog;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Throwable th) {
        ZtGameLog.i("ZtSybeNoProcessor", th.toString());
    }
}
