/*
 * Singleton listener handed to hp.DefaultTrimmer.trim on the default path; forwards each
 * TrimResult to HeapTrimmer.report.
 */
package app.setting2;

import hp.TrimListener;
import hp.TrimResult;

public final class DefaultTrimListener implements TrimListener {

    public static final DefaultTrimListener instance = new DefaultTrimListener();

    @Override
    public final void a(TrimResult info) {
        HeapTrimmer.INSTANCE.report(info);
    }
}
