package com.kwai.network.core;

import android.content.Context;

import java.io.File;

/**
 * The recover process's task: in safe mode it empties the SDK's cache folder, whose files may be
 * what broke the earlier starts.
 */
@TaskPriority({InitConfig.InitMode.SAFE})
public class RecoverInitTask extends ImageTask {
    @Override
    public void run(Context context) {
        delete(GameConfigManager.getCacheDir(context), false);
    }

    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self && !file.delete()) {
            throw new IllegalStateException("cannot delete " + file);
        }
    }

    @Override
    public String getName() {
        return "RecoverInitTask";
    }

    @Override
    public int getErrorCode() {
        return 1004001;
    }

    @Override
    public String getErrorMessage(Throwable th) {
        return "recover init failed. t = " + (th != null ? th.toString() : "");
    }
}
