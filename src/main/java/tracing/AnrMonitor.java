package tracing;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import anr.AnrCheckThread;
import anr.AnrOtherSampler;
import anr.AnrStackSampler;

import settings.AnrConfig;

import threadinfo.RuntimeStatSampler;

/**
 * The ANR monitor: its check thread reports how late each sampling round ran to the diagnosis
 * target, which keeps the count, the longest and the total delay. As the main looper's message
 * printer it also knows whether the main thread dispatches a message (each message and each idle
 * spell gets the next token) and keeps the latest stack samples taken in both states.
 */
public class AnrMonitor implements Printer {
    /** How many samples of each kind are kept; older ones are dropped. */
    private static final int MAX_SAMPLES = 64;

    public final Diagnosis diagnosis = new Diagnosis();

    public volatile boolean inDispatch;
    public volatile long dispatchToken;
    public volatile long dispatchWallTime;
    public volatile long dispatchThreadTime;
    public volatile long idleToken;
    public volatile long idleWallTime;
    public volatile long idleThreadTime;

    private final ArrayDeque<StackSampler.Sample> mDispatchSamples = new ArrayDeque<>();
    private final ArrayDeque<StackSampler.Sample> mIdleSamples = new ArrayDeque<>();

    /** What the monitor diagnoses from its samples. */
    public static class Diagnosis {
        public final DelayStat target = new DelayStat();
    }

    /** Delays of the sampling rounds, in ms, and the runtime's garbage collections meanwhile. */
    public static class DelayStat {
        public long count;
        public long maxDelay;
        public long totalDelay;
        public long gcCount;
        public long gcTimeMs;
        public long blockingGcCount;

        public synchronized void update(RuntimeStatSampler stat) {
            gcCount += stat.gcCount;
            gcTimeMs += stat.gcTimeMs;
            blockingGcCount += stat.blockingGcCount;
        }

        public synchronized void update(long delay) {
            count++;
            totalDelay += delay;
            if (delay > maxDelay) {
                maxDelay = delay;
            }
        }
    }

    /**
     * Starts a monitor on the calling thread, which must be the main thread: it becomes the main
     * looper's printer, and its check thread and its main-thread and other-thread samplers run.
     */
    public static AnrMonitor start(AnrConfig config) {
        AnrMonitor monitor = new AnrMonitor();
        monitor.attach(Looper.getMainLooper());
        AnrStackSampler stackSampler = new AnrStackSampler(monitor, config);
        Thread[] threads = {new AnrCheckThread(monitor, config), stackSampler,
                new AnrOtherSampler(monitor, config, stackSampler)};
        for (Thread thread : threads) {
            thread.setDaemon(true);
            thread.start();
        }
        return monitor;
    }

    /** Makes this the looper's message printer, so dispatch and idle spells are known. */
    public void attach(Looper looper) {
        looper.setMessageLogging(this);
    }

    /**
     * The looper prints ">>>>> Dispatching" before and "<<<<< Finished" after each message, on its
     * own thread, so the thread times read here are the main thread's.
     */
    @Override
    public void println(String x) {
        if (x == null) {
            return;
        }
        if (x.startsWith(">>>>> Dispatching")) {
            dispatchWallTime = SystemClock.elapsedRealtime();
            dispatchThreadTime = SystemClock.currentThreadTimeMillis();
            dispatchToken++;
            inDispatch = true;
        } else if (x.startsWith("<<<<< Finished")) {
            idleWallTime = SystemClock.elapsedRealtime();
            idleThreadTime = SystemClock.currentThreadTimeMillis();
            idleToken++;
            inDispatch = false;
        }
    }

    /**
     * Hands the runtime stats to the target at a dispatch (or idle) round, if they were read in
     * the main thread's current message (or idle spell).
     */
    public void syncRuntimeStat(boolean onDispatch, RuntimeStatSampler stat) {
        if (stat != null && (onDispatch ? stat.dispatchToken == dispatchToken : stat.idleToken == idleToken)) {
            diagnosis.target.update(stat);
        }
    }

        public void onDispatchSample(StackSampler.Sample sample) {
        keep(mDispatchSamples, sample);
    }

    public void onIdleSample(StackSampler.Sample sample) {
        keep(mIdleSamples, sample);
    }

    public List<StackSampler.Sample> getDispatchSamples() {
        synchronized (mDispatchSamples) {
            return new ArrayList<>(mDispatchSamples);
        }
    }

    public List<StackSampler.Sample> getIdleSamples() {
        synchronized (mIdleSamples) {
            return new ArrayList<>(mIdleSamples);
        }
    }

    private static void keep(ArrayDeque<StackSampler.Sample> samples, StackSampler.Sample sample) {
        synchronized (samples) {
            if (samples.size() == MAX_SAMPLES) {
                samples.removeFirst();
            }
            samples.addLast(sample);
        }
    }
}
