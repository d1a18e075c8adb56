/*
 * Gathers device-environment signals into JSONObjects or plain values: system properties, file and
 * directory presence and timestamps, installed packages, reflection probes for methods and
 * classes, Settings values, shell command output and the digest of the platform package signature.
 * Each public collector builds a fresh JSONObject and hands it to private helpers that add keys to
 * it. A detected item is usually written as the value 1, and groups of files or properties are
 * packed into a bitmask. Almost every step swallows its own exceptions, so callers get whatever
 * partial result was gathered before a failure rather than an exception.
 */
package com.kuaishou.weapon.sensor;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and no fields, so calls share no state and may run in any order or
 * repeatedly; every collector builds its own result object.
 */
public final class EnvironmentProbe {

    /**
     * 汇总 wg.cust.* 系统属性、/dev/wgzs 设备节点以及 PackageManager 上的 Hook 方法检测结果。
     *
     * @return JSON 对象，输出字段：
     * checkWgCustProps / checkWgzsFile 写入的字段
     * hd — ApplicationPackageManager.getPmsHookData 方法存在
     * ln — PackageManager.setHookSystemSharedLibraryNames 方法存在
     * dp — PackageManager.switchUidForDestPkg 方法存在
     */
    public static JSONObject collectWgCustInfo() {
        // Keys from both helpers and the three reflection probes go into this one object; their
        // key sets do not overlap (property tails such as "imei", then "f0", "hd", "ln", "dp").
        JSONObject json = new JSONObject();
        try {
            // Both helpers catch their own exceptions, so a failure inside either one still lets
            // the reflection probes below run.
            checkWgCustProps(json);
            checkWgzsFile(json);
            try {
                // getDeclaredMethod throws when the method is absent and Class.forName throws when
                // the class is absent; the inner catch keeps that from skipping the "ln" and "dp"
                // probes.
                Class.forName("android.app.ApplicationPackageManager").getDeclaredMethod("getPmsHookData");
                json.put("hd", 1);
            } catch (Exception ignored) {
            }
            try {
                PackageManager.class.getDeclaredMethod("setHookSystemSharedLibraryNames", String[].class);
                json.put("ln", 1);
            } catch (Exception ignored) {
            }
            // This probe has no inner try because it is the last step; if the method is missing,
            // only "dp" is skipped and the keys already written are still returned.
            PackageManager.class.getDeclaredMethod("switchUidForDestPkg", List.class);
            json.put("dp", 1);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 汇总 ro.nad.* 系统属性、/data/adbroot、nad- 开头的 init 脚本、相关包名以及 adbroot_service 服务的检测结果。
     *
     * @param context Android 上下文
     * @return JSON 对象
     */
    public static JSONObject collectNadInfo(Context context) {
        // Every key written by the four helpers lands in this single object.
        JSONObject json = new JSONObject();
        try {
            // Runs property checks, then file checks, then package lookups, and the shell command
            // last. checkNusantaraPackages calls getPackageManager outside its per-package try, so
            // an exception there jumps to the outer catch and skips checkAdbRootService.
            checkNadProps(json);
            checkAdbRoot(json);
            checkNusantaraPackages(context, json);
            checkAdbRootService(json);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 检测 wg.cust.* 系统属性是否存在。
     *
     * @param json 用于输出检测结果的 JSON 对象
     *             输出字段（属性非空时写入 1，键为属性名最后一段）：
     *             name            — wg.cust.config.pkg.name
     *             imei            — wg.cust.config.phone.imei
     *             mac             — wg.cust.config.phone.mac
     *             bootid          — wg.cust.config.phone.bootid
     *             reLocation_uids — wg.cust.reLocation_uids
     *             destUids        — wg.cust.destUids
     */
    private static void checkWgCustProps(JSONObject json) {
        // Each property that holds a non-empty value adds one key; properties that are unset add
        // nothing.
        String[] wgCustProps = {
                "wg.cust.config.pkg.name",
                "wg.cust.config.phone.imei",
                "wg.cust.config.phone.mac",
                "wg.cust.config.phone.bootid",
                "wg.cust.reLocation_uids",
                "wg.cust.destUids"
        };
        try {
            for (int i = 0; i < wgCustProps.length; i++) {
                // getInstance is called before each get here, and every other property read in
                // this class follows the same pattern.
                SystemProperties.getInstance();
                // TextUtils.isEmpty treats null and "" alike, so an unset property writes no key.
                // A missing key therefore means not set; it is never written as 0.
                boolean exist = !TextUtils.isEmpty(SystemProperties.get(wgCustProps[i]));
                // The key is the text after the last dot: "wg.cust.config.phone.imei" gives
                // "imei", and "wg.cust.reLocation_uids" gives "reLocation_uids".
                String field = wgCustProps[i].substring(wgCustProps[i].lastIndexOf('.') + 1);//取最后一段作为字段名
                if (exist) {
                    json.put(field, 1);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 检测 /dev/wgzs 是否存在。
     *
     * @param json 用于输出检测结果的 JSON 对象
     *             输出字段（仅在文件存在时写入值为 1 的键）：
     *             f0 — /dev/wgzs 是否存在
     */
    private static void checkWgzsFile(JSONObject json) {
        // Uses a one-element path array so that the key is built from the index.
        String[] paths = {
                "/dev/wgzs"
        };
        try {
            // The loop runs exactly once, with i = 0, so the only possible key is "f0"; adding
            // paths also needs this bound changed.
            for (int i = 0; i <= 0; i++) {
                File file = new File(paths[i]);
                if (file.exists()) {
                    json.put("f" + i, 1);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 检测 ro.nad.* 系统属性是否存在。
     *
     * @param json 用于输出检测结果的 JSON 对象
     *             输出字段：属性非空时以属性名最后一段为键写入 1
     */
    private static void checkNadProps(JSONObject json) {
        // "ro.nad.build.version" and "ro.nad.version" both reduce to the key "version"; since both
        // write 1, either one being set yields the same single key.
        String[] nadProps = {
                "ro.nad.build.date",
                "ro.nad.build.type",
                "ro.nad.build.version",
                "ro.nad.build_codename",
                "ro.nad.device",
                "ro.nad.fingerprint",
                "ro.nad.ota.version_code",
                "ro.nad.version"
        };
        try {
            for (int i = 0; i < nadProps.length; i++) {
                SystemProperties.getInstance();
                boolean exist = !TextUtils.isEmpty(SystemProperties.get(nadProps[i]));
                // Other tails are "date", "type", "build_codename", "device", "fingerprint" and
                // "version_code".
                String field = nadProps[i].substring(nadProps[i].lastIndexOf('.') + 1);
                if (exist) {
                    json.put(field, 1);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 检测 SD 卡上是否存在 fart 标记文件。
     *
     * @param json    输入 / 输出 JSON 对象
     * @param context 应用 Context
     *                输出字段：
     *                f0 — /sdcard/fart 是否存在（需要 READ_EXTERNAL_STORAGE 权限）
     */
    private static void checkSdcardFart(JSONObject json, Context context) {
        try {
            // SD 卡读取需要运行时权限
            if (PermissionChecker.hasPermissions(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                String[] paths = {"/sdcard/fart"};
                // Runs once with i = 0, so the key is "f0", the same name other helpers use in
                // their own objects.
                for (int i = 0; i <= 0; i++) {
                    File file = new File(paths[i]);
                    if (file.exists()) {
                        json.put("f" + i, 1);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 包名检测（NusantaraPapers / NAD OTA 包）。
     *
     * @param context Android 上下文，用于获取 PackageManager
     * @param json    输入 / 输出 JSON 对象
     *                输出字段（已安装时以包名为键写入 1）：
     *                com.nusantara.NusantaraPapers
     *                org.nusantara.project.parts
     *                org.nad.ota
     */
    private static void checkNusantaraPackages(Context context, JSONObject json) {
        String[] packages = {
                "com.nusantara.NusantaraPapers",
                "org.nusantara.project.parts",
                "org.nad.ota"
        };
        // One PackageManager is reused for every lookup.
        PackageManager pm = context.getPackageManager();
        for (int i = 0; i < packages.length; i++) {
            // Each lookup has its own try, so a package that is not installed does not stop the
            // checks for the packages after it.
            try {
                // getApplicationInfo throws NameNotFoundException for a package that is not
                // installed, so the put below runs only on a hit and the key is the full package
                // name.
                pm.getApplicationInfo(packages[i], 0);
                json.put(packages[i], 1);
            } catch (PackageManager.NameNotFoundException | JSONException ignored) {
            }
        }
    }

    /**
     * Android Settings 表读取
     * 通过 ContentResolver 读取 settings 表，筛选长度较短的设置项。
     *
     * @param context   Android 上下文
     * @param tableName 表名
     * @return 包含该表设置项的 JSON 对象，格式 {"key": "value", ...}
     * 过滤规则：
     * name 不为空
     * name 不等于 "android_id"
     * value 不为空
     * value 长度 < 20 字符
     */
    private static JSONObject readSettingsTable(Context context, String tableName) {
        // Returned as it is even after a failure, so callers always get a non-null object,
        // possibly empty.
        JSONObject json = new JSONObject();
        try {
            Uri uri = Uri.parse("content://settings/" + tableName);
            Cursor cursor = context.getContentResolver()
                    .query(uri, null, null, null, null);

            // If query returns null, moveToNext throws, the catch ends the method, and the empty
            // object is returned.
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String value = cursor.getString(cursor.getColumnIndex("value"));

                // For example, a row named "screen_brightness" with value "128" is kept, while a
                // 25-character value or the android_id row is skipped.
                if (TextUtils.isEmpty(name)
                        || name.equals("android_id")
                        || TextUtils.isEmpty(value)
                        || value.length() >= 20) {
                    continue;
                }
                // A later row with the same name replaces the earlier value.
                json.put(name, value);
            }
            cursor.close();
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 执行 ls -l 列出指定路径，以时间字段为键、文件名为值收集结果。
     *
     * @param path 要列出的路径
     * @return 结果 JSON 对象，执行或读取失败时为 null
     */
    private static JSONObject listFileTimes(String path) {
        // Keys are "yyyy-MM-dd HH:mm"-style timestamps cut out of each listing line, and values
        // are the rest of the line after that timestamp.
        JSONObject json = new JSONObject();
        BufferedReader reader = null;
        try {
            // Runtime.exec(String) splits the command on whitespace, so a path containing spaces
            // would be passed as several arguments.
            Process process = Runtime.getRuntime().exec("ls -l " + path);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // For a line ending in "… 12345 yyyy-MM-dd HH:mm libc.so", the first colon sits 13
                // characters after the date's start, so colon - 13 .. colon + 3 spans the date and
                // time, and colon + 4 skips the following space.
                int colon = line.indexOf(":");
                // Requiring at least 30 characters before the colon keeps colon - 13 non-negative
                // and skips lines without a colon (indexOf gives -1), such as a "total N" header.
                if (colon >= 30) {
                    // 取冒号前 13 位到冒号后 3 位作为时间，其后为文件名
                    String time = line.substring(colon - 13, colon + 3);
                    String name = line.substring(colon + 4);
                    // isNull is true for a missing key, so when several files share the same
                    // minute only the first one listed is kept.
                    if (json.isNull(time)) {
                        json.put(time, name);
                    }
                }
            }
        } catch (Throwable e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            // Failure returns null rather than the partial object, so callers must check for null.
            return null;
        }
        try {
            // Reaching this point means exec and the reader both succeeded, so reader is non-null.
            reader.close();
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 收集各目录下修改时间晚于 1577808000000L 的文件，最多 20 个。
     *
     * @param dirs 目录列表
     * @return JSON 对象，格式 {"文件名": 修改时间, ...}
     */
    private static JSONObject collectRecentFiles(String[] dirs) {
        // Keys are file names and values are lastModified milliseconds; only files strictly newer
        // than the fixed threshold are kept.
        JSONObject json = new JSONObject();
        try {
            // One budget of 20 is shared across all directories, so early directories can use it
            // all up.
            int remaining = 20;
            for (String dir : dirs) {
                // listFiles gives null for a path that is missing, unreadable or not a directory;
                // such directories are skipped.
                File[] files = new File(dir).listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    long lastModified = file.lastModified();
                    // A file whose time equals the threshold exactly is excluded, as is a missing
                    // file, whose lastModified is 0.
                    if (lastModified <= 1577808000000L) {
                        continue;
                    }
                    // The same file name in two directories (for example libc.so under
                    // /system/lib64 and /system/lib) overwrites the value and still uses up
                    // budget, so fewer than 20 keys can result.
                    json.put(file.getName(), lastModified);
                    // Pre-decrement: after the 20th put, remaining reaches 0 and the method
                    // returns at once.
                    if (--remaining <= 0) {
                        return json;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 列出各 init 目录下的 .rc 文件，跳过常见前缀，总数最多 60 个。
     *
     * @return JSON 对象，格式 {"目录": ["xxx.rc", ...], ...}
     */
    public static JSONObject collectInitRcFiles() {
        // Directory keys in the result follow this order; a directory that cannot be listed is
        // left out entirely.
        String[] initDirs = {"/system/etc/init", "/system_ext/etc/init", "/vendor/etc/init", "/product/etc/init"};
        // A base name that starts with any of these strings is skipped; the match is a prefix
        // test, not an exact one.
        String[] ignoredPrefixes = {"android.hardware", "vendor.qti", "com.qualcomm.qti", "update_verifier",
                "update_engine", "recovery-persist", "recovery-refresh", "blank_screen"};
        JSONObject json = new JSONObject();
        int count = 0;
        try {
            for (String dir : initDirs) {
                String[] names = new File(dir).list();
                if (names == null) {
                    continue;
                }
                JSONArray array = new JSONArray();
                // The array is attached before it is filled, so a listable directory with no kept
                // files still appears, with an empty array.
                json.put(dir, array);
                for (String name : names) {
                    if (!name.endsWith(".rc")) {
                        continue;
                    }
                    // Cuts at the last ".rc", so "foo.bar.rc" gives the base "foo.bar".
                    String base = name.substring(0, name.lastIndexOf(".rc"));
                    // 文件名至少由两段组成
                    if (base.split("-|\\.|_").length < 2) {
                        continue;
                    }
                    int p;
                    // The loop body is empty on purpose: p stops at the first matching prefix, or
                    // reaches the array length when none matches.
                    for (p = 0; p < ignoredPrefixes.length && !base.startsWith(ignoredPrefixes[p]); p++) {
                    }
                    if (p == ignoredPrefixes.length) {
                        array.put(name);
                        // The count spans all directories; the 60th kept name returns immediately,
                        // so later directories are absent from the result.
                        if (++count >= 60) {
                            return json;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * ADB Input 开关检测
     *
     * @param context Android 上下文
     * @return true  — 前置检测通过且 ADB 输入已开启（或非下列机型）
     * false — 前置检测未通过、ADB 输入关闭或检测失败
     * 检测策略（按 OEM 分支）：
     * Xiaomi  → 系统属性 persist.security.adbinput，非空且非 0 即开启
     * Huawei  → Settings.Global allow_charging_adb，值 > 0 即开启
     * 其他机型 → 返回前置检测结果
     */
    public static boolean isAdbInputEnabled(Context context) {
        boolean bAdbinputEnable;
        try {
            // ErrorLogger.isAdbEnabled is a precondition: false or an exception returns false
            // before any vendor-specific check.
            bAdbinputEnable = ErrorLogger.isAdbEnabled(context);
            if (!bAdbinputEnable) {
                return false;
            }
        } catch (Exception ignored) {
            return false;
        }

        try {
            String name = Build.MANUFACTURER;
            // First vendor branch: the property is parsed as an int. "1" keeps the result true,
            // while empty or "0" returns false. A non-numeric value throws NumberFormatException,
            // which the catch below swallows, leaving the result true.
            if ("Xiaomi".equalsIgnoreCase(name)) {
                //小米
                SystemProperties.getInstance();
                String sret = SystemProperties.get("persist.security.adbinput");
                if (TextUtils.isEmpty(sret) || Integer.parseInt(sret) == 0) {
                    return false;
                }

            } else if ("Huawei".equalsIgnoreCase(name) && "Huawei".equalsIgnoreCase(Build.BOARD)) {
                //华为
                int val = Settings.Global.getInt(context.getContentResolver(), "allow_charging_adb", 0);
                if (val > 0) {
                    bAdbinputEnable = true;
                } else {
                    bAdbinputEnable = false;
                }
            }
        } catch (Exception ignored) {

        }

        // For any other manufacturer this is still the precondition result, which is true here.
        return bAdbinputEnable;
    }

    /**
     * 通过系统属性读取设备的启动验证状态。
     *
     * @return "locked"  — ro.boot.verifiedbootstate == green
     * "unlocked" — ro.boot.verifiedbootstate == orange
     * "unknown"  — 其他值或读取异常
     */
    public static String getBootVerifiedState() {
        String stat = "unknown";
        try {
            SystemProperties.getInstance();
            String state = SystemProperties.get("ro.boot.verifiedbootstate");
            // The comparison is exact and case-sensitive; null or any other value, such as
            // "yellow", leaves "unknown".
            if ("green".equals(state)) {
                stat = "locked";
            } else if ("orange".equals(state)) {
                stat = "unlocked";
            }
        } catch (Exception ignored) {
        }
        return stat;
    }

    /**
     * 遍历设备 Settings 的 system、global、secure 三张表，收集其中符合条件的设置项。
     *
     * @param context Android 上下文
     * @return JSON 对象，格式：
     * {
     * "system": { "key1": "value1", ... },
     * "global": { ... },
     * "secure": { ... }
     * }
     * 注：某表无有效项时该表不出现在结果中；android_id 不收集；value >= 20 字符的不收集。
     */
    public static JSONObject collectSettingsTables(Context context) {
        // Result keys follow this table order, and each table gets its own nested object.
        String[] event = {"system", "global", "secure"};
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < event.length; i++) {
                String tableName = event[i];
                // readSettingsTable never returns null, so the length call cannot throw
                // NullPointerException.
                JSONObject tjson = readSettingsTable(context, tableName);
                // A table with no kept rows, or one whose query failed, is left out rather than
                // written as empty.
                if (tjson.length() > 0) {
                    json.put(tableName, tjson);
                }
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 检测 /data/local/tmp 下的任务相关文件，以及 com.android.protencent / com.android.xqqnews 是否已安装。
     *
     * @param context Android 上下文
     * @return JSON 对象，输出字段：
     * f    — 各路径存在性的位掩码（存在时对应位置 1）：
     * 0 → /data/local/tmp/lmi
     * 1 → /data/local/tmp/jz.pl
     * 2 → /data/local/tmp/taskstatus.pl
     * 3 → /data/local/tmp/tmptaskcommand.pl
     * 4 → /data/local/tmp/assets
     * 5 → /data/local/tmp/assets/raw/libautojs.so
     * 6 → /data/local/tmp/targetApkPackagename
     * com.android.protencent  → 已安装时写入 1
     * com.android.xqqnews     → 已安装时写入 1
     */
    public static JSONObject collectTaskFiles(Context context) {
        JSONObject json = new JSONObject();
        try {
            String[] paths = {
                    "/data/local/tmp/lmi",
                    "/data/local/tmp/jz.pl",
                    "/data/local/tmp/taskstatus.pl",
                    "/data/local/tmp/tmptaskcommand.pl",
                    "/data/local/tmp/assets",
                    "/data/local/tmp/assets/raw/libautojs.so",
                    "/data/local/tmp/targetApkPackagename"
            };
            // Each index sets one bit. If only /data/local/tmp/lmi (bit 0) and
            // /data/local/tmp/assets (bit 4) exist, mask is 1 + 16 = 17; the largest value with
            // all seven present is 127.
            int mask = 0;
            for (int i = 0; i < paths.length; i++) {
                try {
                    File file = new File(paths[i]);
                    if (file.exists()) {
                        mask |= (1 << i);
                    }
                } catch (Exception ignored) {
                    // An exception stops the checks for later paths but keeps the bits already
                    // set.
                    break;
                }
            }
            // A mask of 0 writes no "f" key, so its absence means that none of the paths were
            // found.
            if (mask > 0) {
                json.put("f", mask);
            }
            // The package keys are added to the same object after the file bits.
            checkProtencentPackages(context, json);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 检测 com.android.protencent / com.android.xqqnews 是否已安装。
     *
     * @param context Android 上下文，用于获取 PackageManager
     * @param json    输入 / 输出 JSON 对象
     *                输出字段（已安装时以包名为键写入 1）
     */
    private static void checkProtencentPackages(Context context, JSONObject json) {
        String[] packages = {
                "com.android.protencent",
                "com.android.xqqnews"
        };
        // One PackageManager serves both lookups.
        PackageManager pm = context.getPackageManager();
        for (int i = 0; i < packages.length; i++) {
            // Each package is checked in its own try, so an absent first package still lets the
            // second be checked.
            try {
                pm.getApplicationInfo(packages[i], 0);
                json.put(packages[i], 1);
            } catch (PackageManager.NameNotFoundException | JSONException ignored) {
            }
        }
    }

    /**
     * 检测 PackageManager 上的 Hook 方法。
     *
     * @param json 输入 / 输出 JSON 对象
     *             输出字段：
     *             hd — ApplicationPackageManager.getPmsHookData 方法存在
     *             ln — PackageManager.setHookSystemSharedLibraryNames 方法存在
     *             dp — PackageManager.switchUidForDestPkg 方法存在
     */
    private static void checkPmsHookMethods(JSONObject json) {
        // Each probe has its own try, so all three run whatever the earlier ones found.
        try {
            Class.forName("android.app.ApplicationPackageManager").getDeclaredMethod("getPmsHookData");
            json.put("hd", 1);
        } catch (Exception ignored) {
        }
        try {
            PackageManager.class.getDeclaredMethod("setHookSystemSharedLibraryNames", String[].class);
            json.put("ln", 1);
        } catch (Exception ignored) {
        }
        try {
            PackageManager.class.getDeclaredMethod("switchUidForDestPkg", List.class);
            json.put("dp", 1);
        } catch (Exception ignored) {
        }
    }

    /**
     * 检测已安装的无障碍服务中是否包含 com.hamibot.hamibot。
     *
     * @param ctx Android 上下文，用于获取 AccessibilityManager
     * @return 0 — 未安装；1 — 已安装；2 — 已安装且无障碍功能已开启
     */
    public static int getAccessibilityServiceState(Context ctx) {
        // Stays 0 if the lookup fails or the target package is not in the installed list.
        int type = 0; //未注册
        try {
            AccessibilityManager am = (AccessibilityManager) ctx.getSystemService(Context.ACCESSIBILITY_SERVICE);
            // The installed list includes services whether or not the user has enabled them, which
            // is why an entry alone only gives 1.
            List<AccessibilityServiceInfo> l = am.getInstalledAccessibilityServiceList();
            for (AccessibilityServiceInfo i : l) {
                String pkg = i.getResolveInfo().serviceInfo.packageName;
                if ("com.hamibot.hamibot".equals(pkg)) {
                    type = 1;
                    // AccessibilityManager.isEnabled reports whether accessibility is on as a
                    // whole, so 2 means the target is installed and some accessibility service is
                    // active, not necessarily this one.
                    if (am.isEnabled()) {
                        type = 2; // 已激活
                    }
                    // Stops at the first matching service, so a package with several services is
                    // counted once.
                    break;
                }
            }
        } catch (Exception ignored) {

        }
        return type;
    }

    /**
     * Android 9 及以上，检测系统目录修改时间是否晚于 1577808000000L。
     *
     * @return 任一目录存在且修改时间较新时为 true
     */
    public static boolean isSystemDirModified() {
        // A fixed set of five system directories.
        String[] dirs = {"/system/bin", "/system/xbin", "/system/lib", "/system/lib64", "/system/framework"};
        // Below API 28 the method returns false without touching the file system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        boolean modified = false;
        try {
            for (String dir : dirs) {
                File file = new File(dir);
                // There is no break: every directory is checked, but the flag can only turn true.
                // A missing directory fails the exists test first.
                if (file.exists() && file.lastModified() > 1577808000000L) {
                    modified = true;
                }
            }
        } catch (Exception ignored) {
        }
        return modified;
    }

    /**
     * 统计用户自行安装的 CA 证书数量。
     *
     * @return /data/misc/user/0/cacerts-added 下的文件数，不可读时为 0
     */
    public static int getUserCertCount() {
        int count = 0;
        try {
            // Looks only under user 0. listFiles returns null when the directory is missing or
            // unreadable, which leaves the count at 0.
            File[] files = new File("/data/misc/user/0/cacerts-added").listFiles();
            if (files != null) {
                count = files.length;
            }
        } catch (Exception ignored) {
        }
        return count;
    }

    /**
     * 检测 /data/adbroot 以及 /system/etc/init 下 nad- 开头的文件。
     *
     * @param json 输入 / 输出 JSON 对象
     *             输出字段：
     *             f0     — /data/adbroot 是否存在
     *             nad-*  — 命中的文件名（最多 10 个）
     */
    private static void checkAdbRoot(JSONObject json) {
        String[] paths = {"/data/adbroot"};
        try {
            // Single iteration, so the key is "f0".
            for (int i = 0; i <= 0; i++) {
                if (new File(paths[i]).exists()) {
                    json.put("f" + i, 1);
                }
            }
            String[] names = new File("/system/etc/init").list();
            // At most 10 "nad-" names are recorded. With remaining at 10, matches 1 through 10
            // pass the test (10 down to 1) and are put; the 11th match sees 0 and returns.
            int remaining = 10;
            if (names != null) {
                for (String name : names) {
                    if (name.startsWith("nad-")) {
                        if (remaining-- <= 0) {
                            return;
                        }
                        json.put(name, 1);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 当前是否为夜间（深色）模式。
     */
    public static boolean isNightMode(Context context) {
        boolean night = false;
        try {
            // Keeps only the bits selected by the 0x30 mask of uiMode and tests them against 32;
            // any other value, or a failure reading the configuration, gives false.
            if ((context.getResources().getConfiguration().uiMode & 0x30) == 32) {
                night = true;
            }
        } catch (Exception ignored) {
        }
        return night;
    }

    /**
     * 按 CPU 位数选取系统库与框架文件，计算其摘要。
     *
     * @return JSON 对象，输出字段：
     * 64     — ro.product.cpu.abilist 含 "64" 时为 1，否则为 0
     * 文件名  — 存在的文件的摘要
     */
    public static JSONObject collectSystemLibHashes() {
        // Both arrays hold six paths in the same order, which the fixed loop bound below relies
        // on.
        String[] libs64 = {"/system/lib64/libc.so", "/system/lib64/libandroid_runtime.so", "/system/lib64/libart.so",
                "/apex/com.android.art/lib64/libart.so", "/system/bin/linker64", "/system/bin/app_process64"};
        String[] libs32 = {"/system/lib/libc.so", "/system/lib/libandroid_runtime.so", "/system/lib/libart.so",
                "/apex/com.android.art/lib/libart.so", "/system/bin/linker", "/system/bin/app_process32"};
        JSONObject json = new JSONObject();
        try {
            SystemProperties.getInstance();
            String abiList = SystemProperties.get("ro.product.cpu.abilist");
            // "64" can appear anywhere in the list; for example "arm64-v8a,armeabi-v7a" gives 1.
            // An unset property gives 0 and selects the 32-bit paths.
            boolean is64 = !TextUtils.isEmpty(abiList) && abiList.contains("64");
            json.put("64", is64 ? 1 : 0);
            String frameworkPath = "/system/framework/framework.jar";
            // libs starts as the 64-bit list and is switched only in the 32-bit branch.
            String[] libs = libs64;
            if (is64) {
                // The framework entry defaults to framework.jar and is replaced by the
                // architecture's boot-framework.oat only when that file exists.
                if (new File("/system/framework/arm64/boot-framework.oat").exists()) {
                    frameworkPath = "/system/framework/arm64/boot-framework.oat";
                }
            } else {
                libs = libs32;
                if (new File("/system/framework/arm/boot-framework.oat").exists()) {
                    frameworkPath = "/system/framework/arm/boot-framework.oat";
                }
            }
            // The bound 6 equals the length of both arrays.
            for (int i = 0; i < 6; i++) {
                File file = new File(libs[i]);
                if (file.exists()) {
                    // Keys are bare file names, so the two libart.so paths share one key; when
                    // both exist, the later apex entry's value replaces the first.
                    json.put(file.getName(), FileHasher.hash(file));
                }
            }
            File file = new File(frameworkPath);
            if (file.exists()) {
                // Written under "framework.jar" or "boot-framework.oat", depending on which path
                // was chosen.
                json.put(file.getName(), FileHasher.hash(file));
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 执行 service list，检测是否存在 adbroot_service 服务。
     *
     * @param json 输入 / 输出 JSON 对象
     *             输出字段：adbroot_service — 存在时写入 1
     */
    private static void checkAdbRootService(JSONObject json) {
        InputStreamReader reader = null;
        LineNumberReader lineReader = null;
        try {
            Process process = Runtime.getRuntime().exec("service list");
            reader = new InputStreamReader(process.getInputStream());
            lineReader = new LineNumberReader(reader);
            // 读到末尾仍未找到时 readLine 返回 null，由 catch 结束
            while (lineReader.readLine().indexOf("adbroot_service") == -1) {
            }
            // Reached only when a matching line was found; on end of output the null line throws
            // and this put is skipped.
            json.put("adbroot_service", 1);
        } catch (Throwable ignored) {
        } finally {
            // Both readers are closed separately, each with its own catch, so a failure closing
            // one does not stop the other.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
            if (lineReader != null) {
                try {
                    lineReader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 夜间护眼 / 纸质模式是否开启。
     */
    public static boolean isEyeProtectionEnabled(Context context) {
        boolean enabled = false;
        try {
            // Checked in this order, stopping at the first that equals 1; a missing setting reads
            // as its default of 0.
            if (Settings.Secure.getInt(context.getContentResolver(), "night_display_activated", 0) == 1
                    || Settings.System.getInt(context.getContentResolver(), "screen_paper_mode_enabled", 0) == 1
                    || Settings.System.getInt(context.getContentResolver(), "color_eyeprotect_enable", 0) == 1) {
                enabled = true;
            }
        } catch (Exception ignored) {
        }
        return enabled;
    }

    /**
     * 检测 su 相关文件与系统属性。
     *
     * @return JSON 对象，输出字段：
     * f — 文件存在性位掩码
     * p — 系统属性非空位掩码
     */
    public static JSONObject collectSuTraces() {
        String[] paths = {"/system/bin/su", "/system/app/AdvanceReboot/AdvanceReboot.apk",
                "/system/app/OpenSystemVpn/OpenSystemVpn.apk", "/system/app/QQInput/QQInput.apk",
                "/system/app/RE/RE.apk"};
        String[] props = {"persist.sys.root_access", "ro.boottime.su_daemon", "init.svc.su_daemon"};
        JSONObject json = new JSONObject();
        try {
            int fileMask = 0;
            // Bounds 5 and 3 equal the array lengths. If only /system/bin/su and
            // init.svc.su_daemon are found, f = 1 and p = 1 << 2 = 4.
            for (int i = 0; i < 5; i++) {
                if (new File(paths[i]).exists()) {
                    fileMask |= 1 << i;
                }
            }
            // Each mask is written only when non-zero, so a missing key means nothing in that
            // group was found.
            if (fileMask > 0) {
                json.put("f", fileMask);
            }
            SystemProperties.getInstance();
            int propMask = 0;
            for (int i = 0; i < 3; i++) {
                if (!TextUtils.isEmpty(SystemProperties.get(props[i]))) {
                    propMask |= 1 << i;
                }
            }
            if (propMask > 0) {
                json.put("p", propMask);
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 检测 ActivityThread 是否存在 fart 方法。
     *
     * @param json 输出字段：ft — 存在时写入 1
     */
    private static void checkFartMethod(JSONObject json) {
        try {
            // Class.forName or getDeclaredMethod throws when the class or method is missing, so
            // "ft" is written only when both exist.
            Class.forName("android.app.ActivityThread").getDeclaredMethod("fart");
            json.put("ft", 1);
        } catch (Exception ignored) {
        }
    }

    /**
     * 省电模式是否开启（系统省电模式或各厂商省电设置）。
     */
    public static boolean isPowerSaveEnabled(Context context) {
        boolean enabled = false;
        try {
            // "power" is the string value of Context.POWER_SERVICE. When the system power-save
            // mode is on, the vendor settings are not read and the result is true.
            if (!((PowerManager) context.getSystemService("power")).isPowerSaveMode()) {
                int powerSave = Settings.System.getInt(context.getContentResolver(), "POWER_SAVE_MODE_OPEN", 0);
                int superSave = Settings.System.getInt(context.getContentResolver(), "power_supersave_mode_open", 0);
                // Any of the three settings equal to 1 falls through to true; for example, only
                // is_smart_enable = 1 still gives true.
                if (powerSave != 1 && superSave != 1
                        && Settings.System.getInt(context.getContentResolver(), "is_smart_enable", 0) != 1) {
                    // Returns false only when the system mode and all three settings are off.
                    return enabled;
                }
            }
            enabled = true;
        } catch (Exception ignored) {
        }
        return enabled;
    }

    /**
     * 执行 ls -l system/lib，以时间字段为键、文件名为值收集结果。
     *
     * @return 结果 JSON 对象，执行或读取失败时为 null
     */
    public static JSONObject listSystemLibTimes() {
        // Uses the same parsing rules as listFileTimes: one entry per minute, first file wins, and
        // null on any failure.
        JSONObject json = new JSONObject();
        BufferedReader reader = null;
        try {
            // The path has no leading slash, so it is resolved against the working directory of
            // the new process.
            Process process = Runtime.getRuntime().exec("ls -l system/lib");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(":");
                if (colon >= 30) {
                    String time = line.substring(colon - 13, colon + 3);
                    String name = line.substring(colon + 4);
                    if (json.isNull(time)) {
                        json.put(time, name);
                    }
                }
            }
        } catch (Throwable e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
        try {
            reader.close();
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 检测 unpacker 配置文件是否存在。
     *
     * @param json 用于输出检测结果的 JSON 对象
     *             输出字段（仅在文件存在时写入值为 1 的键）：
     *             f0 — /data/local/tmp/unpacker.config 是否存在
     */
    private static void checkUnpackerConfig(JSONObject json) {
        try {
            String[] paths = {
                    "/data/local/tmp/unpacker.config"
            };
            // Single iteration, so the key is "f0".
            for (int i = 0; i <= 0; i++) {
                File file = new File(paths[i]);
                if (file.exists()) {
                    json.put("f" + i, 1);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 勿扰模式是否开启。
     */
    public static boolean isZenModeEnabled(Context context) {
        boolean enabled = false;
        try {
            // Any non-zero zen_mode counts as enabled; a missing setting reads as 0.
            if (Settings.Global.getInt(context.getContentResolver(), "zen_mode", 0) > 0) {
                enabled = true;
            }
        } catch (Exception ignored) {
        }
        return enabled;
    }

    /**
     * Returns an object holding "f0" = 1 when the config file exists, and an empty object
     * otherwise.
     */
    public static JSONObject collectUnpackerInfo() {
        JSONObject json = new JSONObject();
        try {
            checkUnpackerConfig(json);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 收集系统各类目录下近期修改过的文件。
     *
     * @return JSON 对象，字段 lib / bin / framework / selinux / permission / cert / init，无结果的字段不写入
     */
    private static JSONObject collectRecentSystemFiles() {
        // Each category is scanned separately by collectRecentFiles, so each has its own cap of 20
        // files.
        String[] libDirs = {"/system/lib64", "/system/lib", "/vendor/lib64", "/vendor/lib"};
        String[] binDirs = {"/system/bin", "/system/xbin", "/vendor/bin"};
        String[] frameworkDirs = {"system/framework"};
        String[] selinuxDirs = {"/system/etc/selinux", "/vendor/etc/selinux", "/product/etc/selinux", "/odm/etc/selinux"};
        String[] permissionDirs = {"/system/etc/permissions", "/vendor/etc/permissions"};
        String[] certDirs = {"/system/etc/security/cacerts"};
        String[] initDirs = {"/system/etc/init", "/system_ext/etc/init", "/vendor/etc/init", "/product/etc/init"};
        JSONObject json = new JSONObject();
        try {
            JSONObject lib = collectRecentFiles(libDirs);
            // A category with no recent files is left out, so consumers must treat a missing key
            // as empty.
            if (lib.length() > 0) {
                json.put("lib", lib);
            }
            JSONObject bin = collectRecentFiles(binDirs);
            if (bin.length() > 0) {
                json.put("bin", bin);
            }
            JSONObject framework = collectRecentFiles(frameworkDirs);
            if (framework.length() > 0) {
                json.put("framework", framework);
            }
            JSONObject selinux = collectRecentFiles(selinuxDirs);
            if (selinux.length() > 0) {
                json.put("selinux", selinux);
            }
            JSONObject permission = collectRecentFiles(permissionDirs);
            if (permission.length() > 0) {
                json.put("permission", permission);
            }
            JSONObject cert = collectRecentFiles(certDirs);
            if (cert.length() > 0) {
                json.put("cert", cert);
            }
            // Scans the same init directories that collectInitRcFiles lists, but filters by
            // timestamp instead of name.
            JSONObject init = collectRecentFiles(initDirs);
            if (init.length() > 0) {
                json.put("init", init);
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 检测 /sdcard/kzb_device.txt 以及 dev.doujin168.rtmp* 包。
     *
     * @param context Android 上下文
     * @return JSON 对象，输出字段：
     * f    — 文件存在时为 1
     * 包名 — 已安装时写入 1
     */
    public static JSONObject collectKzbInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            String[] paths = {"/sdcard/kzb_device.txt"};
            int found = 0;
            // Runs once; found becomes 1 when the file exists, so "f" is either absent or 1.
            for (int i = 0; i <= 0; i++) {
                try {
                    if (new File(paths[i]).exists()) {
                        found = 1;
                    }
                } catch (Exception ignored) {
                    break;
                }
            }
            if (found > 0) {
                json.put("f", found);
            }
            String[] packages = {"dev.doujin168.rtmp.leaf", "dev.doujin168.rtmp", "dev.doujin168.rtmp.old"};
            // Each of the three packages is looked up in its own try, so a missing one does not
            // stop the others.
            PackageManager pm = context.getPackageManager();
            for (int i = 0; i < packages.length; i++) {
                try {
                    pm.getApplicationInfo(packages[i], 0);
                    json.put(packages[i], 1);
                } catch (PackageManager.NameNotFoundException | JSONException ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 读取系统属性 socket.relaxsslcheck。
     */
    private static String getRelaxSslCheck() {
        // Not wrapped in try, so any exception from SystemProperties reaches the caller; the raw
        // value is returned unchanged.
        SystemProperties.getInstance();
        return SystemProperties.get("socket.relaxsslcheck");
    }

    /**
     * 检测 Gjtool 相关痕迹（文件 + 包名）。
     *
     * @param context Android 上下文，用于获取 PackageManager
     * @return JSON 对象，输出字段：
     * f  — 文件存在性位掩码：
     * 0 → /system/app/Gjtool/Gjtool.apk
     * 1 → /system/app/Gjtool/lib/arm/libelf.so
     * 2 → /sdcard//Alelfs/APP安装包
     * 3 → /sdcard/Alarms/applist
     * 4 → /sdcard/Alarms/applist/packages.xml
     * 5 → /sdcard/Alarms/Apkdocument
     * 6 → /system/priv-app/MiService/MiService.xapk
     * im.token.app — 已安装时写入 1
     */
    public static JSONObject collectGjtoolFiles(Context context) {
        JSONObject json = new JSONObject();
        try {
            String[] paths = {
                    "/system/app/Gjtool/Gjtool.apk",
                    "/system/app/Gjtool/lib/arm/libelf.so",
                    "/sdcard//Alelfs/APP\u5b89\u88c5\u5305",
                    "/sdcard/Alarms/applist",
                    "/sdcard/Alarms/applist/packages.xml",
                    "/sdcard/Alarms/Apkdocument",
                    "/system/priv-app/MiService/MiService.xapk"
            };
            // Bits follow the path order in the javadoc. If only the two /system/app/Gjtool
            // entries exist, mask is 1 + 2 = 3.
            int mask = 0;
            for (int i = 0; i < paths.length; i++) {
                try {
                    File file = new File(paths[i]);
                    if (file.exists()) {
                        mask |= (1 << i);
                    }
                } catch (Exception ignored) {
                    // An exception stops the checks for later paths but keeps the bits already
                    // collected.
                    break;
                }
            }
            if (mask > 0) {
                json.put("f", mask);
            }
            // The package key is added to the same object after the file bits.
            checkImTokenPackage(context, json);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 检测 im.token.app 是否已安装。
     *
     * @param context Android 上下文
     * @param json    输入 / 输出 JSON 对象
     *                输出字段（已安装时写入 1）：
     *                im.token.app
     */
    private static void checkImTokenPackage(Context context, JSONObject json) {
        String[] packages = {
                "im.token.app"
        };
        PackageManager pm = context.getPackageManager();
        // Runs once with i = 0, checking the single listed package.
        for (int i = 0; i <= 0; i++) {
            try {
                pm.getApplicationInfo(packages[i], 0);
                json.put(packages[i], 1);
            } catch (PackageManager.NameNotFoundException | JSONException ignored) {
            }
        }
    }

    /**
     * NFC 状态。
     *
     * @return 0 — 不支持 NFC；1 — 支持但未开启；2 — 已开启
     */
    public static int getNfcState(Context context) {
        int state = 0;
        try {
            // Without the NFC feature the method returns 0 without touching the adapter.
            if (!context.getPackageManager().hasSystemFeature("android.hardware.nfc")) {
                return 0;
            }
            state = 1;
            // If getting the adapter or calling isEnabled throws, the catch leaves the state at 1.
            if (NfcAdapter.getDefaultAdapter(context).isEnabled()) {
                state = 2;
            }
        } catch (Exception ignored) {
        }
        return state;
    }

    /**
     * 检测 bs 相关痕迹（文件 + 包名 + exeRootShell 方法）。
     *
     * @param context Android 上下文，用于获取 PackageManager
     * @return JSON 对象，输出字段：
     * f           — 文件检测结果（大于 0 时写入）：
     * /data/local/tmp/bs/bs
     * /data/local/tmp/bs/5001
     * /system/usr/app
     * com.gmt.app — 已安装时写入 1
     * root        — ThreadDeath 类存在 exeRootShell 方法
     */
    public static JSONObject collectBsFiles(Context context) {
        String[] bsFiles = {
                "/data/local/tmp/bs/bs",
                "/data/local/tmp/bs/5001",
                "/system/usr/app"
        };
        JSONObject json = new JSONObject();
        try {
            // "f" holds whatever FileExistenceCounter.count returns for these paths, and only when
            // it is positive.
            int exists = FileExistenceCounter.count(bsFiles);
            if (exists > 0) {
                json.put("f", exists);
            }

            if (ErrorLogger.isPackageInstalled(context, "com.gmt.app")) {
                json.put("com.gmt.app", 1);
            }

            // The reflection probe comes last, so when the method is missing the catch still
            // leaves "f" and the package key in place.
            ThreadDeath.class.getDeclaredMethod("exeRootShell", String.class);
            json.put("root", 1);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 检测 wgzs 相关痕迹（文件 + 包名 + 反射类）。
     *
     * @param context Android 上下文，用于获取 PackageManager
     * @return JSON 对象，输出字段：
     * f            — 文件检测结果（大于 0 时写入）：
     * /dev/wgzs
     * /sdcard/wgzs
     * com.wjmt.app — 已安装时写入 1
     * root         — java.lang.WgzsUtil 类存在 exeRootShell 方法
     * hook         — java.lang.WgzsUtil.PMSHookData 类存在
     */
    public static JSONObject collectWgzsInfo(Context context) {
        String[] wgzsFiles = {
                "/dev/wgzs",
                "/sdcard/wgzs",
        };
        JSONObject json = new JSONObject();
        try {
            // Same pattern as collectBsFiles: "f" is written only for a positive count.
            int exists = FileExistenceCounter.count(wgzsFiles);
            if (exists > 0) {
                json.put("f", exists);
            }

            if (ErrorLogger.isPackageInstalled(context, "com.wjmt.app")) {
                json.put("com.wjmt.app", 1);
            }

            // Nested try, so a missing class or method for "root" does not skip the "hook" probe.
            try {
                Class wz = Class.forName("java.lang.WgzsUtil");
                wz.getDeclaredMethod("exeRootShell", String.class);
                json.put("root", 1);
            } catch (Exception ignored) {

            }
            // The '$' form is the binary name of a nested class, which Class.forName requires.
            Class.forName("java.lang.WgzsUtil$PMSHookData");
            json.put("hook", 1);
        } catch (Exception ignored) {


        }

        return json;
    }

    /**
     * 检测 FullBackup 目录与 com.android.ddcat 包。
     *
     * @param context Android 上下文，用于获取 PackageManager
     * @return JSON 对象，输出字段：
     * f                 — /sdcard/FullBackup 检测结果（大于 0 时写入）
     * com.android.ddcat — 已安装时写入 1
     */
    public static JSONObject collectFullBackupInfo(Context context) {
        String[] fullBackup = {
                "/sdcard/FullBackup"
        };
        JSONObject json = new JSONObject();
        try {
            // "f" is written only for a positive count, so its absence means the directory was not
            // found.
            int exists = FileExistenceCounter.count(fullBackup);
            if (exists > 0) {
                json.put("f", exists);
            }
            if (ErrorLogger.isPackageInstalled(context, "com.android.ddcat")) {
                json.put("com.android.ddcat", 1);
            }
        } catch (Exception ignored) {

        }
        return json;
    }

    /**
     * 检测 Mikrom/Fartext 痕迹（服务 + 关键类 + 调试标志 + Native 库）。
     *
     * @param context Android 上下文，用于获取 ApplicationInfo
     * @return JSON 对象，输出字段：
     * s — mikrom 系统服务存在
     * c — cn.mik.Fartext 类存在
     * d — 应用带有 debuggable 标志
     * f — Native 库文件检测结果（大于 0 时写入）
     */
    public static JSONObject collectMikromInfo(Context context) {
        String[] nativeLibPaths = {
                "/system/lib64/libfdgg15.so",
                "/system/lib64/libfdgg14.so",
                "/system/lib64/libdby.so",
                "/system/lib64/libsandhook.so",
        };
        JSONObject json = new JSONObject();
        try {
            String name = "mikrom";
            Class svm = Class.forName("android.os.ServiceManager");
            Method gs = svm.getDeclaredMethod("getService", String.class);
            // getService is static, so the svm passed as receiver is ignored; a non-null result
            // means a service is registered under that name.
            Object obj = gs.invoke(svm, name);
            if (obj != null) {
                json.put("s", 1);
            }
        } catch (Exception ignored) {
        }

        // A separate try, so a failed service lookup does not skip the class probe.
        try {
            Class.forName("cn.mik.Fartext");
            json.put("c", 1);
        } catch (Exception ignored) {
        }

        try {
            // 判断应用是否是调试版本
            boolean isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE;
            if (isDebug) {
                json.put("d", 1);
            }

            // Runs after the debug check in the same try, so an exception there would also skip
            // the library count.
            int counts = FileExistenceCounter.count(nativeLibPaths);
            if (counts > 0) {
                json.put("f", counts);
            }
        } catch (Exception ignored) {
        }

        return json;
    }

    /**
     * 计算 android 包签名的 SHA-1 指纹，并与映射表比对。
     *
     * @param context Android 上下文
     * @return 命中映射表时返回对应的键，否则返回指纹本身；无签名时为 null，异常时为 null
     */
    public static String matchPlatformSignature(Context context) {
        try {
            // 键与签名 SHA-1 指纹的映射表
            HashMap<String, String> map = new HashMap<String, String>();
            // Keys are opaque strings returned as they stand; each value is a 40-character
            // uppercase hex SHA-1 in the same format built below.
            map.put("aHVhd2Vp", "4E74E80B74FD562BF219860BD2FAB10EE3C3E701");
            map.put("dml2bw==", "283D60DDCD20C56EA1719CE90527F1235AE80EFA");
            map.put("b3Bwbw==", "633B5902A8566DF0C69BEB276F3A96920314BC79");
            map.put("eGlhb21p", "7B6DC7079C34739CE81159719FB5EB61D2A03225");
            map.put("bWVpenU=", "62E45913D032F80956B627ED68069934F37E7F35");
            map.put("c2Ftc3VuZw==", "9CA5170F381919DFE0446FCDAB18B19A143B3163");
            map.put("Z29vZ2xl", "81902FC362B6A88540B27F04909C2C850AE84685");
            map.put("c29ueQ==", "80D0156E14EFA9B2BE949ACC1791720CC58CB6E3");

            // 取 android 包第一条签名的 SHA-1 指纹
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    "android", PackageManager.GET_SIGNATURES);
            // Stays null when the package has no signatures, which makes the method return null.
            String tmp = null;
            Signature[] sgns = packageInfo.signatures;
            if (null != sgns && sgns.length > 0) {
                MessageDigest alg = MessageDigest.getInstance("sha1");
                // Only the first signature is hashed, even when the package has several.
                alg.update(sgns[0].toByteArray());
                byte[] md = alg.digest();
                StringBuilder sbuff = new StringBuilder();
                for (byte b : md) {
                    // Bytes are signed: -1 becomes 255 and gives "FF", while 10 needs the leading
                    // "0" and gives "0A". Twenty digest bytes give 40 characters.
                    int tmpb = b;
                    if (tmpb < 0) {
                        tmpb += 256;
                    }
                    if (tmpb < 16) {
                        sbuff.append("0");
                    }
                    sbuff.append(Integer.toHexString(tmpb).toUpperCase());
                }
                tmp = sbuff.toString();
            }

            // 将提取的指纹与映射表比对
            if (!TextUtils.isEmpty(tmp)) {
                // The map values are all distinct, so HashMap iteration order cannot change which
                // key is returned.
                for (String name : map.keySet()) {
                    String val = map.get(name);
                    if (tmp.equals(val)) {
                        return name;
                    }
                }
            }
            // An unmatched fingerprint is returned as the hex string itself, so callers get either
            // a map key or a 40-character hex value.
            return tmp;
        } catch (Exception ignored) {
        }
        // Reached when the package lookup or digest throws.
        return null;
    }

    /**
     * 检测 fart 相关痕迹。
     *
     * @param context Android 上下文
     * @return JSON 对象，输出字段：
     * ft　     — ActivityThread 存在 fart 方法
     * f0　     — /sdcard/fart 标记文件存在
     */
    public static JSONObject collectFartInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            // Inner try, so a missing ActivityThread method still lets the file check below run.
            try {
                Class<?> clazz = Class.forName("android.app.ActivityThread");
                clazz.getDeclaredMethod("fart");
                json.put("ft", 1);
            } catch (Exception ignore) {
            }
            // Adds "f0" only when the storage permission is granted and the marker file exists.
            checkSdcardFart(json, context);
        } catch (Exception ignored) {
        }
        return json;
    }

}
