/*
 * Supplies threads for the video thumbnail decoder pool; each thread is named
 * custom_video_thumbnail_decode and runs its task wrapped in PriorityBoostRunnable with argument
 * 1.
 */
package app.thumbnail;

import threading.PriorityBoostRunnable;

import java.util.Set;
import java.util.concurrent.ThreadFactory;

public final class ThumbnailThreadFactory implements ThreadFactory {
    public static final ThumbnailThreadFactory INSTANCE = new ThumbnailThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        Set<String> savedPaths = VideoThumbnailProducer.savedThumbnailPaths;
        return new Thread(new PriorityBoostRunnable(runnable, 1), "custom_video_thumbnail_decode");
    }
}
