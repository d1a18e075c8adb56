/*
 * Builds DialogPopup dialogs on a Robolectric activity and checks their texts, which buttons are
 * visible and what the buttons do. Each test first initialises PopupManager with the app's popup
 * callbacks, before any dialog shows. show fills a builder with a layout, a title, two button
 * texts and listeners that append to events, so each click is checked by what it records. The
 * styled test goes through DialogPopupUtil.applyStyle and string resources instead.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.game.ui.ConfigProvider;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.common.PopupManager;
import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.AppContextHolder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A dialog built from its builder: its texts, and what its buttons do. */
@RunWith(RobolectricTestRunner.class)
public class DialogPopupTest {

    /**
     * Each call makes a new dialog. The listeners capture the given list, so clearing that list
     * between dialogs resets what is checked.
     */
    private DialogPopup show(Activity activity, List<String> events) {
        DialogPopup.DialogPopupBuilder builder = new DialogPopup.DialogPopupBuilder(activity);
        // The layout callback inflates R.layout.dialog_popup, which holds the title, content,
        // button row and buttons looked up below.
        builder.viewStateCallback = new PopupInterface.LayoutViewStateCallback(R.layout.dialog_popup);
        builder.title = "Leave the game?";
        builder.positiveText = "Leave";
        builder.negativeText = "Stay";
        builder.positiveListener = (popup, view) -> events.add("positive");
        builder.cancelListener = (popup, type) -> events.add("cancel " + type);
        return builder.show();
    }

    @Test
    public void buttonsRunTheirListenersAndCloseTheDialog() {
        // The config comes from invoking the provider's POPUP_CONFIG function and is cast to the
        // callbacks type PopupManager expects.
        PopupManager.init(RuntimeEnvironment.getApplication(), (PopupManager.Callbacks) ConfigProvider.POPUP_CONFIG.invoke());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();

        DialogPopup dialog = show(activity, events);
        assertTrue(dialog.isShowing);
        assertEquals("Leave the game?", ((TextView) dialog.findView(R.id.title)).getText().toString());
        // no content given and none in the layout: the content line is hidden
        assertEquals(View.GONE, dialog.findView(R.id.content).getVisibility());
        // The positive click runs positiveListener and closes the dialog: isShowing turns false
        // and only "positive" is recorded, with no cancel entry.
        dialog.findView(R.id.positive).performClick();
        assertFalse(dialog.isShowing);
        assertEquals(List.of("positive"), events);

        // Running pending main-thread work lets the first dialog's dismissal finish before a
        // second dialog is shown on the same activity.
        shadowOf(Looper.getMainLooper()).idle();
        events.clear();
        DialogPopup second = show(activity, events);
        second.findView(R.id.negative).performClick();
        assertFalse(second.isShowing);
        // The negative button goes through cancelListener rather than a button listener, and its
        // type argument here is 3.
        assertEquals(List.of("cancel 3"), events);
    }

    @Test
    public void aStyledDialogWithOneButtonGivesItTheWholeRow() {
        PopupManager.init(RuntimeEnvironment.getApplication(), (PopupManager.Callbacks) ConfigProvider.POPUP_CONFIG.invoke());
        // the app's start sets it; the styled popups read their dimensions through it
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // applyStyle takes its values from the Theme_ProhibitDialog style; the content and button
        // texts then come from string resources.
        DialogPopup.DialogPopupBuilder builder = DialogPopupUtil.applyStyle(new DialogPopup.DialogPopupBuilder(activity), R.style.Theme_ProhibitDialog);
        builder.setContentResId(R.string.prohibit_dialog_message);
        builder.setPositiveTextResId(R.string.prohibit_dialog_confirm);
        DialogPopup dialog = builder.show();

        ViewGroup row = dialog.findView(R.id.button_layout);
        // negative, spacer, positive: with no negative text only the positive button is left
        assertEquals(3, row.getChildCount());
        assertEquals(View.GONE, row.getChildAt(0).getVisibility());
        assertEquals(View.GONE, row.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, row.getChildAt(2).getVisibility());
        // The expected text is the value of R.string.prohibit_dialog_confirm in the test
        // resources.
        assertEquals("OK", ((TextView) row.getChildAt(2)).getText().toString());
    }
}
