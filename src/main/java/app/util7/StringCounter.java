/*
 * Keeps two per-string integer tallies in static maps and answers count lookups and a ratio test
 * on them, each method reading the maps while holding the class lock.
 */
package app.util7;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class StringCounter {
    public static Map<String, Integer> countsPrimary = new HashMap<>();
    public static Map<String, Integer> countsSecondary = new HashMap<>();

    /**
     * 线程安全地获取字符串在countsSecondary中的计数
     * @param str 要查询的字符串
     */
    public static synchronized int getSecondaryCount(String str) {
        // Null or empty strings return 0 without a lookup; a string not in the map also returns 0.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        Integer count = countsSecondary.get(str);
        return (count != null) ? count : 0;
    }

    /**
     * 线程安全地获取字符串在countsPrimary中的计数
     * @param str 要查询的字符串
     */
    public static synchronized int getPrimaryCount(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        Integer count = countsPrimary.get(str);
        return (count != null) ? count : 0;
    }

    /**
     * 判断字符串计数占比
     *
     * @return true：计数<10，或占比小于50%
     */
    public static synchronized boolean isLowRatio(String str) {
        int countThreshold = 10;
        int count = 0;
        int successCount = 0;
        if (countsSecondary.containsKey(str)) {
            try {
                // A key mapped to null throws on unboxing; the exception is caught and count stays
                // 0.
                count = countsSecondary.get(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // countsPrimary's count is added to count to give the total
        if (countsPrimary.containsKey(str)) {
            try {
                successCount = countsPrimary.get(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning early for totals under 10 also keeps the division below from ever dividing by
        // zero.
        int totalCount = count + successCount;
        // Any total count below 10 returns true.
        if (countThreshold > totalCount) return true;
        // Ratio of the secondary count to the total: 4 and 8 give 4/12 ≈ 0.33, true; 6 and 6 give
        // 0.5, false.
        return (count * 1.0f / totalCount) < 0.5f;
    }
}
