/*
 * One-argument callback that loads the native library named by its String argument. Reading
 * PerformanceMonitorInitTask.INSTANCE first forces that class to be initialized.
 */
package channel;

import com.velbeno.gifshow.init.tasks.PerformanceMonitorInitTask;
import com.velbeno.utility.NativeLibraryLoader;

public final class StringLogCallbackSecond implements kotlin.jvm.functions.Function1 {
    public static final StringLogCallbackSecond INSTANCE = new StringLogCallbackSecond();

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        PerformanceMonitorInitTask task = PerformanceMonitorInitTask.INSTANCE;
        NativeLibraryLoader.load(str);
        return kotlin.Unit.INSTANCE;
    }
}
