package instrument;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks the crash-shield reports among the social SDK's instrument files.
 */
public final class ReportFileFilter implements FilenameFilter {

    public static final ReportFileFilter INSTANCE = new ReportFileFilter();

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(InstrumentUtility.CRASH_SHIELD_PREFIX) && name.endsWith(".json");
    }
}
