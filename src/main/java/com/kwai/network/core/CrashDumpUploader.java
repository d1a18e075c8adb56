/*
 * Finds the ".dump" files in dumpDir and passes them all to a subclass's uploadFiles along with a
 * latch sized to the file count. It then blocks for at most five seconds waiting for that latch.
 * archiveDump separately moves a dump's grandparent directory into the static rootDir, which is
 * shared by every instance.
 */
package com.kwai.network.core;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class CrashDumpUploader {

    public static final String sessionId = UUID.randomUUID().toString();
    public static File rootDir;

    public File dumpDir;
    public File logDir;
    public File reportDir;
    public File tempDir;
    public File backupDir;
    public CrashUploader uploader;
    public CrashListener listener;
    public AtomicInteger retryCount = new AtomicInteger();

    public void uploadPendingDumps() {
        File[] availableDumps = dumpDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.getName().endsWith(".dump");
            }
        });
        // Nothing is uploaded when there are no dump files.
        if (availableDumps == null || availableDumps.length == 0) {
            return;
        }
        // One count per dump file, so the latch only reaches zero if the subclass counts down once
        // for each file it was given.
        CountDownLatch latch = new CountDownLatch(availableDumps.length);
        uploadFiles(availableDumps, latch);
        try {
            // The boolean result is ignored, so after five seconds this returns even if uploads
            // are still pending.
            latch.await(5L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            AdLogger.logException(e);
        }
    }

    public abstract void uploadFiles(File[] files, CountDownLatch latch);

    public void archiveDump(File dump) {
        // An unset static rootDir means archiving is skipped entirely.
        if (rootDir == null) {
            return;
        }

        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        try {
            // The directory two levels above the dump is moved, not the dump itself; a dump at
            // base/d/a.dump moves base.
            FileMover.move(dump.getParentFile().getParentFile(), rootDir);
        } catch (IOException e) {
            AdLogger.logException(e);
        }
    }
}
