/*
 * Listener handed to Patrons.a on the remote-config path. It forwards each result to
 * HeapTrimmer.report.
 */
package app.setting2;

import hp.b_2;
import hp.c_2;

public final class ConfigTrimListener implements b_2 {

    public static final ConfigTrimListener instance = new ConfigTrimListener();

    @Override
    public final void a(c_2 info) {
        HeapTrimmer.INSTANCE.report(info);
    }
}
