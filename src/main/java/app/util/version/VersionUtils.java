package app.util.version;

import android.text.TextUtils;

/**
 * 版本比较工具类
 */
public class VersionUtils {


    /**
     * 版本比较
     *
     * @return 相等返回 0;
     * 大于返回 1；
     * 小于返回 -1
     */
    public static int compareVersion(String version1, String version2) {
        // Two nulls or two equal strings give 0, and a null or empty side loses to a non-empty
        // one.
        if (TextUtils.equals(version1, version2)) {
            return 0;
        } else if (!TextUtils.isEmpty(version1) && TextUtils.isEmpty(version2)) {
            return 1;
        } else if (!TextUtils.isEmpty(version2) && TextUtils.isEmpty(version1)) {
            return -1;
        }

        // Every segment must be an integer; for example, 1.0-beta makes Integer.parseInt throw
        // NumberFormatException.
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        int minLength = Math.min(versionArr1.length, versionArr2.length);

        int diff = 0;
        int position = 0;

        //这里处理，大本版的情况需求如：1.0.9 < 1.1  这种情况
        for (int i = 0; i < minLength; i++, position = i) {
            // 将版本中的数字逐个相减
            diff = Integer.parseInt(versionArr1[i]) - Integer.parseInt(versionArr2[i]);
            if (diff != 0) {
                break;
            }
        }

        // When the shared segments all match, any non-zero extra segment decides the result: 1.1.5
        // against 1.1 gives 1, while 1.1.0 against 1.1 gives 0.
        if (diff == 0) {
            // 如果前面数字都相同，更长的版本为高，如 1.1 与1.1.5 则判断0.5的版本不为0，所以1.1.5为新版本
            for (int i = position; i < versionArr1.length; i++) {
                if (Integer.parseInt(versionArr1[i]) > 0) {
                    return 1;
                }
            }
            for (int i = position; i < versionArr2.length; i++) {
                if (Integer.parseInt(versionArr2[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            //通过了上面的逐位判断后，返回最终结果
            return diff <= 0 ? -1 : 1;
        }
    }
}
