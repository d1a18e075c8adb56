package app.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.game.ui.ConfigProvider;
import com.kwai.library.widget.popup.bubble.Bubble;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.common.PopupManager;
import kwaibubble.BubbleOption;
import kwaibubble.KwaiBubbleBuilder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import popupmanager.BubbleGroup;

/** Popups and bubbles through the popup callbacks that the app builds (ConfigProvider.POPUP_CONFIG). */
@RunWith(RobolectricTestRunner.class)
public class PopupQueueTest {
    private Activity mActivity;

    @Before
    public void setUp() {
        PopupManager.init(RuntimeEnvironment.getApplication(), (PopupManager.Callbacks) ConfigProvider.POPUP_CONFIG.invoke());
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Popup popup(PopupInterface.ConflictStrategy strategy, String type) {
        Popup.Builder builder = new Popup.Builder(mActivity) {
            @Override
            public Popup create() {
                return new Popup(this);
            }
        };
        builder.conflictStrategy = strategy;
        builder.popupType = type;
        builder.viewStateCallback = (popup, inflater, container, bundle) -> new View(mActivity);
        return builder.show();
    }

    @Test
    public void conflictingPopupsWaitForTheOneShowing() {
        Popup first = popup(PopupInterface.ConflictStrategy.ALL_TYPE, "popup_type_dialog");
        Popup second = popup(PopupInterface.ConflictStrategy.ALL_TYPE, "popup_type_dialog");
        Popup otherType = popup(PopupInterface.ConflictStrategy.SAME_TYPE, "popup_type_sheet");
        Popup free = popup(PopupInterface.ConflictStrategy.NOT_AGAINST, "popup_type_dialog");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isShowing);
        assertFalse(second.isShowing);
        assertTrue(otherType.isShowing);
        assertTrue(free.isShowing);

        first.tryDismiss(0);
        otherType.tryDismiss(0);
        shadowOf(Looper.getMainLooper()).idle();
        // ALL_TYPE waits while any popup shows, a NOT_AGAINST one too
        assertFalse(second.isShowing);
        free.tryDismiss(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isShowing);
    }

    @Test
    public void aPopupShowsOnItsActivityAndGoesWithIt() {
        org.robolectric.android.controller.ActivityController<Activity> controller =
                Robolectric.buildActivity(Activity.class).setup();
        mActivity = controller.get();
        List<String> events = new ArrayList<>();
        Popup.Builder builder = new Popup.Builder(mActivity) {
            @Override
            public Popup create() {
                return new Popup(this);
            }
        };
        builder.popupType = "popup_type_dialog";
        builder.viewStateCallback = (popup, inflater, container, bundle) -> new View(mActivity);
        builder.visibilityListener = new PopupInterface.OnVisibilityListener() {
            @Override
            public void onDismiss(Popup popup, int type) {
                events.add("dismiss " + type);
            }
        };
        Popup popup = builder.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing);
        assertEquals(mActivity.getWindow().getDecorView(), popup.rootLayout.getParent());

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // its root left the window with the activity: dismissed at once, without the out animation
        assertFalse(popup.isShowing);
        assertEquals(Collections.singletonList("dismiss -1"), events);
    }

    @Test
    public void aPopupShownAgainHoldsOnlyItsNewView() {
        Popup.Builder builder = new Popup.Builder(mActivity) {
            @Override
            public Popup create() {
                return new Popup(this);
            }
        };
        builder.popupType = "popup_type_dialog";
        builder.viewStateCallback = (popup, inflater, container, bundle) -> new View(mActivity);
        Popup popup = builder.show();
        shadowOf(Looper.getMainLooper()).idle();

        popup.dismiss(-1);
        popup.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing);
        assertEquals(1, popup.rootLayout.getChildCount());
    }

    private Bubble bubble(BubbleGroup group, BubbleOption.Level level, List<Popup> discarded) {
        KwaiBubbleBuilder builder = new KwaiBubbleBuilder(mActivity);
        builder.visibilityListener = new PopupInterface.OnVisibilityListener() {
            @Override
            public void onDiscard(Popup popup) {
                discarded.add(popup);
            }
        };
        builder.host = new View(mActivity);
        builder.group = group;
        builder.option = new BubbleOption(level, 0);
        builder.viewStateCallback = (popup, inflater, container, bundle) -> new View(mActivity);
        return builder.show();
    }

    @Test
    public void aLevelTwoGroupShowsOnceAndOthersWaitTheirTurn() {
        List<Popup> discarded = new ArrayList<>();
        BubbleGroup group = new BubbleGroup("guide");
        Bubble first = bubble(group, BubbleOption.Level.LEVEL_2, discarded);
        Bubble waiting = bubble(new BubbleGroup("tips"), BubbleOption.Level.LEVEL_3, discarded);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isShowing);
        assertFalse(waiting.isShowing);

        first.tryDismiss(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(waiting.isShowing);
        waiting.tryDismiss(0);
        // the group's bubble showed once: another of it is dropped
        Bubble again = bubble(group, BubbleOption.Level.LEVEL_2, discarded);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing);
        assertEquals(Collections.singletonList(again), discarded);
    }
}
