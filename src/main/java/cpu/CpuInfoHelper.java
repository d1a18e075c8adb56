/*
 * Finds the top clock that most of the device's cores share. It reads each core's cpuinfo_max_freq
 * file under sysfs, counts cores per MHz value and picks the most common value; readKhz turns one
 * file into a number, with 0 for anything unreadable.
 */
package cpu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Reads the cores' top clock from sysfs.
 */
public final class CpuInfoHelper {
    private static final String CPU_DIR = "/sys/devices/system/cpu/";

    private CpuInfoHelper() {
    }

    /**
     * The top clock most cores share: (number of cores at it, clock in MHz); (0, 0) when sysfs
     * shows none.
     */
    public static Pair<Integer, Integer> getCpuMajorFreq() {
        Map<Integer, Integer> coresByFreq = new HashMap<>();
        // Cores are probed as cpu0, cpu1 and so on, and the loop stops at the first missing file,
        // so cores after a gap in the numbering are not counted.
        for (int core = 0; ; core++) {
            File file = new File(CPU_DIR + "cpu" + core + "/cpufreq/cpuinfo_max_freq");
            if (!file.exists()) {
                break;
            }
            // For example, 2400000 kHz gives 2400 MHz; a core whose file reads 0 or fails is
            // skipped.
            int mhz = readKhz(file) / 1000;
            if (mhz > 0) {
                Integer count = coresByFreq.get(mhz);
                coresByFreq.put(mhz, count == null ? 1 : count + 1);
            }
        }
        int bestFreq = 0;
        int bestCount = 0;
        for (Map.Entry<Integer, Integer> e : coresByFreq.entrySet()) {
            // Ties go to the higher clock: four cores at 1800 and four at 2400 give (4, 2400).
            if (e.getValue() > bestCount || (e.getValue() == bestCount && e.getKey() > bestFreq)) {
                bestFreq = e.getKey();
                bestCount = e.getValue();
            }
        }
        return new Pair<>(bestCount, bestFreq);
    }

    private static int readKhz(File file) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? 0 : Integer.parseInt(line.trim());
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }
}
