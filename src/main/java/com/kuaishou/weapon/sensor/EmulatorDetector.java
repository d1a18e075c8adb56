/*
 * Collects emulator and virtual-machine indicators from the running Android device through
 * independent static checks. The inputs are text read from /proc files or from a spawned cat
 * process, the existence of marker files and directories, android.os.Build fields, and system
 * property values. Boolean checks return true on the first marker that matches. The flag methods
 * return bit masks in which each bit is tied to one array index, so callers decode them by
 * position. The methods share no state and may be called in any order, and most catch failures and
 * fall back to false or to the bits gathered so far.
 */
package com.kuaishou.weapon.sensor;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Holds only static methods and no fields, so each check builds its own inputs on every call.
 */
public final class EmulatorDetector {

    /**
     * Looks for the substring goldfish first in the tty driver list and then in cpuinfo. The
     * cpuinfo read is skipped when the driver list already matches.
     */
    public static boolean isGoldfishEmulator() {
        try {
            String ttyDrivers = FileExistenceCounter.readFile("/proc/tty/drivers");
            // An empty or unreadable driver list counts as no match rather than an error, so
            // control falls through to the cpuinfo check.
            boolean isGoldfishTty = !TextUtils.isEmpty(ttyDrivers) && ttyDrivers.contains("goldfish");
            if (!isGoldfishTty) {
                String cpuinfo = FileExistenceCounter.readFile("/proc/cpuinfo");
                return !TextUtils.isEmpty(cpuinfo) && cpuinfo.contains("goldfish");
            } else {
                return isGoldfishTty;
            }
        } catch (Exception e) {
            // Any exception from either read turns the whole check into false, even if the first
            // file matched.
            return false;
        }
    }

    /**
     * Reports an Intel, AMD or x86 processor as a sign of emulation, except for the listed tablet
     * identity, which returns false before any process is started.
     */
    public static boolean isX86Cpu() {
        // Nokia N1 is a genuine x86 tablet, not an emulator
        if ("nokia".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            if ("Nokia_N1".equalsIgnoreCase(android.os.Build.DEVICE)
                    || "N1".equalsIgnoreCase(android.os.Build.MODEL)) {
                return false;
            }
        }
        try {
            // Runs cat as a separate process instead of reading the file directly, and reads its
            // standard output as UTF-8.
            Process process = (new ProcessBuilder(new String[]{
                    "/system/bin/cat", "/proc/cpuinfo"})).start();
            StringBuffer cpuinfo = new StringBuffer();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                    process.getInputStream(), "utf-8"));
            String line;
            // The loop stops at the first empty line as well as at end of stream, because
            // TextUtils.isEmpty treats null and an empty line alike. Only the text before the
            // first blank line of cpuinfo is scanned.
            while (!TextUtils.isEmpty(line=bufferedReader.readLine())) {
                // Lines are appended with no separator between them.
                cpuinfo.append(line);
            }
            bufferedReader.close();
            // Lowercasing first lets "Intel" or "AMD" in any case match the lowercase substrings
            // below.
            String cpuinfoStr = cpuinfo.toString().toLowerCase();
            return cpuinfoStr.contains("intel") || cpuinfoStr.contains("x86")
                    || cpuinfoStr.contains("amd");
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * Returns the lines of this process's cgroup file joined by "|". For example, lines "a" and
     * "b" give "a|b", and no output gives an empty string. On an error, whatever was read before
     * the failure is still returned.
     */
    public static String readCgroup() {
        StringBuilder cgroup = new StringBuilder();
        DataInputStream in = null;
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec("cat /proc/self/cgroup");
            in = new DataInputStream(process.getInputStream());
            reader = new BufferedReader(new InputStreamReader(in));

            String bufLine;
            while((bufLine = reader.readLine()) != null) {
                cgroup.append(bufLine).append("|");
            }

            // drop the trailing separator
            if(cgroup.length() > 0) {
                // Removes the "|" added after the last line, so the result never ends with the
                // separator.
                cgroup.deleteCharAt(cgroup.length() - 1);
            }
        } catch (Throwable e) {
            // The error is logged and swallowed, so callers cannot tell a partial read from a
            // complete one.
            ErrorLogger.logError();
        } finally {
            // Both streams are closed independently, so a failure closing one still lets the other
            // be closed.
            if(in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    ErrorLogger.logError();
                }
            }

            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    ErrorLogger.logError();
                }
            }

        }

        return cgroup.toString();
    }

    // one bit per existing path, bit index = array index
    public static long getEmulatorFileFlags() {
        // The 43 paths map to bits 0 through 42 of the result. Reordering, inserting or removing
        // an entry shifts the meaning of every later bit for whoever decodes the mask. Past 64
        // entries, shifts wrap modulo 64 and collide with low bits.
        String[] emulatorPath = {
                "/androVM.vbox_dpi",
                "/androVM.vbox_graph_mode",
                "/data/.bluestacks.prop",
                "/data/app/com.bluestacks.appmart-1.apk",
                "/data/app/com.bluestacks.home-1.apk",
                "/data/app/com.bluestacks.searchapp-1.apk",
                "/data/bluestacks.prop",
                "/dev/socket/baseband_genyd",
                "/dev/socket/genyd",
                "/dev/vboxuser",
                "/fstab.nox",
                "/fstab.vbox86",
                "/goldfish",
                "/init.android_x86.rc",
                "/init.nox.rc",
                "/init.svc.droid4x",
                "/init.svc.microvirtd",
                "/init.svc.noxd",
                "/init.svc.vbox86-setup",
                "/init.vbox86.rc",
                "/ro.kernel.android.qemud",
                "/sys/bus/pci/drivers/vboxguest/module",
                "/sys/bus/pci/drivers/vboxguest/new_id",
                "/sys/bus/pci/drivers/vboxguest/remove_id",
                "/sys/bus/pci/drivers/vboxguest/uevent",
                "/sys/bus/platform/drivers/qemu_pipe",
                "/sys/bus/platform/drivers/qemu_trace",
                "/system/bin/microvirt-prop",
                "/system/bin/microvirtd",
                "/system/bin/qemu_props",
                "/system/bin/windroyed",
                "/system/lib/arm/libhoudini.so",
                "/system/lib/libnoxd.so",
                "/system/lib/libnoxspeedup.so",
                "/system/lib/nemuguest.ko",
                "/system/lib/nemusf.ko",
                "/system/lib/nemuvideo.ko",
                "/system/lib/vboxguest.ko",
                "/system/lib/vboxsf.ko",
                "/system/lib/vpipe.ko",
                "/system/lib/vpipe_novt.ko",
                "/ueventd.android_x86.rc",
                "/ueventd.nox.rc"
        };
        long result = 0;
        try {
            for (int i = 0; i < emulatorPath.length; i++) {
                File file = new File(emulatorPath[i]);
                if (file.exists()) {
                    // Example: if only /goldfish, at index 12, exists, the result is 1L << 12,
                    // which is 4096.
                    result |= 1L << i;
                }
            }
            return result;
        } catch (Exception e) {
            // If a file check throws partway through, the bits for paths already checked are kept.
            return result;
        }
    }
    /**
     * Same idea as getEmulatorFileFlags but with an int. Here j is doubled each iteration instead
     * of shifting by i, so j always equals 1 << i.
     */
    public static int getQemuFileFlags () {
        String[] emulatorPath = {
                "/vendor/bin/qemu-props",
                "/ueventd.vbox86.rc",
                "/system/bin/yiwan-prop",
                "/system/bin/yiwan-sf",
                "/sys/devices/virtual/misc/qemu_pipe"
        };
        int result = 0;
        try {
            for (int i = 0, j = 1; i < emulatorPath.length; i++, j = j << 1) {
                File file = new File(emulatorPath[i]);
                if (file.exists()) {
                    // Example: if only the first and last paths exist, the result is 1 + 16 = 17.
                    // With five entries, the maximum is 31.
                    result |= j;
                }
            }
            return result;
        } catch (Exception e) {
            return result;
        }
    }
    /**
     * Matches when the product name contains lowercase twoyi, or when the model equals TwoYi
     * exactly. Both comparisons are case-sensitive.
     */
    public static boolean isTwoYi() {
        try {
            String productStr = Build.PRODUCT;
            if (!TextUtils.isEmpty(productStr) && productStr.contains("twoyi")) {
                return true;
            } else if ("TwoYi".equals(Build.MODEL)) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
    /**
     * Walks the Build fields in a fixed order: product, manufacturer, brand, device, model,
     * hardware, then fingerprint. It returns true at the first case-sensitive substring or
     * equality match. A null field throws, and the Throwable catch turns the whole check into
     * false.
     */
    public static boolean hasEmulatorBuildProps() {
        try {
            String product = Build.PRODUCT;
            if (product.contains("sdk") || product.contains("sdk_x86") || product.contains("sdk_google")
                    || product.contains("Andy") || product.contains("Droid4X")
                    || product.contains("nox") || product.contains("vbox86p") || product.contains("aries")) {
                return true;
            } else {
                String manufacturer = Build.MANUFACTURER;
                if("Genymotion".equals(manufacturer) || manufacturer.contains("Andy")
                        || manufacturer.contains("nox") || manufacturer.contains("TiantianVM")) {
                    return true;
                } else if (Build.BRAND.contains("Andy")) {
                    return true;
                } else {
                    String device = Build.DEVICE;
                    if (device.contains("Andy") || device.contains("Droid4X") || device.contains("nox")
                            || device.contains("vbox86p") || device.contains("aries")) {
                        return true;
                    } else {
                        String model = Build.MODEL;
                        if (model.contains("Emulator")) {
                            return true;
                        } else if (!"google_sdk".equals(model) && !model.contains("Droid4X")
                                && !model.contains("TiantianVM") && !model.contains("Andy")) {
                            if ("Android SDK built for x86_64".equals(model)) {
                                return true;
                            } else if ("Android SDK built for x86".equals(model)) {
                                return true;
                            } else {
                                String hardware = Build.HARDWARE;
                                if ("vbox86".equals(hardware)) {
                                    return true;
                                } else if (hardware.contains("nox")) {
                                    return true;
                                } else if (hardware.contains("ttVM_x86")) {
                                    return true;
                                } else {
                                    // The fingerprint is checked last, so it only decides the
                                    // result when no earlier field matched.
                                    String fingerprint = Build.FINGERPRINT;
                                    if (fingerprint.contains("generic/sdk/generic")) {
                                        return true;
                                    } else if (fingerprint.contains("generic_x86/sdk_x86/generic_x86")) {
                                        return true;
                                    } else if (fingerprint.contains("Andy")) {
                                        return true;
                                    } else if (fingerprint.contains("ttVM_Hdragon")) {
                                        return true;
                                    } else if (fingerprint.contains("generic/google_sdk/generic")) {
                                        return true;
                                    } else if (fingerprint.contains("vbox86p")) {
                                        return true;
                                    } else {
                                        // The final test decides the return value directly, so a
                                        // fingerprint matching none of the patterns yields false.
                                        return fingerprint.contains("generic/vbox86p/vbox86p");
                                    }
                                }
                            }
                        } else {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            return false;
        }
    }

    // one bit per existing path, bit index = array index
    public static long getEmulatorAppFlags() {
        // The 51 entries map to bits 0 through 50 of the long in array order. Indices 2 and 3 hold
        // the same path, so those two bits are always set or cleared together.
        String[] emulatorPath = {
                "/data/data/cn.itools.vm.launcher",
                "/data/data/cn.yzz.app.launcher",
                "/data/data/com.anddoes.launcher",
                "/data/data/com.anddoes.launcher",
                "/data/data/com.android.flysilkworm",
                "/data/data/com.bluestacks.appmart",
                "/data/data/com.bluestacks.settings",
                "/data/data/com.chaozhuo.filemanager.phoenixos",
                "/data/data/com.ddzs.mkt",
                "/data/data/com.droidbox.market",
                "/data/data/com.duowan.coreserver",
                "/data/data/com.electric.appstore",
                "/data/data/com.kapou.launcher",
                "/data/data/com.microvirt.installer",
                "/data/data/com.microvirt.launcher",
                "/data/data/com.microvirt.market",
                "/data/data/com.netease.nemu_android_launcher.nemu",
                "/data/data/com.pop.store",
                "/data/data/com.shouyoudao.launcher2",
                "/data/data/com.starlight.helper.task",
                "/data/data/com.tencent.tinput",
                "/data/data/com.tiantian.ime",
                "/data/data/com.vphone.helper",
                "/data/data/com.vphone.launcher",
                "/data/data/com.xcplay.xclauncher",
                "/data/data/com.xiaopi.appplant",
                "/data/data/me.haima.androidassist",
                "/data/data/org.adwfreak.launcher",
                "/init.android_x86_64.rc",
                "/init.droidbox.rc",
                "/init.goldfish.rc",
                "/init.intel.rc",
                "/init.ludashi.rc",
                "/init.ttVM_x86.rc",
                "/init.vbox.rc",
                "/init.vbox86p.rc",
                "/init.x86.rc",
                "/init.XCPlayerVbox.rc",
                "/init.XPV36.rc",
                "/system/bin/droidbox-prop",
                "/system/bin/ludashi-prop",
                "/system/bin/XCPlayer-prop",
                "/system/bin/xiaopiVM-prop",
                "/system/lib/libc_malloc_debug_qemu_d.so",
                "/system/lib/libdroidbox-ril.so",
                "/system/lib/libhoudini_408p.so",
                "/system/lib/libKaopuSdk.so",
                "/system/lib/libldutils.so",
                "/system/lib/libmicrovirt.so",
                "/system/lib/libxcplayerd.so",
                "/x86.prop"
        };
        long result = 0;
        try {
            for (int i = 0; i < emulatorPath.length; i++) {
                File file = new File(emulatorPath[i]);
                if (file.exists()) {
                    // Example: if only /x86.prop, the last entry at index 50, exists, the result
                    // is 1L << 50.
                    result |= 1L << i;
                }
            }
            return result;
        } catch (Exception e) {
            return result;
        }
    }
    /**
     * Reads each named system property and sets bit i when the value for name i is non-empty. The
     * 12 names use bits 0 through 11 of the int.
     */
    public static int getEmulatorPropFlags() {
        String[] emulatorPropName = {
                "init.svc.ldinit",
                "init.svc.nemu-service",
                "init.svc.pkVM_x86-setup",
                "init.svc.xcplayerd",
                "init.svc.xdroidd",
                "init.svc.xiaopiVM-setup",
                "microvirt.inited",
                "nemud.device.id",
                "nemud.vt.status",
                "ro.kernel.droidbox",
                "ro.phoenix.version.build",
                "ro.xdroid"
        };
        int result = 0;
        try {
            // Must run before the get calls below. If it throws, the method returns 0.
            SystemProperties.init();
            for (int i = 0; i < emulatorPropName.length; i++) {
                String propValue = SystemProperties.get(emulatorPropName[i]);
                if (!TextUtils.isEmpty(propValue)) {
                    // Example: if only ro.xdroid, at index 11, has a value, the result is 1 << 11,
                    // which is 2048.
                    result |= 1 << i;
                }
            }
            return result;
        } catch (Exception e) {
            // As with the file masks, an exception keeps the bits already collected rather than
            // clearing them.
            return result;
        }
    }

}
