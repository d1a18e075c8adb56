package app.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import com.kwai.frog.game.ztminigame.KSFrogActivityWrapper;
import com.kwai.frog.game.ztminigame.data.FrogGameDisableInfo;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.velbeno.utility.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game activity's upgrade screen for disable info the wrapper holds: it is built and shown in
 * the overlay.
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
}
