package com.velbeno.gifshow.webview.yoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The web view data lock: a lock file that can't be probed is deleted and made again empty; a free
 * one is left as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewDataInitTaskTest {

    @Test
    public void unprobeableLockFileIsMadeAgain() throws Exception {
        File dir = Files.createTempDirectory("app_webview").toFile();
        File lockFile = new File(dir, "webview_data.lock");
        try (FileOutputStream out = new FileOutputStream(lockFile)) {
            out.write("stale".getBytes());
        }
        WebViewDataInitTask.INSTANCE.checkDataLocks(Collections.singleton(lockFile.getAbsolutePath()));
        assertEquals(5, lockFile.length());

        try (RandomAccessFile holder = new RandomAccessFile(lockFile, "rw"); FileLock held = holder.getChannel().lock()) {
            WebViewDataInitTask.INSTANCE.checkDataLocks(Collections.singleton(lockFile.getAbsolutePath()));
        }
        assertTrue(lockFile.exists());
        assertEquals(0, lockFile.length());
    }

    @Test
    public void lockFileHeldByAnotherProcessIsMadeAgain() throws Exception {
        File dir = Files.createTempDirectory("app_webview").toFile();
        File lockFile = new File(dir, "webview_data.lock");
        try (FileOutputStream out = new FileOutputStream(lockFile)) {
            out.write("stale".getBytes());
        }
        // python3 runs the build's sources step; lockf takes the same kind of lock as tryLock
        Process holder = new ProcessBuilder("python3", "-c",
                "import fcntl,sys; f=open(sys.argv[1],'r+'); fcntl.lockf(f, fcntl.LOCK_EX); print('held', flush=True); sys.stdin.read()",
                lockFile.getAbsolutePath()).start();
        try {
            assertEquals("held", new BufferedReader(new InputStreamReader(holder.getInputStream())).readLine());
            WebViewDataInitTask.INSTANCE.checkDataLocks(Collections.singleton(lockFile.getAbsolutePath()));
        } finally {
            holder.getOutputStream().close();
            holder.waitFor();
        }
        assertTrue(lockFile.exists());
        assertEquals(0, lockFile.length());
    }
}
