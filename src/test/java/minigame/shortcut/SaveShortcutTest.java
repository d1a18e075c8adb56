package minigame.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import androidx.fragment.app.FragmentActivity;

import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.plugin.PluginManager;

import app.device.DeviceInfo2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SaveShortcutTest {

    /**
     * A page's ask to save a game on the home screen, as the game bridge hands it to the entrance
     * plugin: the icon is made on a worker (the app's game icon when the page gives none), the
     * shortcut is pinned on the main thread and the page hears success.
     */
    @Test
    public void aGameShortcutIsPinnedAndThePageHearsIt() throws Exception {
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        com.velbeno.utility.AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        LogManagerHolder.logManager.init(RuntimeEnvironment.getApplication(), new LogConfigurationImpl(),
                RuntimeEnvironment.getApplication(), true, false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> codes = new ArrayList<>();

        PluginManager.get(MiniGameEntrancePlugin.class).saveShortcut(activity, "g7", "arcadeapp://minigame/launch?gameid=g7",
                "Seven", "", "test", codes::add);
        for (int i = 0; i < 100 && codes.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(List.of(1), codes);
        List<String> pinned = new ArrayList<>();
        for (ShortcutInfo info : activity.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            pinned.add(info.getId() + " " + info.getShortLabel());
        }
        assertTrue(pinned.toString(), pinned.contains("g7 Seven"));
    }

    /** A page's ask without a name pins nothing, and the page hears that the save failed. */
    @Test
    public void aShortcutWithoutANameIsNotPinnedAndThePageHearsFailure() throws Exception {
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        com.velbeno.utility.AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        LogManagerHolder.logManager.init(RuntimeEnvironment.getApplication(), new LogConfigurationImpl(),
                RuntimeEnvironment.getApplication(), true, false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> codes = new ArrayList<>();

        PluginManager.get(MiniGameEntrancePlugin.class).saveShortcut(activity, "g8", "arcadeapp://minigame/launch?gameid=g8",
                "", "", "test", codes::add);
        for (int i = 0; i < 100 && codes.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(List.of(-1), codes);
        assertTrue(activity.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());
    }
}
