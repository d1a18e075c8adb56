/*
 * Handles the reply to a local icon path request. On a background executor it decodes a bitmap
 * from the reply's iconPath, then on the UI thread shows it together with the game name in the
 * owner's loading view. It also updates the task-switcher entry and records the path on the game
 * info. If decoding yields null, nothing is changed.
 */
package app.game.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.taskstack.FrogTaskStackUtil;
import com.kwai.frog.game.combus.utils.BitmapUtil;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.ui.FrogLoadingView;

import java.io.File;

import org.json.JSONObject;

import drm.ErrorLogger;
import frog.async.FrogAsyncExecutor;

/**
 * Loads the local game icon and applies it to the loading view and the task description.
 */
public class LocalIconPathCallback extends CmdHandlerCompleteListener {

    public final GameLoadingUiComponent owner;

    public LocalIconPathCallback(GameLoadingUiComponent owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(int code, String msg, JSONObject json,
                           String callbackId) {
        // Decoding a file is blocking I/O, so it runs off the thread that delivered the reply.
        FrogAsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap iconBitmap = null;
                try {
                    ZtGameLog.d("ZtGameActivityUIComponent", "LOCAL_ICON_PATH request " +
                        json.toString());
                    String iconPath = json.optString("iconPath");
                    iconBitmap = BitmapUtil.decodeFile(new File(iconPath));
                    // An early return skips every update, including storing iconLocalPath.
                    if (iconBitmap == null) {
                        return;
                    }
                    // A final copy is needed so the inner Runnable can capture it.
                    final Bitmap bitmap = iconBitmap;
                    // Views may only be touched on the UI thread.
                    owner.mGameActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FrogLoadingView loadingView = owner.loadingView;
                            // Without a loading view neither the icon nor the title is set; the
                            // title is set even when logoIcon is null.
                            if (loadingView != null) {
                                String gameName = owner.mZtGameStartUpParam.getGameInfo().getGameName();
                                ImageView iconView = loadingView.logoIcon;
                                if (iconView != null) {
                                    // The icon view may be hidden until a
                                    // bitmap exists.
                                    iconView.setVisibility(View.VISIBLE);
                                    loadingView.logoIcon.setImageBitmap(bitmap);
                                }
                                loadingView.setGameTitle(gameName);
                            }
                        }
                    });
                    // Runs on the background thread right after posting, without waiting for the
                    // UI update.
                    FrogTaskStackUtil.updateTaskIconAndNameInfo(owner.mGameActivity,
                        owner.mZtGameStartUpParam.getGameInfo().getGameName(),
                        iconBitmap);
                    // Recorded only after a successful decode; an exception thrown earlier leaves
                    // it unchanged.
                    owner.mZtGameStartUpParam.getGameInfo().iconLocalPath = iconPath;
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.logError(e, new StringBuilder().append("LOCAL_ICON_PATH ex "),
                        "ZtGameActivityUIComponent");
                }

            }
        });
    }
}
