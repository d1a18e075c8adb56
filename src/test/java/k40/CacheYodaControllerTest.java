package k40;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.webcontainer.WebClientCallbacks;
import app.webview2.FileChooserActionHandler;

@RunWith(RobolectricTestRunner.class)
public class CacheYodaControllerTest {

    /**
     * A cached page's actions go through the cache's handler: only its own file-chooser request (200)
     * is taken, and a cancelled pick answers the page's callback with null so it can choose again.
     */
    @Test
    public void aCachedPagesFileChoiceEndsOnCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebClientCallbacks actions = new CacheYodaController(activity).getPageActionManager();
        assertTrue(actions instanceof FileChooserActionHandler);

        AtomicReference<Uri[]> chosen = new AtomicReference<>(new Uri[0]);
        actions.openFileChooser("image/*", false, chosen::set, null);

        assertFalse(actions.onActivityResult(201, Activity.RESULT_CANCELED, null));
        assertTrue(actions.onActivityResult(200, Activity.RESULT_CANCELED, null));
        assertNull(chosen.get());
    }
}
