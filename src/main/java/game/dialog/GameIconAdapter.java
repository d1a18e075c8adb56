/*
 * Binds a list of recommended games into icon cells of a dialog's RecyclerView, one cell per list
 * entry, inflated from the layout resource passed in. Each bound cell does four things: it asks
 * the dialog listener to load its icon image, gets a click handler with tracking parameters when
 * the game has an action, styles its name, and shows a click-guide animation until a per-dialog
 * preference says the guide was already seen. The guideShown flag records whether any bind
 * displayed that guide, for callers to read.
 */
package game.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.kwai.frog.game.combus.widgets.FrogRoundImageView;
import com.kwai.frog.game.ztminigame.ui.commondialog.listeners.FrogGameCommonDialogListener;
import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.StringUtils;

import java.util.HashMap;
import java.util.List;

import app.popup.DialogIconBean;
import app.popup.DialogRecommendIconBean;

import app.util7.ActivityContentHelper;
import app.util2.GameUtils;

public final class GameIconAdapter extends RecyclerView.Adapter {
    /**
     * Prefix for the preference key that records whether the click guide was seen, so each dialog
     * tracks its guide separately.
     */
    public final String dialogKey;
    public final List<DialogRecommendIconBean> games;
    public final FrogGameCommonDialogListener listener;
    public final int layoutRes;
    /**
     * Set to true once any bound cell made the click guide visible; nothing in this adapter clears
     * it.
     */
    public boolean guideShown;

    public GameIconAdapter(String dialogKey, List<DialogRecommendIconBean> games, FrogGameCommonDialogListener listener, int layoutRes) {
        this.dialogKey = dialogKey;
        this.games = games;
        this.listener = listener;
        this.layoutRes = layoutRes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ActivityContentHelper.inflate(LayoutInflater.from(parent.getContext()), this.layoutRes, parent, false);
        return new GameIconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GameIconViewHolder holder = (GameIconViewHolder) viewHolder;
        // Guards against a position beyond the list; the cell is then left exactly as it was last
        // bound.
        if (position >= this.games.size()) {
            return;
        }

        DialogRecommendIconBean game = this.games.get(position);
        if (game == null) {
            return;
        }

        DialogIconBean iconDesc = game.iconDesc;
        String url = iconDesc != null ? iconDesc.url : null;
        FrogRoundImageView icon = holder.icon;
        if (icon != null) {
            // Clears any handler left from a previous binding, since holders are recycled; without
            // this a cell whose game has no action would still react to clicks for the old game.
            icon.setOnClickListener(null);
        }
        if (StringUtils.isNotEmpty(url) && icon != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("rec_game_id", game.gameId);
            // The index is 1-based for tracking, so position 0 reports rec_index 1.
            params.put("rec_index", position + 1);
            params.put("button_type", game.clickTypeForDig);
            
            FrogGameCommonDialogListener listener = this.listener;
            if (listener != null) {
                listener.requestImageUrl(url, iconDesc, icon);
            }
            if (game.actionDesc != null) {
                icon.setOnClickListener(new IconClickListener(this, game, params));
            }
        }

        TextView name = holder.name;
        if (name != null) {
            GameUtils.applyTextStyle(name, game.textDesc);
        }

        if (game.showClickAnim) {
            // The key is built per dialog, e.g. a dialogKey of "a" gives
            // "a_key_exit_common_dialog_show_click_guide"; it is only read here, defaulting to
            // false when absent.
            String key = this.dialogKey + "_key_exit_common_dialog_show_click_guide";
            boolean hasShownGuide = MiniGamePreferenceUtil.preferences.getBoolean(key, false);
            if (!hasShownGuide) {
                if (holder.clickAnim != null) {
                    holder.clickAnim.setVisibility(View.VISIBLE);
                }
                this.guideShown = true;
                // Returns before the hide step below so the visible guide stays on.
                return;
            }
        }

        // Reached when the game has no click animation or its guide was already seen; hiding it
        // explicitly resets recycled cells that had shown it.
        if (holder.clickAnim != null) {
            holder.clickAnim.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.games.size();
    }

    public static final class GameIconViewHolder extends RecyclerView.ViewHolder {
        public FrogRoundImageView icon;
        public TextView name;
        public ImageView clickAnim;

        public GameIconViewHolder(View view) {
            super(view);
            // Each lookup may yield null if the layout lacks that id, which is why
            // onBindViewHolder null-checks every view.
            this.icon = (FrogRoundImageView) view.findViewById(R.id.iv_game_icon);
            this.name = (TextView) view.findViewById(R.id.tv_game_icon_name);
            this.clickAnim = (ImageView) view.findViewById(R.id.lti_click_anim);
        }
    }
}
