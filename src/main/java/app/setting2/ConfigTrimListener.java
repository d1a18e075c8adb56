/*
 * Singleton listener handed to Patrons.a on the remote-config path; forwards each TrimResult to
 * HeapTrimmer.report.
 */
package app.setting2;

import hp.TrimListener;
import hp.TrimResult;

public final class ConfigTrimListener implements TrimListener {

    public static final ConfigTrimListener instance = new ConfigTrimListener();

    @Override
    public final void a(TrimResult info) {
        HeapTrimmer.INSTANCE.report(info);
    }
}
