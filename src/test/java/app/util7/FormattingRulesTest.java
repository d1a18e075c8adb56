/*
 * Checks several small helpers through their outputs: count shortening, version comparison,
 * null-tolerant text checks, an insertion-ordered map that allows removal during iteration, and
 * the average round trip parsed from ping output.
 */
package app.util7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.collections.FastSafeIterableMap;
import app.util.concurrent.Ping;
import app.util.version.VersionUtils;
import com.velbeno.utility.TextUtils;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Counts, versions, text and the safe map as the screens and tasks use them. */
@RunWith(RobolectricTestRunner.class)
public class FormattingRulesTest {

    @Test
    public void countsShortenWithOneDecimalRoundedDown() {
        // Negative counts show as "0", and counts up to 9999 are shown in full.
        assertEquals("0", CountFormatter.formatCount(-5));
        assertEquals("9999", CountFormatter.formatCount(9999));
        // Above 9999 one decimal is kept and rounded down, so 15999 is 15.999 thousand and shows
        // as "15.9k", and 1250000 shows as "1.2m". A whole 2000000000 drops the decimal and shows
        // as "2b".
        assertEquals("15.9k", CountFormatter.formatCount(15999));
        assertEquals("1.2m", CountFormatter.formatCount(1250000));
        assertEquals("2b", CountFormatter.formatCount(2000000000L));
    }

    @Test
    public void versionsCompareBySegments() {
        // Segments compare as numbers, and missing trailing segments act as zero, so "1.0" equals
        // "1.0.0"; where the magnitude may vary, only the sign is checked. Any version compares
        // above null, and two nulls are equal.
        assertEquals(-1, Integer.signum(VersionUtils.compareVersion("1.0.9", "1.1")));
        assertEquals(0, VersionUtils.compareVersion("1.0", "1.0.0"));
        assertEquals(-1, Integer.signum(VersionUtils.compareVersion("1.1", "1.1.5")));
        assertEquals(1, VersionUtils.compareVersion("2.0", null));
        assertEquals(0, VersionUtils.compareVersion(null, null));
    }

    @Test
    public void textChecksTreatNullAsEmpty() {
        assertTrue(TextUtils.isEmpty(null));
        assertEquals("", TextUtils.emptyIfNull(null));
        // Equality compares character content, so a StringBuilder equals a String holding the same
        // text.
        assertTrue(TextUtils.equals(new StringBuilder("ab"), "ab"));
        // matchesAny ignores case, so "JPEG" matches "jpeg", and a null input never matches.
        assertTrue(TextUtils.matchesAny("JPEG", "jpg", "jpeg"));
        assertFalse(TextUtils.matchesAny(null, "png"));
    }

    @Test
    public void safeMapKeepsOrderAndSurvivesRemovalWhileIterating() {
        FastSafeIterableMap<String, Integer> map = new FastSafeIterableMap<>();
        map.putIfAbsent("a", 1);
        map.putIfAbsent("b", 2);
        map.putIfAbsent("c", 3);
        // putIfAbsent on an existing key keeps the old value and returns it.
        assertEquals(Integer.valueOf(1), map.putIfAbsent("a", 9));
        List<String> seen = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : map) {
            seen.add(entry.getKey());
            if (entry.getKey().equals("a")) {
                // Removing an entry the iteration has not yet reached is allowed, and the iterator
                // then skips that entry.
                map.remove("b");
            }
        }
        assertEquals("[a, c]", seen.toString());
        assertFalse(map.contains("b"));
    }

    @Test
    public void pingOutputAveragesTheRoundTrips() {
        String out = "PING example.test (127.0.0.1) 56(84) bytes of data.\n"
                + "64 bytes from 127.0.0.1: icmp_seq=1 ttl=64 time=10.5 ms\n"
                + "64 bytes from 127.0.0.1: icmp_seq=2 ttl=64 time=12.1 ms\n"
                + "2 packets transmitted, 2 received, 0% packet loss\n";
        // The two times, 10.5 and 12.1, average to 11.3, which comes back as the whole number 11.
        assertEquals(11, Ping.parseAverageTime(new ByteArrayInputStream(out.getBytes(StandardCharsets.UTF_8))));
        // Output with no line in the expected form yields -1.
        String broken = "64 bytes from 127.0.0.1: icmp_seq=1 time=10.5\n";
        assertEquals(-1, Ping.parseAverageTime(new ByteArrayInputStream(broken.getBytes(StandardCharsets.UTF_8))));
    }
}
