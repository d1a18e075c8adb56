/*
 * Kotlin one-argument function that casts its argument to String, passes it to LogUtil.log and
 * returns Unit; SdkInitTask installs this singleton as the stability config logger.
 */
package channel;

import com.velbeno.gifshow.init.tasks.StabilityHackInitTask;
import com.velbeno.utility.LogUtil;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ChannelLogInvoker2 implements Function1 {
    public static final ChannelLogInvoker2 INSTANCE = new ChannelLogInvoker2();

    @Override
    public final Object invoke(Object l) {
        String message = (String) l;
        StabilityHackInitTask stabilityHackInitTask = StabilityHackInitTask.INSTANCE;
        LogUtil.log(message);
        return Unit.INSTANCE;
    }
}
