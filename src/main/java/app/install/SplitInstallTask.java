/*
 * Makes sure every split named in a list of Intents is installed, reporting one outcome through
 * the callback. It first asks the file store whether every split ID already has an install; if so,
 * it clears via SplitFileUtils and reports completion or -12. Otherwise, under an exclusive lock
 * on lock.tmp, it copies each missing split from its content Uri into outDir as <id>.apk, verifies
 * the whole directory, and moves the files read-only into splitMapDir. If the lock is unavailable,
 * no callback fires.
 */
package app.install;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;

import app.splitinstall.SessionCallback;
import splitstore.SplitFileStore;
import splitstore.SplitFileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Arrays;
import java.util.List;

/**
 * 运行分包任务
 */
public final class SplitInstallTask implements Runnable {
    public final PreConnectDomInfo session;
    /**
     * Raw list whose elements are cast to Intent; each needs a "split_id" extra and a data Uri.
     */
    public final List splitIds;
    public final SessionCallback callback;

    public SplitInstallTask(PreConnectDomInfo session, List splitIds, SessionCallback callback) {
        this.session = session;
        this.splitIds = splitIds;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean allInstalled;
        try {
            allInstalled = true;
            //检查是否所有分包都已经安装
            for (Object item : splitIds) {
                String id = ((Intent) item).getStringExtra("split_id");
                if (!session.experiments.fileStore.findInstall(id).exists()) {
                    allInstalled = false;
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure here, including a non-Intent element, reports -11 before any lock is
            // taken.
            callback.onStateUpdate(-11);
            return;
        }
        if (allInstalled) {
            boolean is_clear;
            try {
                is_clear = SplitFileUtils.clear(androidx.navigation.fragment.b_2.X(session.context), true);
            } catch (Exception e) {
                callback.onStateUpdate(-12);
                return;
            }
            // A false result from clear and a thrown exception both report -12.
            if (!is_clear) {
                callback.onStateUpdate(-12);
            } else {
                callback.onComplete();
            }
            return;
        }
        Integer error_state;
        // Closing the channel in try-with-resources also releases its lock if the release below is
        // skipped by an exception.
        try (FileChannel channel = new RandomAccessFile(new File(session.fileStore.lockDir(), "lock.tmp"), "rw").getChannel()) {
            // Stays null when no lock is obtained, so the callback is never called.
            error_state = null;
            FileLock lock = null;
            try {
                // Returns null when another process holds the lock; a lock already held in this
                // JVM throws instead, and both cases leave lock null.
                lock = channel.tryLock();
            } catch (OverlappingFileLockException ignored) {
                // 锁已被本进程持有，不再重复处理
            }
            if (lock != null) {
                // Remains -11 when verification simply returns false.
                int code = -11;
                try {
                    for (Object item : splitIds) {
                        Intent intent = (Intent) item;
                        String id = intent.getStringExtra("split_id");
                        try (AssetFileDescriptor descriptor = session.context.getContentResolver().openAssetFileDescriptor(intent.getData(), "r")) {
                            File zipOut = SplitFileStore.resolve(session.fileStore.outDir(), String.valueOf(id).concat(".apk"));
                            // Skips copying when an equal-length file is already in outDir or the
                            // split is installed; a leftover 1000-byte file against a 4096-byte
                            // source is overwritten.
                            if ((zipOut.exists() && zipOut.length() == descriptor.getLength())
                                    || session.fileStore.findInstall(id).exists()) {
                                continue;
                            }
                            try (InputStream in = new BufferedInputStream(descriptor.createInputStream());
                                 OutputStream out = new FileOutputStream(zipOut)) {
                                byte[] buffer = new byte[4096];
                                while (true) {
                                    int read = in.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    out.write(buffer, 0, read);
                                }
                            }
                        }
                    }
                    // Lists everything in outDir, so files left by earlier runs are verified and
                    // moved too.
                    File[] files = session.fileStore.outDir().listFiles();
                    boolean verified;
                    try {
                        // Both checks must pass, and an exception counts as failure.
                        verified = session.experiments.verifyFiles(files) && session.experiments.checkFiles(files);
                    } catch (Exception e) {
                        verified = false;
                    }
                    if (verified) {
                        File[] sorted = session.fileStore.outDir().listFiles();
                        // Sorted by File's natural path order, then walked from the last entry
                        // down.
                        Arrays.sort(sorted);
                        int i = sorted.length;
                        //从数组末尾开始，逐个设为只读并移到 splitMapDir
                        while (--i >= 0) {
                            // The first call removes owner write permission, the second removes it
                            // for everyone.
                            sorted[i].setWritable(false, true);
                            sorted[i].setWritable(false, false);
                            sorted[i].renameTo(SplitFileStore.resolve(session.fileStore.splitMapDir(), sorted[i].getName()));
                        }
                        code = 0;
                    }
                } catch (Exception e2) {
                    // Copy, listing or move errors, including a null listing reaching the sort,
                    // report -13.
                    code = -13;
                }
                error_state = code;
                lock.release();
            }
        } catch (Exception e) {
            // A failure opening the lock file overrides any code with -13.
            error_state = -13;
        }
        if (error_state != null) {
            // Code 0 goes to onCancel, any other code to onStateUpdate.
            if (error_state.intValue() == 0) {
                callback.onCancel();
            } else {
                callback.onStateUpdate(error_state);
            }
        }
    }
}
