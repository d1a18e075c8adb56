/*
 * Click handler for one game icon. It logs the click, records the adapter's click guide as seen if
 * the guide was shown, and then forwards the game's action and tracking parameters to the dialog
 * listener.
 */
package game.dialog;

import android.view.View;

import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.kwai.frog.game.ztminigame.ui.commondialog.listeners.FrogGameCommonDialogListener;
import com.velbeno.gifshow.autolog.AutoLogHelper;

import java.util.HashMap;

import app.popup.DialogRecommendIconBean;

public final class IconClickListener implements View.OnClickListener {
    public final GameIconAdapter adapter;
    public final DialogRecommendIconBean game;
    public final HashMap<String, Object> params;

    public IconClickListener(GameIconAdapter adapter, DialogRecommendIconBean game, HashMap<String, Object> params) {
        this.adapter = adapter;
        this.game = game;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        // guideShown covers the whole adapter, so a click on any icon marks the guide as seen once
        // any item has shown it. apply() writes the preference asynchronously.
        if (this.adapter.guideShown) {
            String key = this.adapter.dialogKey + "_key_exit_common_dialog_show_click_guide";
            MiniGamePreferenceUtil.preferences.edit().putBoolean(key, true).apply();
        }
        if (this.adapter.listener != null) {
            // params is the map built at bind time, holding rec_game_id, rec_index and
            // button_type.
            this.adapter.listener.iconClick(this.game.actionDesc, this.params);
        }
    }
}
