package app.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.torrotra.snaplaycoin.R;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** A game's "ks.showActionSheet" slides a sheet in (animation.PopupAnimation), answers the tapped row and slides it out. */
@RunWith(RobolectricTestRunner.class)
public class ActionSheetCommandTest {

    public static class GameActivity extends RxFragmentActivity {
    }

    /** A paused choreographer runs one frame each time the clock moves on. */
    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void sheetSlidesInAnswersTheTappedRowAndSlidesOut() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ComponentInput component = new ComponentInput();
        component.init(activity, new FrameLayout(activity), new FrameLayout(activity), null, null, "p", null);
        component.onCreate();
        List<String> answers = new ArrayList<>();
        CmdHandlerCompleteListener listener = new CmdHandlerCompleteListener() {
            @Override
            public void onResponse(int status, String msg, JSONObject json, String raw) {
                answers.add(status + " " + (json == null ? "" : json.toString()));
            }
        };
        // the command is throttled within a second of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // frames come with the clock, so the slides can be watched midway
        ShadowChoreographer.setPaused(true);

        component.receiveGameCommand("ks.showActionSheet", "{\"alertText\":\"Pick\",\"itemList\":[\"a\",\"b\"]}", listener);
        frames(6);
        RecyclerView list = activity.getWindow().getDecorView().findViewById(R.id.recycler_view);
        View sheet = (View) list.getParent();
        // about 100 ms into the 300 ms slide the sheet is still below its place
        assertTrue(sheet.getTranslationY() > 0f);
        frames(20);
        assertEquals(0f, sheet.getTranslationY(), 0f);
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(1).performClick();
        assertEquals(List.of("1 {\"tapIndex\":1}"), answers);
        // the dismiss slide runs, then the sheet leaves the window
        frames(20);
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.recycler_view));
    }

    @Test
    public void loadingShowsAgainAfterItIsHidden() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ComponentInput component = new ComponentInput();
        component.init(activity, new FrameLayout(activity), new FrameLayout(activity), null, null, "p", null);
        component.onCreate();
        List<String> answers = new ArrayList<>();
        CmdHandlerCompleteListener listener = new CmdHandlerCompleteListener() {
            @Override
            public void onResponse(int status, String msg, JSONObject json, String raw) {
                answers.add(status + " " + msg);
            }
        };

        component.receiveGameCommand("ks.showLoading", "{\"title\":\"x\"}", listener);
        component.receiveGameCommand("ks.hideToast", "{}", listener);
        component.receiveGameCommand("ks.showLoading", "{\"title\":\"y\"}", listener);
        assertEquals(List.of("1 showLoading: OK", "1 hideToast: OK", "1 showLoading: OK"), answers);
    }
}
