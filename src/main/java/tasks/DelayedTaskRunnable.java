package tasks;

import app.util.concurrent.Ping;

/**
 * A task run later on a pool, chosen by kind. Kind 9 stops a ping process that outlived its
 * timeout.
 */
public final class DelayedTaskRunnable implements Runnable {
    public static final int KIND_STOP_PING = 9;

    public final Object target;
    public final int kind;

    public DelayedTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == KIND_STOP_PING && target instanceof Ping.PingProcess) {
            Ping.PingProcess pingProcess = (Ping.PingProcess) target;
            if (!pingProcess.finished) {
                Ping.destroyProcess(pingProcess.process);
            }
        }
    }
}
