package y80;

import album.FileSaveListener;

import com.kwai.frog.game.combus.utils.FileUtils;

import java.io.File;

/**
 * Copies a file to its target (making the target's folder) and tells the listener the target, or
 * that the copy failed.
 */
public final class FileCopyTask implements Runnable {
    public final File source;
    public final File target;
    public final FileSaveListener listener;

    public FileCopyTask(File source, File target, FileSaveListener listener) {
        this.source = source;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void run() {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        FileUtils.copyFile(source, target);
        if (target.isFile() && target.length() == source.length()) {
            listener.onSuccess(target);
        } else {
            listener.onFailed();
        }
    }
}
