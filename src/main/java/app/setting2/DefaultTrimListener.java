/*
 * Listener handed to hp.a_2.a on the default path. It forwards each result to HeapTrimmer.report.
 */
package app.setting2;

import hp.b_2;
import hp.c_2;

public final class DefaultTrimListener implements b_2 {

    public static final DefaultTrimListener instance = new DefaultTrimListener();

    @Override
    public final void a(c_2 info) {
        HeapTrimmer.INSTANCE.report(info);
    }
}
