/*
 * Shows a category's games as a recycler list and reports both impressions and taps to page
 * analytics. The adapter inflates one row layout per item and hands every row to a
 * ClassifyQueryResulPresenter, which looks its child views up once in onCreate and then fills them
 * in onBind for each GameInfo. Every event carries the same four parameters: game id, one-based
 * list position, and the category id and name that the adapter was built with. A row is clickable
 * only while its game has a jumpUrl; openGame starts the game from that url through
 * MiniGameEntrancePlugin and logs the click.
 */
package com.torrotra.prirobex.pages.classify.result;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.recycler.PresenterViewHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.utility.plugin.PluginManager;

import app.analytics3.PageEventLogger;
import app.touch.PressEffectListener;
import game.GameInfo;
import app.util7.ActivityContentHelper;
import app.util7.CountFormatter;

public final class ClassifyResultAdapter extends RecyclerAdapter<GameInfo> {
    /**
     * Both category fields are public and mutable, and they are read at bind and click time rather
     * than copied, so a change after construction shows up in later events.
     */
    public String categoryId;
    public String categoryName;

    @Override
    public RecyclerPresenter<GameInfo> onCreatePresenter(int viewType) {
        // Every view type gets the same presenter, so the list has a single row style.
        return new ClassifyQueryResulPresenter();
    }

    public ClassifyResultAdapter(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // The row is inflated unattached (false) so that the parent list can attach it itself.
        return ActivityContentHelper.inflate(LayoutInflater.from(parent != null ? parent.getContext() : null), R.layout.item_classify_result, parent, false);
    }

    public final class ClassifyQueryResulPresenter extends RecyclerPresenter {
        public KwaiImageView gameIconView;
        public TextView gameNameView;
        public TextView gameDescView;
        public TextView gameCountView;
        public TextView playView;

        @Override
        public void onCreate() {
            View view = this.view;
            // The lookups run once per presenter, and each stays null when there is no view.
            // onBind null-checks every field, so a layout that lacks one of these ids only skips
            // that part of the row.
            this.gameIconView = view != null ? (KwaiImageView) view.findViewById(R.id.iv_game_icon) : null;
            this.gameNameView = view != null ? (TextView) view.findViewById(R.id.tv_game_name) : null;
            this.gameDescView = view != null ? (TextView) view.findViewById(R.id.tv_game_desc) : null;
            this.gameCountView = view != null ? (TextView) view.findViewById(R.id.tv_game_count) : null;
            this.playView = view != null ? (TextView) view.findViewById(R.id.tv_play) : null;
        }

        @Override
        public void onBind(Object model, Object clickData) {
            // A null model leaves the row exactly as the previous bind left it, including its
            // listeners.
            GameInfo gameInfo = (GameInfo) model;
            if (gameInfo != null) {
                // The impression is logged on every bind, so a row that scrolls back into view is
                // reported again. It is logged only when position data is present.
                if (clickData instanceof PresenterViewHolder.HolderState) {
                    String gameId = gameInfo.gameId;
                    // Positions are zero-based and the report is one-based: adapter position 0 is
                    // sent as "1", and position 9 as "10".
                    String order = String.valueOf(((PresenterViewHolder.HolderState) clickData).getPosition() + 1);
                    String categoryId = ClassifyResultAdapter.this.categoryId;
                    String categoryName = ClassifyResultAdapter.this.categoryName;
                    JsonObject params = new JsonObject();
                    params.addProperty("game_id", gameId);
                    params.addProperty("order_id", order);
                    params.addProperty("category_id", categoryId);
                    params.addProperty("category_name", categoryName);
                    PageEventLogger.reportShow("PRIROBEX_CATEGORIES_PAGE", "GAME_ENTER", params.toString());
                }
                KwaiImageView iconView = this.gameIconView;
                if (iconView != null) {
                    // gameIcon is passed straight to bindUrl, with no null check on the url
                    // itself.
                    iconView.bindUrl(gameInfo.gameIcon);
                }
                TextView nameView = this.gameNameView;
                if (nameView != null) {
                    nameView.setText(gameInfo.gameName);
                }
                TextView descView = this.gameDescView;
                if (descView != null) {
                    descView.setText(gameInfo.gameRecoReason);
                }
                TextView countView = this.gameCountView;
                if (countView != null) {
                    StringBuilder builder = new StringBuilder();
                    // The count starts at 0 so that a null, empty or non-numeric totalPlayer still
                    // shows a value instead of throwing out of onBind.
                    long playerCount = 0L;
                    try {
                        playerCount = Long.parseLong(gameInfo.totalPlayer);
                    } catch (Exception e) {
                        // a missing or malformed count is shown as 0
                    }
                    // The text is the formatter's output in upper case, then one space, then the
                    // localized suffix string, so a parsed 0 still gets the suffix.
                    countView.setText(builder.append(CountFormatter.formatCount(playerCount).toUpperCase()).append(' ').append(ActivityContentHelper.getString(R.string.game_count_suffix)).toString());
                }
                String jumpUrl = gameInfo.jumpUrl;
                // Without a jumpUrl this bind clears the row's touch and click listeners.
                if (jumpUrl != null) {
                    View[] pressViews = {this.playView};
                    for (int i = 0; i < pressViews.length; i++) {
                        View pressView = pressViews[i];
                        if (pressView != null) {
                            // The press effect goes only on the play button. The row as a whole
                            // gets a click listener but no touch effect.
                            pressView.setOnTouchListener(PressEffectListener.DEFAULT);
                        }
                    }
                    TextView play = this.playView;
                    if (play != null) {
                        // The play button and the whole row get separate listeners, but both
                        // receive the same jumpUrl, click data and game.
                        play.setOnClickListener(new PlayClickListener(this, jumpUrl, clickData, gameInfo));
                    }
                    View itemView = this.view;
                    if (itemView != null) {
                        itemView.setOnClickListener(new ItemClickListener(this, jumpUrl, clickData, gameInfo));
                    }
                } else {
                    TextView play = this.playView;
                    if (play != null) {
                        // The touch listener is cleared as well, so the press effect set by an
                        // earlier bind of this view does not linger on a row that cannot be
                        // opened.
                        play.setOnTouchListener(null);
                        play.setOnClickListener(null);
                    }
                    View itemView = this.view;
                    if (itemView != null) {
                        // Resetting the row's click listener keeps a tap from opening the game
                        // that these views showed before.
                        itemView.setOnClickListener(null);
                    }
                }
            }
        }

        public final void openGame(String jumpUrl, Object clickData, GameInfo gameInfo) {
            // The game is started before the click is logged, so a failing launch throws before
            // any click event is reported. Uri.parse does not validate the url.
            PluginManager.get(MiniGameEntrancePlugin.class).startGameActivity(Uri.parse(jumpUrl));
            // The click event uses the same parameters and the same one-based position as the
            // impression in onBind, so the two can be matched per row.
            if (clickData instanceof PresenterViewHolder.HolderState) {
                String gameId = gameInfo.gameId;
                String order = String.valueOf(((PresenterViewHolder.HolderState) clickData).getPosition() + 1);
                String categoryId = ClassifyResultAdapter.this.categoryId;
                String categoryName = ClassifyResultAdapter.this.categoryName;
                JsonObject params = new JsonObject();
                params.addProperty("game_id", gameId);
                params.addProperty("order_id", order);
                params.addProperty("category_id", categoryId);
                params.addProperty("category_name", categoryName);
                PageEventLogger.reportClick("PRIROBEX_CATEGORIES_PAGE", "GAME_ENTER", params.toString());
            }
        }
    }
}
