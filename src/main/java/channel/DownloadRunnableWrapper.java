/*
 * Runs DownloadManagerInitTask.initHodor() and then the wrapped runnable, so each scheduled
 * download runnable follows that init call. A null wrapped runnable leaves only the init.
 */
package channel;

import com.velbeno.gifshow.init.tasks.DownloadManagerInitTask;

public final class DownloadRunnableWrapper implements Runnable {
    public final Runnable runnable;

    public DownloadRunnableWrapper(Runnable runnable2) {
        this.runnable = runnable2;
    }

    @Override
    public final void run() {
        DownloadManagerInitTask.INSTANCE.initHodor();
        Runnable runnable2 = this.runnable;
        if (runnable2 != null) {
            runnable2.run();
        }
    }
}
