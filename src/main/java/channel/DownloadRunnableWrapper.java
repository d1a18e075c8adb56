/*
 * Runs the download manager's initHodor() first and then the wrapped runnable. The runnable may be
 * null, in which case only the init happens.
 */
package channel;

import com.velbeno.gifshow.init.tasks.DownloadManagerInitTask;

public final class DownloadRunnableWrapper implements Runnable {
    public final Runnable runnable;

    public DownloadRunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        DownloadManagerInitTask.INSTANCE.initHodor();
        Runnable runnable = this.runnable;
        if (runnable != null) {
            runnable.run();
        }
    }
}
