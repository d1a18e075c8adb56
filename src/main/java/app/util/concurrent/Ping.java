/*
 * Measures latency to a host by running the system ping binary and averaging the time= values it
 * prints. ping polls the process until it exits or the timeout passes, with a PingTimeoutTask
 * scheduled on the main handler as a later backstop. A failed, timed-out or unparseable run yields
 * -1. destroyProcess ends the process by killing its parsed pid, or else through Process.destroy.
 */
package app.util.concurrent;

import android.os.SystemClock;

import com.velbeno.utility.Handlers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Ping {

    public static class PingProcess {
        /**
         * Set to true once ping stops waiting; volatile so the write is visible to other threads
         * holding this object.
         */
        public volatile boolean finished;
        public final Process process;

        public PingProcess(Process process) {
            this.process = process;
        }
    }

    public static void destroyProcess(Process process) {
        int pid;
        String string = process.toString();
        // The pid is read from the process's string form; 0 when it cannot be parsed.
        try {
            // Takes the text between the first '=' and the first ']', so "x[pid=42]" gives 42; any
            // parse failure leaves 0.
            pid = Integer.parseInt(string.substring(string.indexOf("=") + 1, string.indexOf("]")));
        } catch (Exception ignored) {
            pid = 0;
        }
        if (pid != 0) {
            try {
                android.os.Process.killProcess(pid);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            process.destroy();
        } catch (Exception ignored) {
        }
    }

    public static long parseAverageTime(InputStream inputStream) {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            int count = 0;
            float total = 0.0f;
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // For a line containing " time=12.3 ms", the text after " time=" up to " ms" is
                // "12.3".
                int index = line.indexOf(" time=");
                if (index != -1) {
                    String rest = line.substring(index + 6);
                    String value = rest.substring(0, rest.indexOf(" ms"));
                    count++;
                    total += Float.parseFloat(value);
                }
            }
            // Times 10.4 and 11.8 give 22.2 / 2 = 11.1, truncated to 11. With no matching lines,
            // 0.0f / 0 is NaN, which the cast turns into 0.
            return (long) (total / count);
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static long ping(String host, int count, long timeoutMillis) {
        Process process;
        SystemClock.elapsedRealtime();
        long averageTime = -1;
        try {
            // With count 5 and timeoutMillis 3000 this runs "-i 0.2 -c 5 -w 3 host"; the deadline
            // is whole seconds, so 2500 ms becomes -w 2.
            process = Runtime.getRuntime().exec(String.format(Locale.US, "/system/bin/ping -i 0.2 -c %d -w %d %s", Integer.valueOf(count), Long.valueOf(timeoutMillis / 1000), host));
            PingProcess pingProcess = new PingProcess(process);
            Handlers.MAIN.postDelayed(new PingTimeoutTask(pingProcess, timeoutMillis + 1000), timeoutMillis + 1000);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long startNanos = System.nanoTime();
            long remainingNanos = timeUnit.toNanos(timeoutMillis);
            while (true) {
                int exitValue = -1;
                try {
                    // exitValue throws while the process is still running; the catch sleeps the
                    // remaining time plus 1 ms, capped at 100 ms, then recomputes what is left.
                    exitValue = process.exitValue();
                } catch (IllegalThreadStateException ignored) {
                    if (remainingNanos > 0) {
                        Thread.sleep(Math.min(TimeUnit.NANOSECONDS.toMillis(remainingNanos) + 1, 100L));
                    }
                    remainingNanos = timeUnit.toNanos(timeoutMillis) - (System.nanoTime() - startNanos);
                    if (remainingNanos > 0) {
                        continue;
                    }
                }
                // Reached on exit or timeout; a timed-out process keeps exitValue -1 and takes the
                // failure branch.
                pingProcess.finished = true;
                if (exitValue != 0) {
                    try {
                        destroyProcess(process);
                        process.destroy();
                    } catch (Throwable ignored) {
                    }
                    return -1L;
                }
                averageTime = parseAverageTime(process.getInputStream());
                SystemClock.elapsedRealtime();
                try {
                    destroyProcess(process);
                } catch (Throwable ignored) {
                }
                // An average under 1 ms truncates to 0 and, like output with no times, is reported
                // as -1.
                return averageTime > 0 ? averageTime : -1L;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }
}
