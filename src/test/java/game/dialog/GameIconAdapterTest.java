package game.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.frog.game.combus.widgets.FrogRoundImageView;
import com.kwai.frog.game.ztminigame.ui.commondialog.listeners.FrogGameCommonDialogListener;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.Gsons;

import app.popup.DialogActionBean;
import app.popup.DialogIconBean;
import app.popup.DialogRecommendIconBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recommended games of a game dialog: a tapped icon acts only for the game it now shows. */
@RunWith(RobolectricTestRunner.class)
public class GameIconAdapterTest {

    @Test
    public void aReusedIconDoesNotLaunchThePreviousGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogRecommendIconBean[] games = Gsons.gson.fromJson("["
                + "{\"gameId\":\"g1\",\"iconDesc\":{\"url\":\"https://cdn.game.example/g1.png\"},"
                + "\"actionDesc\":{\"schema\":\"arcadeapp://minigame/launch?gameid=g1\"}},"
                + "{\"gameId\":\"g2\",\"iconDesc\":{\"url\":\"https://cdn.game.example/g2.png\"}}]",
                DialogRecommendIconBean[].class);
        List<String> launched = new ArrayList<>();
        GameIconAdapter adapter = new GameIconAdapter("k", Arrays.asList(games), new FrogGameCommonDialogListener() {
            @Override
            public void iconClick(DialogActionBean actionBean, HashMap<String, Object> params) {
                launched.add(actionBean.schema);
            }

            @Override
            public void clickTopCloseBtn(HashMap<String, Object> params) {
            }

            @Override
            public void clickLeftBtn(boolean hasAction, DialogActionBean action, HashMap<String, Object> params) {
            }

            @Override
            public void clickRightBtn(boolean hasAction, DialogActionBean action, HashMap<String, Object> params) {
            }

            @Override
            public void dialogShow(HashMap<String, Object> params) {
            }

            @Override
            public void requestImageUrl(String imageUrl, DialogIconBean model, FrogRoundImageView imageView) {
            }
        }, R.layout.frog_game_image_new_ui_item);

        // the list scrolls and one holder is reused: first for g1, then for g2, which has no action
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        holder.itemView.findViewById(R.id.iv_game_icon).performClick();

        assertEquals(new ArrayList<String>(), launched);
    }
}
