/*
 * Holds a notification channel's settings in plain public fields and converts between them and the
 * platform NotificationChannel. The constructor copies each setting out of an existing channel,
 * and toNotificationChannel builds a new channel from the current field values, so fields can be
 * edited between the two steps. Conversation ids are copied and applied only on R and later.
 */
package app.compat2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Objects;

@RequiresApi(api = Build.VERSION_CODES.O)
public class NotificationChannelCompat {

    /**
     * The constructor rejects a channel whose id is null with a NullPointerException.
     */
    @NonNull
    public final String channelId;

    public CharSequence name;

    public int importance;
    @Nullable
    public String description;

    @Nullable
    public String group;

    /**
     * showBadge, sound and audioAttributes start at these defaults, but the constructor overwrites
     * all three from the source channel.
     */
    public boolean showBadge = true;

    @Nullable
    public Uri sound = Settings.System.DEFAULT_NOTIFICATION_URI;

    @Nullable
    public AudioAttributes audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;

    public boolean lights;
    public int lightColor;

    public boolean vibration;
    @Nullable
    public long[] vibrationPattern;

    @Nullable
    public String parentChannelId;
    @Nullable
    public String conversationId;

    public NotificationChannel toNotificationChannel() {
        // Returns null below O even though the class is marked for O and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        NotificationChannel channel = new NotificationChannel(channelId, name, importance);
        channel.setDescription(description);
        channel.setGroup(group);
        channel.setShowBadge(showBadge);
        // Sound and audio attributes are set in one call, and a null sound is passed through as it
        // is.
        channel.setSound(sound, audioAttributes);
        channel.enableLights(lights);
        channel.setLightColor(lightColor);
        channel.setVibrationPattern(vibrationPattern);
        // enableVibration comes after the pattern, so the vibration field has the final say on
        // whether vibration is on.
        channel.enableVibration(vibration);
        // Both ids must be present; if either is null, the channel is built as an ordinary
        // non-conversation channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && parentChannelId != null
                && conversationId != null) {
            channel.setConversationId(parentChannelId, conversationId);
        }
        return channel;
    }

    public NotificationChannelCompat(@NonNull NotificationChannel channel) {
        String id = channel.getId();
        int importance = channel.getImportance();
        channelId = Objects.requireNonNull(id);
        this.importance = importance;
        name = channel.getName();
        description = channel.getDescription();
        group = channel.getGroup();
        showBadge = channel.canShowBadge();
        sound = channel.getSound();
        audioAttributes = channel.getAudioAttributes();
        lights = channel.shouldShowLights();
        lightColor = channel.getLightColor();
        vibration = channel.shouldVibrate();
        vibrationPattern = channel.getVibrationPattern();
        // Below R both ids stay null, so toNotificationChannel will not set a conversation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            parentChannelId = channel.getParentChannelId();
            conversationId = channel.getConversationId();
        }
        channel.canBypassDnd();
        channel.getLockscreenVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            channel.canBubble();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            channel.isImportantConversation();
        }
    }

}
