/*
 * Deletes the whole h5_record recordings directory, including the directory itself.
 */
package record;

import env.AppEnvInfo;

import java.io.File;

public final class RecordDirCleaner implements Runnable {
    public static final RecordDirCleaner INSTANCE = new RecordDirCleaner();

    @Override
    public final void run() {
        File filesDir = AppEnvInfo.INSTANCE.getContext().getFilesDir();
        File dir = new File(filesDir, "h5_record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The directory is gone afterwards; AudioRecorder's getRecordDir recreates it when needed.
        androidx.navigation.fragment.b_2.deleteRecursively(dir);
    }
}
