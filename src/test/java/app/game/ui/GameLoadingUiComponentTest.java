package app.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kwai.frog.game.ztminigame.KSFrogActivityWrapper;
import com.kwai.frog.game.ztminigame.data.FrogGameDisableInfo;
import com.kwai.frog.game.ztminigame.ui.FrogLoadingView;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.velbeno.utility.AppContextHolder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game activity's upgrade screen for disable info the wrapper holds: it is built and shown in
 * the overlay, and stays visible when the loading view fades out of the same overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLoadingUiComponentTest {

    public static class GameActivity extends RxFragmentActivity {
    }

    private GameActivity activity;
    private FrameLayout overlay;

    private GameLoadingUiComponent component() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        overlay = new FrameLayout(activity);
        activity.setContentView(overlay);
        KSFrogActivityWrapper wrapper = new KSFrogActivityWrapper();
        wrapper.mTempDisableInfo = new FrogGameDisableInfo();
        wrapper.mTempDisableInfo.disableTips = "Update needed";
        GameLoadingUiComponent component = new GameLoadingUiComponent();
        component.init(activity, new FrameLayout(activity), overlay, null, wrapper, "p", null);
        return component;
    }

    @Test
    public void wrappersDisableInfoShowsTheUpgradeView() {
        GameLoadingUiComponent component = component();

        component.showUpgradeView();
        assertSame(overlay, component.upgradeView.getParent());
        assertEquals("Update needed", component.upgradeView.disableTipsView.getText().toString());
    }

    @Test
    public void upgradeViewStaysVisibleAfterTheLoadingFade() {
        GameLoadingUiComponent component = component();
        component.loadingView = new FrogLoadingView(activity);
        overlay.addView(component.loadingView);

        // an ignoreLoading launch starts the fade, then the upgrade view joins the overlay
        component.hideLoadingView();
        component.showUpgradeView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(component.loadingView);
        assertSame(overlay, component.upgradeView.getParent());
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }
}
