/*
 * Sessions live in the static SessionRegistry, so sessions made by one test are still there for
 * the next. Binding a config through SwitchManager updates the registry's switch manager, and each
 * new session reads the cookie switch when it is created. The registry holds at most ten sessions
 * and drops the oldest.
 */
package webview.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import switchconfig.SwitchPriority;
import switchstore.SwitchConfigRepository;

/**
 * A web view session registers itself, hears the report switches through the registry's switch
 * manager, and records what ended it when it ends.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewSessionTest {

    @Test
    public void sessionRegistersFollowsSwitchesAndRecordsItsEnd() {
        // The switch repository is set up before any session or switch is used.
        SwitchConfigRepository.Holder.INSTANCE.init(RuntimeEnvironment.getApplication(), null, false);
        WebViewSession session = new WebViewSession();
        // The constructor adds the session to the registry under its own id.
        assertSame(session, SessionRegistry.sessions.get(session.sessionId));
        assertTrue(session.cookieReportEnabled);

        JsonObject config = new JsonObject();
        // The whitelist maps a host to a list of rule objects, each with a path.
        config.add("yoda_ks_webview_log_allow_white_list", JsonParser.parseString("{\"gamehub.example\":[{\"path\":\"/game\"}]}"));
        config.addProperty("yoda_webview_all_chain_log_cookie_switch", false);
        SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);
        assertEquals("/game", SessionRegistry.switchManager.allowWhiteList.get("gamehub.example").get(0).get("path"));
        assertFalse(SessionRegistry.switchManager.cookieReportEnabled);
        // A session created after the switch is bound starts with cookie reports off.
        assertFalse(new WebViewSession().cookieReportEnabled);

        session.endSession("back");
        // Ending the session again does not replace the first trigger source, so "back" is kept.
        session.endSession("close");
        assertTrue(session.ended);
        assertTrue(session.logger.sessionEnded);
        assertEquals("back", session.logger.loadStatEvent.eventTriggerSource);
    }

    @Test
    public void registryKeepsTheTenLatestSessions() {
        // Ten more sessions follow, eleven in all. The cap of ten then evicts the first, whatever
        // earlier tests left behind.
        WebViewSession first = new WebViewSession();
        for (int i = 0; i < 10; i++) {
            new WebViewSession();
        }
        assertEquals(10, SessionRegistry.sessions.size());
        assertNull(SessionRegistry.sessions.get(first.sessionId));
    }
}
