/*
 * Static holders for the /proc/self/fd directory, which lists this process's open descriptors, and
 * a snapshot field.
 */
package app.util7;

import com.velbeno.utility.ProcessStats;

import java.io.File;

public final class FdUtils {
    public static final FdUtils instance = null;

    public static final File fdDir = new File("/proc/self/fd");

    public static ProcessStats.ProcessStatsSnapshot fdCallback;
}
