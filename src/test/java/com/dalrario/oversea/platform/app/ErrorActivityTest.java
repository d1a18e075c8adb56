/*
 * Robolectric test that starts ErrorActivity with an IllegalStateException in its Exception extra.
 * It reads the text shown in contentTv, then clicks copyBt and compares the first clipboard item
 * with that text.
 */
package com.dalrario.oversea.platform.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.torrotra.snaplaycoin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The crash screen shows the trace of its "Exception" extra and copies it to the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {

  @Test
  public void showsAndCopiesTheCrash() {
    Context context = RuntimeEnvironment.getApplication();
    // The exception is passed as a Serializable extra under the key Exception.
    Intent intent = new Intent(context, ErrorActivity.class)
        .putExtra("Exception", new IllegalStateException("boom"));
    ErrorActivity activity = Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();

    String shown = ((TextView) activity.findViewById(R.id.contentTv)).getText().toString();
    assertTrue(shown.startsWith("java.lang.IllegalStateException: boom"));
    // Throwable's standard printed trace indents each frame with a tab, yet the shown text
    // contains none.
    assertFalse(shown.contains("\t"));

    activity.findViewById(R.id.copyBt).performClick();
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // The clipboard must hold exactly the displayed text, the same string that was checked for
    // tabs.
    assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }
}
