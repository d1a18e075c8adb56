/*
 * Shows download state as system notifications, using the task id as the notification id.
 * onToggled builds an ongoing progress notification with pause/resume and cancel controls.
 * onSelected builds a dismissible one that opens the downloaded file when tapped. Each uses plain
 * builder fields on one device model and a custom RemoteViews layout on all others. Both drop any
 * queued message for the task and post the Notification to a static main-looper handler, which
 * limits how often each id is posted by sending a delayed copy. onIndexChanged cancels a
 * notification by id, and onStateChanged ignores events.
 */
package download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.torrotra.snaplaycoin.R;
import com.velbeno.download.DownloadReceiver;
import scheduler.AppContextHolder;
import com.velbeno.utility.ProcessStats;
import com.velbeno.utility.TextUtils;

import app.text.KotlinStrings;

import java.io.File;

import app.download2.DownloadGlobals;
import app.download2.DownloadTask;
import app.download2.MmapCache;

import app.state2.StateListener;

import app.util7.ActivityContentHelper;

import files.FileShareHelper;

public class DownloadNotifier implements StateListener {
    /**
     * One static handler is shared by every notifier instance, so the timing limits apply across
     * all of them.
     */
    public static final Handler handler;

    static {
        handler = new NotificationHandler();
    }

    /**
     * Converts bytes to megabytes in 1024-based units with two decimals, e.g. 1572864 bytes gives
     * "1.50MB". String.format uses the default locale, so the decimal separator can vary.
     */
    public static String formatSize(long bytes) {
        return String.format("%.2fMB", Float.valueOf((((float) bytes) / 1024.0f) / 1024.0f));
    }

    public static class NotificationHandler extends Handler {
        /**
         * Maps a notification id (message.what) to the wall-clock time it was last posted.
         */
        public final SparseArray<Long> lastUpdateTimes = new SparseArray();

        public NotificationHandler() {
            // Bound to the main looper, so handleMessage runs on the UI thread whatever thread
            // sent the message.
            super(Looper.getMainLooper());
        }

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            Long l = this.lastUpdateTimes.get(message.what);
            // Updates for the same notification are throttled to one per 110 ms.
            if (l == null || System.currentTimeMillis() - l.longValue() >= 110) {
                int i = message.what;
                Notification notification = (Notification) message.obj;
                NotificationManager notificationManager = (NotificationManager) AppContextHolder.context.getSystemService("notification");
                // Any exception from notify is swallowed, and the post time is still recorded
                // below.
                try {
                    notificationManager.notify(i, notification);
                } catch (Throwable unused) {
                }
                this.lastUpdateTimes.put(message.what, Long.valueOf(System.currentTimeMillis()));
                return;
            }
            // If the last post was too recent, a copy is sent for the rest of the window: a last
            // post at 1000 ms seen at 1050 ms is delayed 60 ms. The copy is needed because the
            // looper recycles the original message after dispatch.
            sendMessageDelayed(Message.obtain(message), (l.longValue() + 110) - System.currentTimeMillis());
        }
    }

    /**
     * Builds an activity intent that views the file at targetFilePath/filename through a
     * FileShareHelper URI.
     */
    public static PendingIntent openFileIntent(DownloadTask downloadTask) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String mimeType = TextUtils.getMimeType(downloadTask.getFilename());

        // If no MIME type is found for the filename, text/plain is used.
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "text/plain";
        }
        intent.setDataAndType(FileShareHelper.uriForFile(AppContextHolder.context, new File(downloadTask.getTargetFilePath(), downloadTask.getFilename()), intent), mimeType);
        // The task id as request code keeps each task's intent distinct.
        return PendingIntent.getActivity(AppContextHolder.context, downloadTask.getId(), intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The suffix check is case-sensitive, so "app.APK" gives false; a null or empty name also
     * gives false.
     */
    public static boolean isApk(String str) {
        return !TextUtils.isEmpty(str) && str.endsWith(".apk");
    }

    /**
     * Paused and errored tasks are shown the same way in every label, icon and control.
     */
    public static boolean isPausedOrFailed(DownloadTask downloadTask) {
        return downloadTask.isPaused() || downloadTask.isError();
    }

    /**
     * Cancels the notification with id i, which matches the task id that onSelected and onToggled
     * post under.
     */
    @Override
    public void onIndexChanged(int i) {
        ((NotificationManager) AppContextHolder.context.getSystemService("notification")).cancel(i);
    }

    @Override
    public void onSelected(DownloadTask downloadTask) {

        // No channel is given at first; "download" is set only on API 26 or higher.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContextHolder.context, (String) null);

        if (ProcessStats.isSdkAtLeast(26)) {
            builder.setChannelId("download");
        }
        // The device check matches Build.MODEL against one model name, ignoring case; that device
        // gets plain title/text fields instead of a RemoteViews layout.
        if (KotlinStrings.textMatches(Build.MODEL, "OPPO A37m", true)) {
            builder.setContentTitle(downloadTask.getFilename());
            // For .apk files the detail shows bytes downloaded so far using z4; for other files it
            // shows total bytes using z7.
            builder.setContentText(isApk(downloadTask.getFilename()) ? ActivityContentHelper.getString(AppContextHolder.context, R.string.z4, formatSize(downloadTask.getSoFarBytes())) : ActivityContentHelper.getString(AppContextHolder.context, R.string.z7, formatSize(downloadTask.getTotalBytes())));
            builder.setWhen(System.currentTimeMillis());
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            builder.setOngoing(false);
            builder.setAutoCancel(true);
            builder.setContentIntent(openFileIntent(downloadTask));
            builder.setSmallIcon(2131233247);
        } else {
            RemoteViews remoteViews = new RemoteViews(AppContextHolder.context.getPackageName(), R.layout.gh);
            remoteViews.setTextViewText(R.id.download_name, downloadTask.getFilename());
            remoteViews.setTextViewText(R.id.download_detail, isApk(downloadTask.getFilename()) ? ActivityContentHelper.getString(AppContextHolder.context, R.string.z4, formatSize(downloadTask.getSoFarBytes())) : ActivityContentHelper.getString(AppContextHolder.context, R.string.z7, formatSize(downloadTask.getTotalBytes())));
            remoteViews.setOnClickPendingIntent(R.id.download_cancel, MmapCache.cancelIntent(downloadTask));
            builder.setContent(remoteViews);
            builder.setWhen(System.currentTimeMillis());
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            // Not ongoing and auto-cancel, so the user can swipe it away and tapping it dismisses
            // it.
            builder.setOngoing(false);
            builder.setAutoCancel(true);
            builder.setContentIntent(openFileIntent(downloadTask));
            builder.setSmallIcon(2131233247);
        }
        Handler handler2 = handler;
        // Removing queued messages for this id, including delayed copies, lets only the newest
        // notification for the task wait behind the time limit.
        handler2.removeMessages(downloadTask.getId());
        handler2.obtainMessage(downloadTask.getId(), builder.build()).sendToTarget();
    }

    @Override
    public void onStateChanged(DownloadTask downloadTask) {
    }

    /**
     * Each status label, icon, color and control intent depends on whether the task is paused or
     * failed.
     */
    @Override
    public void onToggled(DownloadTask downloadTask, boolean byUser) {
        Intent intent;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContextHolder.context, (String) null);
        if (ProcessStats.isSdkAtLeast(26)) {
            builder.setChannelId("download");
        }
        if (KotlinStrings.textMatches(Build.MODEL, "OPPO A37m", true)) {
            // A determinate bar with total bytes as maximum and bytes so far as progress, both
            // cast to int.
            builder.setProgress((int) downloadTask.getTotalBytes(), (int) downloadTask.getSoFarBytes(), false);
            builder.setContentTitle(downloadTask.getFilename());
            builder.setContentText(isPausedOrFailed(downloadTask) ? ActivityContentHelper.getString(AppContextHolder.context, R.string.z9) : ActivityContentHelper.getString(AppContextHolder.context, R.string.zd));
            builder.setWhen(System.currentTimeMillis());
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            builder.setOngoing(true);
            builder.setSmallIcon(2131233247);
        } else {
            RemoteViews remoteViews = new RemoteViews(AppContextHolder.context.getPackageName(), R.layout.gi);
            remoteViews.setImageViewResource(R.id.download_icon, isPausedOrFailed(downloadTask) ? R.drawable.ne : R.drawable.nf);
            remoteViews.setTextViewText(R.id.download_status, isPausedOrFailed(downloadTask) ? ActivityContentHelper.getString(AppContextHolder.context, R.string.z9) : ActivityContentHelper.getString(AppContextHolder.context, R.string.zd));
            remoteViews.setTextViewText(R.id.download_name, downloadTask.getFilename());
            remoteViews.setTextViewText(R.id.download_percent, formatSize(downloadTask.getSoFarBytes()) + "/" + formatSize(downloadTask.getTotalBytes()));
            remoteViews.setTextViewText(R.id.download_control_text, isPausedOrFailed(downloadTask) ? ActivityContentHelper.getString(AppContextHolder.context, R.string.z_) : ActivityContentHelper.getString(AppContextHolder.context, R.string.z9));
            remoteViews.setTextColor(R.id.download_control_text, isPausedOrFailed(downloadTask) ? ActivityContentHelper.getColor(AppContextHolder.context.getResources(), R.color.a7_) : ActivityContentHelper.getColor(AppContextHolder.context.getResources(), R.color.a79));
            remoteViews.setImageViewResource(R.id.download_control_background, isPausedOrFailed(downloadTask) ? R.drawable.e2 : R.drawable.e1);
            // Percent is so-far over total times 100, e.g. 25 MB of 100 MB gives 25. With a total
            // of 0, 0/0 gives NaN, which casts to 0; a positive count over 0 gives infinity, which
            // casts to Integer.MAX_VALUE.
            remoteViews.setProgressBar(R.id.download_progress, 100, (int) ((((float) downloadTask.getSoFarBytes()) * 100.0f) / ((float) downloadTask.getTotalBytes())), false);
            int i = MmapCache.pendingIntentFlags;
            // The control button sends a resume broadcast when the task is paused or failed, and a
            // pause broadcast otherwise.
            if (downloadTask.isPaused() || downloadTask.isError()) {
                intent = DownloadReceiver.buildIntent(DownloadGlobals.config.context, downloadTask.getId(), "download.intent.action.DOWNLOAD_RESUME");
            } else {
                intent = DownloadReceiver.buildIntent(DownloadGlobals.config.context, downloadTask.getId(), "download.intent.action.DOWNLOAD_PAUSE");
            }
            // The task id is the request code, so each task's control broadcast stays distinct.
            remoteViews.setOnClickPendingIntent(R.id.download_control, PendingIntent.getBroadcast(DownloadGlobals.config.context, downloadTask.getId(), intent, MmapCache.pendingIntentFlags));
            remoteViews.setOnClickPendingIntent(R.id.download_cancel, MmapCache.cancelIntent(downloadTask));
            builder.setContent(remoteViews);
            builder.setWhen(System.currentTimeMillis());
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            builder.setOngoing(true);
            builder.setSmallIcon(2131233247);
        }
        Handler handler2 = handler;
        handler2.removeMessages(downloadTask.getId());
        // arg1 holds byUser and arg2 holds whether the task is completed, each as 1 or 0.
        handler2.obtainMessage(downloadTask.getId(), byUser ? 1 : 0, downloadTask.isCompleted() ? 1 : 0, builder.build()).sendToTarget();
    }
}
