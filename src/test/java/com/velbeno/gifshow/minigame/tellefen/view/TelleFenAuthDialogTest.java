/*
 * Shows TelleFenAuthDialog as a DialogFragment on a fresh FragmentActivity, with a given scope
 * string and a listener that records each answer. Each test then clicks one button and checks the
 * recorded answer, the description text and whether the dialog is still showing. setUp points the
 * global app context at the test application and initializes Fresco before any dialog exists. The
 * main looper is drained after show and after each click, because the fragment transaction and the
 * dismissal are posted there.
 */
package com.velbeno.gifshow.minigame.tellefen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The mini-game permission sheet: it names what the scope grants; allow and deny reach the listener and close it. */
@RunWith(RobolectricTestRunner.class)
public class TelleFenAuthDialogTest {
    private final List<Boolean> mAnswers = new ArrayList<>();

    @Before
    public void setUp() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a new activity on each call and sets the dialog's scope and authListener fields
     * before show. It returns the platform Dialog only after the looper is idle, because getDialog
     * has nothing to return until the fragment transaction has run.
     */
    private Dialog show(String scope) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TelleFenAuthDialog dialog = new TelleFenAuthDialog();
        dialog.scope = scope;
        dialog.authListener = mAnswers::add;
        dialog.show(activity.getSupportFragmentManager(), "TelleFenAuthDialog");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog();
    }

    @Test
    public void allowAnswersTrueAndCloses() {
        Dialog shown = show("user_info");
        assertTrue(shown.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.akx),
                ((TextView) shown.findViewById(R.id.tellefen_permission_desc)).getText().toString());

        shown.findViewById(R.id.tellefen_confirm_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), mAnswers);
        assertFalse(shown.isShowing());
    }

    @Test
    public void denyAnswersFalseAndAnUnknownScopeIsNotDescribed() {
        Dialog shown = show("photos");
        // An unlisted scope such as "photos" leaves the description empty rather than falling back
        // to some default text.
        assertEquals("", ((TextView) shown.findViewById(R.id.tellefen_permission_desc)).getText().toString());
        // Back and outside touches cannot close it: only the buttons answer.
        assertFalse(Shadows.shadowOf(shown).isCancelable());

        shown.findViewById(R.id.tellefen_refuse_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), mAnswers);
        assertFalse(shown.isShowing());
    }
}
