/*
 * Runnable scheduled after a failed later hot-start attempt. For refresh mode 0 or 1 it starts
 * loadBackupConfig exactly once; for any other mode, such as 2, it does nothing.
 */
package app.coldstart;

public final class HotStartRefreshTask implements Runnable {

    public final int refreshMode;

    public HotStartRefreshTask(int mode) {
        this.refreshMode = mode;
    }

    @Override
    public final void run() {
        HotStartConfigManager manager = HotStartConfigManager.instance;
        manager.getClass();
        int i = this.refreshMode;
        if (i == 0) {
            manager.loadBackupConfig();
        }
        if (this.refreshMode == 1) {
            manager.loadBackupConfig();
        }
    }
}
