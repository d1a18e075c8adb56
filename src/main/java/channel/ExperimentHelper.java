/*
 * Two-argument callback taking an integer and a byte array; it only unboxes the integer and reads
 * DownloadManagerInitTask.INSTANCE before returning Unit.
 */
package channel;

import com.velbeno.gifshow.init.tasks.DownloadManagerInitTask;

public final class ExperimentHelper implements kotlin.jvm.functions.Function2 {
    public static final ExperimentHelper INSTANCE = new ExperimentHelper();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj).intValue();
        byte[] data = (byte[]) obj2;
        DownloadManagerInitTask task = DownloadManagerInitTask.INSTANCE;
        return kotlin.Unit.INSTANCE;
    }
}
