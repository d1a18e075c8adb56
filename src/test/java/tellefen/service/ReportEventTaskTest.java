/*
 * Checks that posting a game event sends a report request through the network service registered
 * on the launch manager. The request carries the given values and the schema recorded for the
 * game. The stub service keeps the command and body and counts down a latch. The test waits on
 * that latch instead of checking right after the post.
 */
package tellefen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import activity.SoGameActivityHelper;

import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.combus.data.PacketData;
import com.kwai.frog.game.service.IFrogNetWorkService;
import com.kwai.frog.game.ztminigame.data.ReportGameEventRequest;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportEventTaskTest {

    /**
     * Count of one: a single send is expected.
     */
    private final CountDownLatch mSent = new CountDownLatch(1);
    private String mCommand;
    private byte[] mBody;

    @After
    public void tearDown() {
        // Both the service and the schema map are global, so they are reset for later tests.
        KSFrogGameLaunchManager.getInstance().setNetWorkService(null);
        SoGameActivityHelper.Holder.INSTANCE.schemaMap.clear();
    }

    @Test
    public void postGameEventSendsReportWithRecordedSchema() throws Exception {
        KSFrogGameLaunchManager.getInstance().setNetWorkService(new IFrogNetWorkService() {
            // Only sendHttpCmdSync matters here; the other methods return empty or false values.
            public String getTelleFenHost() { return ""; }
            public String getChannelHost() { return ""; }
            public String getTelleFenOpenHost() { return ""; }
            public String getTelleFenPayHost() { return ""; }
            public void reportJsErrorStack(String url, String message, String stack) { }
            public boolean useOldServices() { return false; }
            public PacketData sendHttpCmdSync(String cmd, byte[] body, String path, String hosts) {
                mCommand = cmd;
                mBody = body;
                mSent.countDown();
                // Only the outgoing request is checked, so no response packet is returned.
                return null;
            }
        });
        // The test expects this schema, recorded for g1, to come back in the request.
        SoGameActivityHelper.Holder.INSTANCE.schemaMap.put("g1", "game://open");

        RelayPublishManager.getInstance().postGameEvent("g1", 3, "feed", 42L, null);

        // Waits at most five seconds; a timeout makes the await return false and the test fail.
        assertTrue(mSent.await(5, TimeUnit.SECONDS));
        assertEquals(ApiNames.API_REPORT_GAME_EVENT, mCommand);
        // The captured body decodes back into the request type, so each field can be compared.
        ReportGameEventRequest sent = ReportGameEventRequest.parseFrom(mBody);
        assertEquals("g1", sent.gameId);
        assertEquals(3, sent.gameEvent);
        assertEquals("feed", sent.from);
        assertEquals(42L, sent.duration);
        assertEquals("game://open", sent.schema);
        // The message was passed as null and arrives as an empty string.
        assertEquals("", sent.message);
    }
}
