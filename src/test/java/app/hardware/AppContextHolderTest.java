package app.hardware;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.router.LaunchSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * How a start of the app is classified: push (with channel and target read from the extras or
 * the push server key), launcher icon, or a view/share link.
 */
@RunWith(RobolectricTestRunner.class)
public class AppContextHolderTest {

    private static LaunchSource launch(Intent intent) {
        Activity activity = Robolectric.buildActivity(Activity.class, intent).get();
        return AppContextHolder.parseLaunchInfo(activity);
    }

    @Test
    public void pushLaunchTakesChannelAndTargetFromTheServerKey() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("app://data"))
                .putExtra("key_push_server_key", "{\"provider\":\"fcm\",\"deeplink\":\"app://game/7\"}");
        LaunchSource source = launch(intent);
        assertEquals(6, source.source);
        assertEquals("{\"channel\":\"fcm\",\"uri\":\"app://game/7\"}", source.details);

        // The "uri" extra wins over the server key's deeplink, and "provider" over its provider.
        intent.putExtra("uri", "app://direct").putExtra("provider", "hms");
        assertEquals("{\"channel\":\"hms\",\"uri\":\"app://direct\"}", launch(intent).details);
    }

    @Test
    public void invalidatedPushAndLinksAreNoPushLaunches() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://game/3"))
                .putExtra("server_key", "{}").putExtra("launch_source_invalid", true);
        assertEquals(new LaunchSource(4, "app://game/3"), launch(link));

        Intent icon = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        assertEquals(new LaunchSource(1, null), launch(icon));
        assertEquals(new LaunchSource(0, "Intent is null."), AppContextHolder.parseLaunchInfo(null));
    }
}
