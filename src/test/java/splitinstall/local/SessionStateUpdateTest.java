package splitinstall.local;

import static org.junit.Assert.assertEquals;

import app.splitinstall.PluginSpec;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** A local split install update keeps the base's values for its null fields; status and error always change. */
public class SessionStateUpdateTest {

    @Test
    public void nullFieldsKeepBaseAndStatusOverwrites() {
        PluginSpec first = new SessionStateUpdate(7, 2, 0, 10L, 100L, Arrays.asList("dfm_game"), Collections.<String>emptyList())
                .applyTo(null);
        assertEquals(7, first.getSessionId());
        assertEquals(100L, first.getTotalBytesToDownload());

        PluginSpec next = new SessionStateUpdate(null, 6, -100, null, null, null, null).applyTo(first);
        assertEquals(7, next.getSessionId());
        assertEquals(6, next.getStatus());
        assertEquals(-100, next.getErrorCode());
        assertEquals(10L, next.getBytesDownloaded());
        assertEquals(100L, next.getTotalBytesToDownload());
        assertEquals(Arrays.asList("dfm_game"), next.getModuleNames());

        // With no old state the base is all zeros and empty lists.
        PluginSpec fresh = new SessionStateUpdate(null, 1, 0, null, null, null, null).applyTo(null);
        assertEquals(0, fresh.getSessionId());
        assertEquals(0L, fresh.getBytesDownloaded());
        assertEquals(Collections.emptyList(), fresh.getLanguages());
    }
}
