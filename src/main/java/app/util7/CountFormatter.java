/*
 * Formats non-negative counts as short strings, scaling to thousands, millions or billions with
 * one decimal truncated. It reuses one DecimalFormat per pattern per thread through a shared
 * cache.
 */
package app.util7;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CountFormatter {
    public static final Map<String, ThreadLocal<DecimalFormat>> formatCache = new ConcurrentHashMap<>();

    /**
     * Each pattern maps to a ThreadLocal, so every thread gets its own DecimalFormat, which
     * matters because DecimalFormat is not thread-safe.
     */
    public static DecimalFormat getFormat(String pattern) {
        Map<String, ThreadLocal<DecimalFormat>> formatCache2 = formatCache;
        if (formatCache2.containsKey(pattern)) {
            return formatCache2.get(pattern).get();
        }
        ThreadLocal<DecimalFormat> threadLocal = new ThreadLocal<DecimalFormat>() {
            @Override
            protected DecimalFormat initialValue() {
                return new DecimalFormat(pattern);
            }
        };
        formatCache2.put(pattern, threadLocal);
        return threadLocal.get();
    }

    public CountFormatter() {
    }

    public static String formatCount(long count) {
        // Negative input is treated as zero, so -5 formats as "0".
        count = count < 0 ? 0 : count;
        if (count >= 1000000000) {
            DecimalFormat format = getFormat("#.#b");
            format.setRoundingMode(RoundingMode.DOWN);
            return format.format((double) count / 1.0E9D);
        } else if (count >= 1000000) {
            DecimalFormat format = getFormat("#.#m");
            format.setRoundingMode(RoundingMode.DOWN);
            return format.format((double) count / 1000000.0D);
        } else if (count >= 10000) {
            // Scaling starts at 10,000, so 9,999 prints as "9999". 12,345 becomes 12.345 and,
            // rounded down, "12.3k", and 1,999,999 gives "1.9m", not "2m".
            DecimalFormat format = getFormat("#.#k");
            format.setRoundingMode(RoundingMode.DOWN);
            return format.format((double) count / 1000.0D);
        } else {
            return getFormat("#").format(count);
        }
    }

}
