/*
 * Runnable that holds one ANR file and, when run, passes it to AnrHandler.handleAnrFile with null
 * as the first argument, so the handling can run on an executor.
 */
package com.kwai.network.core;

import com.kwai.network.library.crash.handler.AnrHandler;

import java.io.File;

public final class AnrFileTask implements Runnable {
    public final File file;

    public AnrFileTask(File file) {
        this.file = file;
    }

    @Override
    public void run() {
        AnrHandler.handleAnrFile(null, this.file);
    }
}
