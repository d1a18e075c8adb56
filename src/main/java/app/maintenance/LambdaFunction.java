/*
 * A single Function1 class whose behaviour is picked by mode. Mode 0, used as KEEP_ALL, accepts
 * every name, so deleteFilesMatching with it deletes all entries of a directory. Any other mode,
 * as with RUN_INIT, passes its argument to NativeLibraryLoader.load and returns Unit.
 */
package app.maintenance;

import com.velbeno.gifshow.init.tasks.DownloadManagerInitTask;
import com.velbeno.utility.NativeLibraryLoader;

public final class LambdaFunction implements kotlin.jvm.functions.Function1 {

    public final int mode;

    public static final LambdaFunction KEEP_ALL = new LambdaFunction(0);
    public static final LambdaFunction RUN_INIT = new LambdaFunction(1);

    public LambdaFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                String path = (String) obj;
                CleanUpHelper cleanUpHelper = CleanUpHelper.INSTANCE;
                return true;
            }
            default: {
                String threadName = (String) obj;
                DownloadManagerInitTask downloadManagerInitTask = DownloadManagerInitTask.INSTANCE;
                NativeLibraryLoader.load(threadName);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
