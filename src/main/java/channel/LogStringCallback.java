/*
 * One-argument callback that loads the native library named by its String argument through
 * NativeLibraryLoader. Reading NATIVE_LIBS first forces IjkMediaPlayerInitModule to be
 * initialized.
 */
package channel;

import com.velbeno.gifshow.init.tasks.IjkMediaPlayerInitModule;
import com.velbeno.utility.NativeLibraryLoader;

public final class LogStringCallback implements kotlin.jvm.functions.Function1 {
    public static final LogStringCallback INSTANCE = new LogStringCallback();

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        String[] nativeLibs = IjkMediaPlayerInitModule.NATIVE_LIBS;
        NativeLibraryLoader.load(str);
        return kotlin.Unit.INSTANCE;
    }
}
