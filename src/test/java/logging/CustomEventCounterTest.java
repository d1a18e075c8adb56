/*
 * Writes the counter's preferences file by hand, with the set of known type names plus one stored
 * value, then checks what a freshly built counter loads. A type listed in key_custom_types without
 * its own long entry comes back as 0. commit writes synchronously, so the next constructor reads
 * the new data.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Custom-event sequence ids survive a restart: the counter restores them from "logging_SeqId". */
@RunWith(RobolectricTestRunner.class)
public class CustomEventCounterTest {

  @Test
  public void restoresEveryKnownTypeAndRestartsUnstoredOnesAtZero() {
    Context context = RuntimeEnvironment.getApplication();
    // With nothing stored yet, the counter starts with an empty map.
    assertTrue(new CustomEventCounter(context).counts.isEmpty());
    context.getSharedPreferences("logging_SeqId", Context.MODE_PRIVATE).edit()
        .putStringSet("key_custom_types", new HashSet<>(Arrays.asList("game_start", "pay")))
        .putLong("game_start", 41L)
        .commit();
    CustomEventCounter counter = new CustomEventCounter(context);
    assertEquals(Long.valueOf(41L), counter.counts.get("game_start"));
    assertEquals(Long.valueOf(0L), counter.counts.get("pay"));
  }
}
