/*
 * Shows a KwaiDesignIconDialog on a Robolectric FragmentActivity through one shared helper. Each
 * test then presses the confirm button, presses the cancel button or destroys the activity, and
 * checks which listeners fired and whether the dialog still shows. The counters are one-element
 * int arrays so the listener lambdas can increment them. The main looper is idled after each step
 * because the fragment work is posted, not done at once.
 */
package com.velbeno.gifshow.design.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.torrotra.snaplaycoin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The design dialog shows on its activity, confirms through its listener, and goes with the activity. */
@RunWith(RobolectricTestRunner.class)
public class KwaiDesignIconDialogTest {

    /**
     * Sets the title, message and both listeners before show, then idles the main looper so the
     * fragment transaction commits and getDialog returns a dialog that is showing; each listener
     * call adds one to slot 0 of its array.
     */
    private static KwaiDesignIconDialog show(FragmentActivity activity, int[] confirms, int[] dismisses) {
        KwaiDesignIconDialog dialog = new KwaiDesignIconDialog();
        dialog.title = "Storage is low";
        dialog.message = "Clear the cache?";
        dialog.clickListener = d -> confirms[0]++;
        dialog.dismissListener = d -> dismisses[0]++;
        dialog.show(activity.getSupportFragmentManager(), "design");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void confirmDismissesThenCallsListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] confirms = {0};
        int[] dismisses = {0};
        KwaiDesignIconDialog dialog = show(activity, confirms, dismisses);
        Dialog shown = dialog.getDialog();
        assertTrue(shown.isShowing());

        // Confirm fires both listeners: after idling, each counter is 1 and the dialog is no
        // longer showing.
        shown.findViewById(R.id.design_dialog_confirm).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirms[0]);
        assertEquals(1, dismisses[0]);
        assertFalse(shown.isShowing());
    }

    @Test
    public void cancelButtonOnlyDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] confirms = {0};
        int[] dismisses = {0};
        Dialog shown = show(activity, confirms, dismisses).getDialog();
        shown.findViewById(R.id.design_dialog_cancel).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Cancel leaves the confirm count at 0; the dismiss count is not checked in this test.
        assertEquals(0, confirms[0]);
        assertFalse(shown.isShowing());
    }

    @Test
    public void dialogGoesWithItsActivity() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Dialog shown = show(controller.get(), new int[1], new int[1]).getDialog();
        assertTrue(shown.isShowing());
        // Taking the activity through pause, stop and destroy takes its fragments down too; the
        // idle lets the posted teardown finish before the check.
        controller.pause().stop().destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
    }
}
