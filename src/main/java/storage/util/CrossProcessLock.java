/*
 * Pairs a lock file with an in-process ReentrantLock shared by every instance built for the same
 * absolute path, found through a static map under its own monitor. release closes the channel, if
 * one was set, and then unlocks the shared lock, so the caller must already hold it.
 */
package storage.util;

import aegon.chrome.base.o_2;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Lock bound to a ".lck" file; all instances for the same file path share one in-process lock.
 */
public class CrossProcessLock {

    /**
     * Keyed by absolute path, and entries are never removed here.
     */
    public static final Map<String, Lock> LOCKS = new HashMap<>();

    public final File lockFile;
    public final Lock lock;
    public final boolean exclusive;
    public FileChannel channel;

    public CrossProcessLock(String name, File parentDir, boolean exclusive) {
        lockFile = new File(parentDir, o_2.concat(name, ".lck"));

        String path = lockFile.getAbsolutePath();
        synchronized (LOCKS) {
            Lock local = LOCKS.get(path);
            if (local == null) {
                local = new ReentrantLock();
                LOCKS.put(path, local);
            }
            lock = local;
        }
        this.exclusive = exclusive;
    }

    public void release() {
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException unused) {
                // accept this failure
            }
        }
        // Runs even when closing the channel failed.
        lock.unlock();
    }
}
