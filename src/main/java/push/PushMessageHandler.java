/*
 * Posts one push message as a notification. On Android O and newer it first registers the
 * high-importance channel. It then sets title, text and icon. Only a message with a uri gets a tap
 * action, which opens that uri in this app. The pending intent's request code and the notification
 * id both come from data.mId.hashCode(), so mId must be non-null.
 */
package push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.zygote.push.data.PushMessageData;

/**
 * Shows a push message as a notification: its title and body, and a tap that opens the message's
 * link (an app-scheme uri) in this app.
 */
public final class PushMessageHandler {
    public static final String CHANNEL_ID = "push";

    private PushMessageHandler() {
    }

    public static void handle(Context context, PushMessageData data) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.push_small_icon)
                .setContentTitle(data.mTitle)
                .setContentText(data.mBody)
                .setAutoCancel(true);
        if (!TextUtils.isEmpty(data.mUri)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.mUri));
            // Restricts the view intent to activities of this app's own package.
            intent.setPackage(context.getPackageName());
            // NEW_TASK is needed because the activity starts from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_UPDATE_CURRENT lets a repeated message id replace the earlier intent's data;
            // FLAG_IMMUTABLE keeps the intent from being changed by the receiver.
            builder.setContentIntent(PendingIntent.getActivity(context, data.mId.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        // One notification per message id; a message sent again replaces its earlier one.
        manager.notify(data.mId.hashCode(), notification);
    }
}
