/*
 * An empty string returns 0 without parsing. Otherwise parsing is handed off with a default of 0,
 * and a NumberFormatException also yields 0.
 */
package share.log;

import app.hardware.AppContextHolder;

import com.velbeno.utility.TextUtils;

/**
 * 安全地将字符串解析为整数。
 */
public class SafeIntParser {
    /**
     * 将字符串转换为整数。
     *
     * @param str 字符串
     * @return 字符串对应的整数值，如果出现异常或字符串为空则返回0
     */
    public static int parseInt(String str) {
        try {
            return !TextUtils.isEmpty(str) ? AppContextHolder.parseIntOrDefault(str, 0) : 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
