/*
 * Writes a bitmap to a file as a background job, then recycles the bitmap and removes the file's
 * path from VideoThumbnailProducer's pending set so that path can be saved again later.
 */
package app.thumbnail;

import android.graphics.Bitmap;

import app.util7.DrawableConverter;

import java.io.File;

public final class ThumbnailSaveTask implements Runnable {
    public final Bitmap bitmap;
    public final File file;

    public final void run() {
        Bitmap bitmap = this.bitmap;
        File file = this.file;
        // A recycled bitmap is not written, but its path is still released below.
        if (!bitmap.isRecycled()) {
            try {
                DrawableConverter.saveBitmapToFile(bitmap, file.getAbsolutePath(), 98);
            } catch (IllegalStateException unused) {
            }
        }
        // Recycling happens whether or not the save succeeded, since the producer hands this task
        // its own copy.
        bitmap.recycle();
        VideoThumbnailProducer.savedThumbnailPaths.remove(file.getAbsolutePath());
    }

    public ThumbnailSaveTask(Bitmap bitmap, File file) {
        this.bitmap = bitmap;
        this.file = file;
    }
}
