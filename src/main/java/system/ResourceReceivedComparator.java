package system;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Reads one number from a system file (the CPU frequency files under /sys).
 */
public final class ResourceReceivedComparator {

    private ResourceReceivedComparator() {
    }

    /**
     * The integer on the file's first line; -1 when the file can't be read or holds no number.
     */
    public static int readIntFile(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            return line == null ? -1 : Integer.parseInt(line.trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
