package app.tasks;

import app.coldstart.StartUpConfigManager;
import app.network5.UrlConfig;

import com.velbeno.bugly.CrashReporter;

import hosts.WebDomains;

/**
 * Runnable whose type picks one of two start-up jobs: 0, as in ENABLE, requests start-up config
 * with true; any other value, as in CRASH_LOG, refreshes the URL config.
 */
public final class CrashLogTask implements Runnable {
    public static final CrashLogTask ENABLE = new CrashLogTask(0);
    public static final CrashLogTask CRASH_LOG = new CrashLogTask(1);
    public final int type;

    public final void run() {
        int i = this.type;
        if (i == 0) {
            StartUpConfigManager.instance.requestStartUp(true);
        } else {
            WebDomains webDomains = UrlConfig.domainConfig;
            try {
                // Failures go to CrashReporter instead of escaping run.
                UrlConfig.refreshUrls();
            } catch (Throwable th) {
                CrashReporter.logException(th);
            }
        }
    }

    public CrashLogTask(int i) {
        this.type = i;
    }
}
