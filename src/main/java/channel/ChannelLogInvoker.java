/*
 * Adapts LogUtil.log to a Kotlin one-argument function: invoke casts its argument to String, logs
 * it and returns Unit.
 */
package channel;

import com.velbeno.gifshow.init.tasks.LoggingInitTask;
import com.velbeno.utility.LogUtil;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ChannelLogInvoker implements Function1 {
    public static final ChannelLogInvoker INSTANCE = new ChannelLogInvoker();

    @Override
    public final Object invoke(Object l) {
        // A non-String argument fails here with ClassCastException before anything is logged.
        String message = (String) l;
        LoggingInitTask loggingInitTask = LoggingInitTask.INSTANCE;
        LogUtil.log(message);
        return Unit.INSTANCE;
    }
}
