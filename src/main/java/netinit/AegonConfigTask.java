/*
 * Pushes a config JSON and a working directory to the Aegon network stack when run, so the update
 * can be posted to another thread or executor.
 */
package netinit;

import com.kuaishou.aegon.Aegon;

/**
 * Hands the network stack its config JSON and working directory.
 */
public final class AegonConfigTask implements Runnable {
    public final String configJson;
    public final String directory;
    public final int kind;

    public AegonConfigTask(String configJson, String directory, int kind) {
        this.configJson = configJson;
        this.directory = directory;
        this.kind = kind;
    }

    @Override
    public void run() {
        Aegon.updateConfig(configJson, directory);
    }
}
