package com.velbeno.gifshow.webview.yoda;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deletes a web view data lock file held by another process and has WebViewDataInitTask make it
 * again (split out of the shrinker-merged tellefen.ui.MoreDialogActionTask, its type 1).
 */
public final class LockFileRecreateTask implements Function0<Unit> {
    public final File file;

    public LockFileRecreateTask(File file) {
        this.file = file;
    }

    @Override
    public Unit invoke() {
        final File file = this.file;
        // The file is deleted first, and the result of delete() is passed to
        // recreateLockFile.
        WebViewDataInitTask.INSTANCE.recreateLockFile(file, file.delete());
        return Unit.INSTANCE;
    }
}
