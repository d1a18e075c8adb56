/*
 * Turns JSON payloads into messages with PushMessageDataBuilder, hands them to a
 * PushMessageConsumer, and reads the outcome from Robolectric's notification manager shadow.
 * Before any message arrives, setUp binds TestHost for the host interface, sets the app context
 * and starts the log manager. A full data message must yield one notification with a title, a text
 * and a content intent for its uri inside the app's package. A message without id, one without
 * server_key, and one whose server_key sets notification true must yield none.
 */
package app.minigame.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.zygote.push.data.PushMessageDataBuilder;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

/** A push payload, parsed as the messaging service parses it, ends as a notification that opens its link. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageConsumerTest {
    /**
     * Shadow of the system NotificationManager, used by each test to count and inspect what was
     * posted.
     */
    private ShadowNotificationManager mNotifications;

    @Before
    public void setUp() {
        // Binds the interface name to TestHost by class name, so lookups of that interface get the
        // test class.
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        Application app = RuntimeEnvironment.getApplication();
        // As LoggingInitTask starts it: the arrival of each message is logged before it is shown.
        LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifications = Shadows.shadowOf(manager);
    }

    private void receive(String json) {
        // Every case goes through the same build and accept path, so the tests differ only in
        // their payload.
        new PushMessageConsumer(null, 1).accept(PushMessageDataBuilder.INSTANCE.build(json));
    }

    @Test
    public void dataMessageShowsNotificationThatOpensItsLink() {
        // server_key holds a JSON string nested inside the payload, hence the doubled escapes.
        receive("{\"id\":\"m1\",\"server_key\":\"{\\\"k\\\":1}\",\"title\":\"New game\","
                + "\"body\":\"Come and play\",\"uri\":\"arcadeapp://game?gameId=7\"}");

        assertEquals(1, mNotifications.size());
        Notification notification = mNotifications.getAllNotifications().get(0);
        assertEquals("New game", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Come and play", notification.extras.getString(NotificationCompat.EXTRA_TEXT));
        // The shadow exposes the Intent saved in the PendingIntent, so its data and package can be
        // checked without firing it.
        ShadowPendingIntent tap = Shadows.shadowOf(notification.contentIntent);
        Intent intent = tap.getSavedIntent();
        assertNotNull(intent);
        assertEquals("arcadeapp://game?gameId=7", intent.getDataString());
        // The intent is pinned to the app's own package name.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), intent.getPackage());
    }

    @Test
    public void invalidOrNotificationMessagesShowNothing() {
        // No id, so nothing is posted.
        receive("{\"title\":\"no id\",\"server_key\":\"{}\"}");
        // No server_key, so nothing is posted.
        receive("{\"id\":\"m2\",\"title\":\"no key\"}");
        // server_key sets notification true, and the consumer posts nothing for such a message.
        receive("{\"id\":\"m3\",\"server_key\":\"{\\\"notification\\\":true}\",\"title\":\"shown by the system\"}");

        assertEquals(0, mNotifications.size());
    }
}
