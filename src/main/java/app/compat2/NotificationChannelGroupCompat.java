/*
 * Mirrors a platform NotificationChannelGroup as plain fields plus its channels wrapped as
 * NotificationChannelCompat. The constructor reads id, name and description, then fills channels
 * by keeping only those channels whose group equals this groupId. toNotificationChannelGroup
 * builds a new platform group from id, name and description only, and the channels are not carried
 * over.
 */
package app.compat2;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NotificationChannelGroupCompat {

    @NonNull
    public final String groupId;

    public CharSequence name;

    @Nullable
    public String description;


    @NonNull
    public List<NotificationChannelCompat> channels = Collections.emptyList();

    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationChannelGroup toNotificationChannelGroup() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        NotificationChannelGroup channelGroup = new NotificationChannelGroup(groupId, name);
        // The description is set only on P and later, matching the constructor, which reads it
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            channelGroup.setDescription(description);
        }
        return channelGroup;
    }

    public final List<NotificationChannelCompat> filterChannels(
            List<NotificationChannel> allChannels) {
        List<NotificationChannelCompat> outChannels = new ArrayList<>();
        for (NotificationChannel channel : allChannels) {
            // Because groupId is the receiver of equals, a channel with a null group simply fails
            // to match and needs no null check.
            if (groupId.equals(channel.getGroup())) {
                outChannels.add(new NotificationChannelCompat(channel));
            }
        }
        return outChannels;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public NotificationChannelGroupCompat(@NonNull NotificationChannelGroup group,
                                          @NonNull List<NotificationChannel> allChannels) {
        groupId = Objects.requireNonNull(group.getId());
        name = group.getName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            description = group.getDescription();
        }
        // On P and later the group's own channel list is filtered and allChannels is ignored;
        // before P, allChannels must hold every channel to search.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            group.isBlocked();
            List<NotificationChannel> frameworkChannels = group.getChannels();
            channels = filterChannels(frameworkChannels);
        } else {
            channels = filterChannels(allChannels);
        }
    }
}
