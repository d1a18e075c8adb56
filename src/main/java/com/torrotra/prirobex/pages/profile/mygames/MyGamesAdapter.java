/*
 * Shows a list of GameInfo entries as rows inflated from one layout, each driven by a
 * MyGamesPresenter that looks up its child views once in onCreate and fills them on every onBind.
 * Each bind fills the icon, name, reason and player count, and reports a show event carrying the
 * game id and row position. When the game has a jump URL, the bind installs a press effect and
 * click listeners built from that URL, the holder state and the game; otherwise it removes them.
 * launchGame opens a URL through the mini-game plugin and reports a click with the same fields as
 * the show event.
 */
package com.torrotra.prirobex.pages.profile.mygames;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.analytics3.PageEventLogger;
import app.game.GameInfo;
import app.util7.ActivityContentHelper;
import app.util7.CountFormatter;

import com.google.gson.JsonObject;
import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.recycler.PresenterViewHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.utility.plugin.PluginManager;

import app.touch.PressEffectListener;

public final class MyGamesAdapter extends RecyclerAdapter<GameInfo> {

    @Override
    public RecyclerPresenter<GameInfo> onCreatePresenter(int viewType) {
        // Every view type gets a new presenter, since the list has only one row kind.
        return new MyGamesPresenter();
    }

    @Override
    public View onCreateView(ViewGroup viewGroup, int viewType) {
        // The same row layout is inflated whatever the view type, matching the single presenter
        // type above.
        return ActivityContentHelper.inflate(LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null), R.layout.item_my_games, viewGroup, false);
    }

    /**
     * The view fields are set in onCreate and stay null when the row view is missing or lacks the
     * matching id, so onBind null-checks each one before use.
     */
    public static final class MyGamesPresenter extends RecyclerPresenter {
        public TextView countView;

        public TextView descView;

        public KwaiImageView iconView;

        public TextView nameView;

        public TextView playView;

        @Override
        public void onCreate() {
            View view = this.view;
            TextView nameText;
            TextView descText;
            TextView countText;
            TextView playText;
            KwaiImageView iconImage;

            // The view lookups run once per presenter rather than on every bind.
            iconImage = view != null ? (KwaiImageView) view.findViewById(R.id.iv_game_icon) : null;
            this.iconView = iconImage;

            nameText = view != null ? (TextView) view.findViewById(R.id.tv_game_name) : null;
            this.nameView = nameText;

            descText = view != null ? (TextView) view.findViewById(R.id.tv_game_desc) : null;
            this.descView = descText;

            countText = view != null ? (TextView) view.findViewById(R.id.tv_game_count) : null;
            this.countView = countText;

            playText = view != null ? (TextView) view.findViewById(R.id.tv_play) : null;
            this.playView = playText;
        }

        @Override
        public void onBind(Object model, Object callerContext) {
            GameInfo gameInfo = (GameInfo) model;
            if (gameInfo != null) {
                // The position comes from the holder state, so other caller contexts still bind
                // the row but report nothing; for example, game id "g1" at position 3 sends
                // {"game_id":"g1","order_id":"3","type":"my_games"}.
                if (callerContext instanceof PresenterViewHolder.HolderState) {
                    String gameId = gameInfo.gameId;
                    String position = String.valueOf(((PresenterViewHolder.HolderState) callerContext).getPosition());
                    PageEventLogger pageEventLogger = PageEventLogger.instance;
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("game_id", gameId);
                    jsonObject.addProperty("order_id", position);
                    jsonObject.addProperty("type", "my_games");
                    String params = jsonObject.toString();
                    PageEventLogger.reportShow("PRIROBEX_PROFILE_PAGE", "GAME_ENTER", params);
                }
                KwaiImageView iconImage = this.iconView;
                if (iconImage != null) {
                    iconImage.bindUrl(gameInfo.gameIcon);
                }
                TextView nameText = this.nameView;
                if (nameText != null) {
                    nameText.setText(gameInfo.gameName);
                }
                TextView descText = this.descView;
                if (descText != null) {
                    descText.setText(gameInfo.gameRecoReason);
                }
                TextView countText = this.countView;
                if (countText != null) {
                    // The zero default stays when parsing fails, and Long.parseLong also throws on
                    // a null string, so a missing count shows as zero.
                    long totalPlayers = 0L;
                    try {
                        totalPlayers = Long.parseLong(gameInfo.totalPlayer);
                    } catch (Exception e) {
                        // a missing or unparsable count is shown as zero
                    }
                    // The text is the formatted count in upper case, a space, then the players
                    // suffix string.
                    countText.setText(new StringBuilder()
                        .append(CountFormatter.formatCount(totalPlayers).toUpperCase())
                        .append(' ')
                        .append(ActivityContentHelper.getString(R.string.players_suffix)).toString());
                }
                // With no jump URL, this bind clears the touch and click listeners.
                String jumpUrl = gameInfo.jumpUrl;
                if (jumpUrl != null) {
                    // The press effect goes only on the play button, through a loop over a
                    // one-element array.
                    View[] views = {this.playView};
                    int length = 1;
                    for (int index = 0; index < length; index++) {
                        View view = views[index];
                        if (view != null) {
                            view.setOnTouchListener(PressEffectListener.instance);
                        }
                    }
                    TextView playText = this.playView;
                    if (playText != null) {
                        // New listeners are made on every bind so that each one holds the current
                        // URL, holder state and game rather than those of an earlier item shown in
                        // this recycled row.
                        playText.setOnClickListener(new PlayClickListener(this, jumpUrl, callerContext, gameInfo));
                    }

                    View view = this.view;
                    if (view != null) {
                        view.setOnClickListener(new ItemClickListener(this, jumpUrl, callerContext, gameInfo));
                    }
                } else {
                    // Recycled rows keep the listeners from earlier binds, so without this
                    // clearing a row with no URL could still open the previous game.
                    if (this.playView != null) {
                        this.playView.setOnTouchListener(null);
                        this.playView.setOnClickListener(null);
                    }
                    if (this.view != null) {
                        this.view.setOnClickListener(null);
                    }
                }
            }
        }

        /**
         * The game is started before the click is reported. url must be non-null, because
         * Uri.parse rejects null, and gameInfo is read only when callerContext is a holder state.
         */
        public final void launchGame(String url, Object callerContext, GameInfo gameInfo) {
            com.velbeno.utility.plugin.PluginManager.get(MiniGameEntrancePlugin.class).startGameActivity(Uri.parse(url));
            if (callerContext instanceof PresenterViewHolder.HolderState) {
                String gameId = gameInfo.gameId;
                String position = String.valueOf(((PresenterViewHolder.HolderState) callerContext).getPosition());
                PageEventLogger pageEventLogger = PageEventLogger.instance;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("game_id", gameId);
                jsonObject.addProperty("order_id", position);
                jsonObject.addProperty("type", "my_games");
                String params = jsonObject.toString();
                PageEventLogger.reportClick("PRIROBEX_PROFILE_PAGE", "GAME_ENTER", params);
            }
        }
    }
}
