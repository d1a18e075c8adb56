package system;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.regex.Pattern;

/**
 * CPU facts read from sysfs for the performance sampler.
 */
public final class ResourceReceivedComparator {
    private static final Pattern CPU_DIR = Pattern.compile("cpu[0-9]+");

    private ResourceReceivedComparator() {
    }

    /**
     * Counts the cpuN folders under /sys/devices/system/cpu; when none can be listed, the
     * processors the runtime reports.
     */
    public static int getCpuCoreCount() {
        File[] cpus = new File("/sys/devices/system/cpu/").listFiles(
                file -> CPU_DIR.matcher(file.getName()).matches());
        if (cpus == null || cpus.length == 0) {
            return Runtime.getRuntime().availableProcessors();
        }
        return cpus.length;
    }

    /**
     * The number on the first line of a sysfs file, or 0 when the file can't be read or holds no
     * number (an offline core has no current frequency).
     */
    public static int readIntFile(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            return line == null ? 0 : Integer.parseInt(line.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
