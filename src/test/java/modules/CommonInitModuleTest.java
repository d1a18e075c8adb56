package modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.account.AccountSession;
import app.device.DeviceInfo2;
import app.engine.bridge.GameCmdAdapter;
import app.testconfig.TestConfig;

import com.kuaishou.android.security.KSecurity;
import com.kwai.frog.game.KSFrogGameLauncher;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.cache.BraleRaCache;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.BraleRaInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.torrotra.prirobex.pages.profile.login.LoginActivity;
import com.torrotra.prirobex.pages.profile.login.LoginUiActivity;
import com.torrotra.prirobex.pages.profile.setting.SettingActivity;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.singleton.Singleton;

import froglaunch.FrogLaunchHelper;
import game.engine.GameEngineImpl;
import initmodule.ModuleInitManager;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.LocalBackend;

/**
 * The app's sign-in and sign-out reach the games: once the user signs in on the login screen, a
 * game hears it is logged in, its game login, user info and rank requests reach the backend
 * stand-in and its two scores come back in its rank list; once the user logs out in the settings,
 * the game hears it is logged out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "modules") // own sandbox: the settings' click guard and the game caches are static
public class CommonInitModuleTest {
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        Application app = RuntimeEnvironment.getApplication();
        com.velbeno.utility.AppContextHolder.appContext = app;
        appcontext.AppContextHolder.init(app);
        DeviceInfo2.application = app;
        LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
        backend = new LocalBackend();
        KSecurity.Initialize(app, "app", "app-key", "KWAI_COINGAME", "did", null);
        TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
        // the attach stage: the lifecycle modules start and StartupManager hears the app's events
        new ModuleInitManager().init();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void gamesHearTheAppsSignInAndSignOut() throws Exception {
        signIn();

        FrogGameInfoCache.getInstance().addCache(null,
                Gsons.gson.fromJson("{\"gameId\":\"gl1\",\"appId\":\"al1\",\"engineType\":5}", FrogGameInfo.class));
        BraleRaInfo engineInfo = new BraleRaInfo();
        engineInfo.setEngineType(5);
        engineInfo.setVersion("1");
        BraleRaCache.getInstance().addCache(engineInfo);
        FrogLaunchHelper.setupLaunchParams(
                new KSFrogGameLauncher().initWithLaunchURL(Uri.parse("kwai://minigame/launch?gameid=gl1")));
        GameEngineImpl engine = new GameEngineImpl(RuntimeEnvironment.getApplication(), "gl1", false);
        GameCmdAdapter adapter = new GameCmdAdapter();
        // as the engine starts: it asks for the game's commands, then attaches
        adapter.getReceiveStringCmds(engine);
        adapter.onEngineAttached(engine);

        assertTrue(send(adapter, engine, "KwaiGame.Platform.isLogin", "{}").payload.getBoolean("isLogin"));
        Answer login = send(adapter, engine, "KwaiGame.UserLogin", "{}");
        assertEquals(1, login.code);
        // the game user id is the signed-in account's
        assertEquals(AccountSession.currentUser.getId(), login.payload.getString("gameUserId"));
        Answer user = send(adapter, engine, "KwaiGame.getUserInfo", "{}");
        assertEquals(1, user.code);
        LocalBackend.Received gameLogin = backend.received().stream()
                .filter(r -> r.path.equals("/rest/o/game/login")).findFirst().get();
        assertEquals(AccountSession.currentUser.token(), gameLogin.form.get("kuaishou_api_st"));
        // the user info is asked with a game token the backend issued at a game login
        assertEquals("/rest/o/game/login",
                backend.loginTokens().get(user.payload.getJSONObject("received").getString("game_token")));
        assertEquals(1, send(adapter, engine, "KwaiGame.Set.RankData",
                "{\"KVDataList\":[{\"key\":\"score\",\"value\":\"90\"}]}").code);
        assertEquals(1, send(adapter, engine, "KwaiGame.Set.RankData",
                "{\"KVDataList\":[{\"key\":\"score\",\"value\":\"120\"}]}").code);
        Answer rank = send(adapter, engine, "KwaiGame.Get.RankData", "{\"keyList\":[\"score\"],\"pageNum\":1,\"pageSize\":10}");
        assertEquals("[{\"key\":\"score\",\"value\":\"90\"},{\"key\":\"score\",\"value\":\"120\"}]",
                rank.payload.getJSONArray("rankList").toString());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settings.findViewById(R.id.tv_login_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!send(adapter, engine, "KwaiGame.Platform.isLogin", "{}").payload.getBoolean("isLogin"));
        assertEquals("need ks login", send(adapter, engine, "KwaiGame.UserLogin", "{}").msg);
    }

    /** The login screen's Google choice, as LoginActivityTest signs in. */
    private void signIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult sheet = shadow.getNextStartedActivityForResult();
        LoginUiActivity ui = Robolectric.buildActivity(LoginUiActivity.class, sheet.intent).setup().get();
        ui.findViewById(R.id.cl_google_item).performClick();
        shadow.receiveResult(sheet.intent, shadowOf(ui).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ShadowActivity.IntentForResult sso = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(sso.intent, Activity.RESULT_OK,
                new Intent().putExtra("auth_token", "tok-1").putExtra("open_id", "g-1").putExtra("has_email", true));
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AccountSession.isLoggedIn());
    }

    private static final class Answer {
        int code;
        String msg;
        JSONObject payload;
    }

    /** Sends a game command and waits for the game's answer. */
    private static Answer send(GameCmdAdapter adapter, GameEngineImpl engine, String cmd, String params) throws Exception {
        List<Answer> answers = new CopyOnWriteArrayList<>();
        adapter.handleGameCommand(engine, cmd, params, new CmdHandlerCompleteListener() {
            @Override
            public void onResponse(int code, String msg, JSONObject payload, String extra) {
                Answer answer = new Answer();
                answer.code = code;
                answer.msg = msg;
                answer.payload = payload;
                answers.add(answer);
            }
        });
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answers.get(0);
    }
}
