package com.velbeno.utility;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * The device's CPU cores.
 */
public final class CpuInfo {
    private static final Pattern CPU_DIR = Pattern.compile("cpu[0-9]+");
    private static volatile int sCoreCount;

    private CpuInfo() {
    }

    /**
     * The cores listed under /sys/devices/system/cpu (cpu0, cpu1, ...), counted once; the
     * runtime's available processors when the directory can't be read.
     */
    public static int getCoreCount() {
        if (sCoreCount > 0) {
            return sCoreCount;
        }
        int count = 0;
        try {
            File[] cores = new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return CPU_DIR.matcher(file.getName()).matches();
                }
            });
            count = cores == null ? 0 : cores.length;
        } catch (SecurityException e) {
            count = 0;
        }
        if (count <= 0) {
            count = Runtime.getRuntime().availableProcessors();
        }
        sCoreCount = count;
        return count;
    }
}
