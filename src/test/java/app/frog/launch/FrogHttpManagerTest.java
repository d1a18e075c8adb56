/*
 * Exercises the game login call against a local HTTP backend. setUp points requests at the backend
 * through the test prefs, initialises security and stores login data for user u1. The test checks
 * the request's path, query and form, and that the session is kept under app1. It then checks that
 * a forced 500 leaves that session in place. The backend's received list is read by index, so the
 * login must be the first request it saw.
 */
package app.frog.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Pair;

import app.testconfig.TestConfig;
import appcontext.AppContextHolder;
import com.kuaishou.android.security.KSecurity;
import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.ztminigame.data.FrogLoginData;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.utility.singleton.Singleton;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.LocalBackend;

/**
 * The game login a game asks for (loginFromCp) on the backend stand-in: the session it answers is
 * kept for the signed-in user, and a failed login keeps the session an earlier one left.
 */
@RunWith(RobolectricTestRunner.class)
public class FrogHttpManagerTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        com.velbeno.utility.AppContextHolder.appContext = context;
        AppContextHolder.init(context);
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        backend = new LocalBackend();
        TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
        KSecurity.Initialize(context, "app", "app-key", "KWAI_COINGAME", "did", null);
        // Login data for u1 is stored ahead of the call, so the manager has a signed-in user whose
        // id matches the one passed to loginFromCp.
        KSFrogGameLaunchManager.getInstance().setFrogLoginData(new FrogLoginData("u1", "st", "kt"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void gameLoginKeepsTheSessionForTheUser() throws Exception {
        FrogHttpManager manager = FrogHttpManager.getInstance();

        Pair<JSONObject, String> login = manager.loginFromCp("u1", "kt", "st", "ptk", "app1", "g1");

        LocalBackend.Received sent = backend.received().get(0);
        assertEquals("/rest/o/game/login", sent.path);
        assertEquals("g1", sent.query.get("game_id"));
        assertEquals("kt", sent.form.get("ks_token"));
        assertTrue(manager.isLoggedIn("app1"));
        assertEquals(login.first.optString("game_token"), manager.getGameToken("app1"));

        // failNext(500) sets up a 500 answer for the next request, and the failed login then
        // yields a null JSON as the pair's first element.
        backend.failNext(500);
        assertNull(manager.loginFromCp("u1", "kt", "st", "ptk", "app1", "g1").first);
        assertTrue(manager.isLoggedIn("app1"));
        // app2 never logged in, which shows sessions are kept per app id rather than globally.
        assertFalse(manager.isLoggedIn("app2"));
    }
}
