package util;

import java.io.File;

/**
 * Reads the kernel's per-thread stat lines of this process (/proc/self/task/&lt;tid&gt;/stat): a
 * thread's id, name and the CPU time it used in user and kernel mode, in clock ticks.
 */
public final class ProcStat {
    /** One folder per thread of this process, named by its id. */
    public static final File procDir = new File("/proc/self/task");

    private ProcStat() {
    }

    /** One thread's stat line. */
    public static final class ThreadStat {
        public int tid;
        public String name;
        public long utm;
        public long stm;
    }

    /**
     * Parses "tid (name) state ppid ... utime stime ...", or returns null for a line that is not
     * one. The name may hold spaces and brackets, so it runs to the last ')'.
     */
    public static ThreadStat parse(String line) {
        int open = line.indexOf('(');
        int close = line.lastIndexOf(')');
        if (open <= 0 || close < open) {
            return null;
        }
        // After the name: state(0) ppid pgrp session tty_nr tpgid flags minflt cminflt majflt
        // cmajflt utime(11) stime(12)
        String[] fields = line.substring(close + 1).trim().split(" ");
        if (fields.length < 13) {
            return null;
        }
        try {
            ThreadStat stat = new ThreadStat();
            stat.tid = Integer.parseInt(line.substring(0, open).trim());
            stat.name = line.substring(open + 1, close);
            stat.utm = Long.parseLong(fields[11]);
            stat.stm = Long.parseLong(fields[12]);
            return stat;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
