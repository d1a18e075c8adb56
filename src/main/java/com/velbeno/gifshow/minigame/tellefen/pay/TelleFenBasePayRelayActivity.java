/*
 * Relay screen for a game pay request that reads the pay payload, a sequence id and a game id from
 * its launching intent and logs a pay-request event carrying the game id. Values come either from
 * one JSON string extra named "params" or, when that is empty, from three separate extras. Open
 * and close animations are suppressed, and immersive() lays the window out edge to edge behind
 * transparent system bars.
 */
package com.velbeno.gifshow.minigame.tellefen.pay;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.gifshow.minigame.base.TelleFenBaseActivity;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.TextUtils;

import app.logging.EventLogger;
import drm.ErrorLogger;
import org.json.JSONObject;

import params.ElementParams;

public abstract class TelleFenBasePayRelayActivity extends TelleFenBaseActivity {
    /**
     * All three fields start as empty strings and keep that value when parsing fails before any
     * assignment.
     */
    private String mUniqueSeq = "";
    private String mPayContent = "";
    private String mGameId = "";

    /**
     * 关闭Activity的处理
     */
    @Override
    public void finish() {
        super.finish();
        // Zero animations passed after super.finish() so the screen closes with no transition.
        overridePendingTransition(0, 0);
        ZtGameLog.w("SGPayRelayAct", "finish");
    }

    /**
     * 关闭Activity的处理
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ZtGameLog.w("SGPayRelayAct", "onDestroy");
    }

    @Override
    public void immersive() {
        Window window = getWindow();
        if (window != null) {
            // Display cutout mode exists only from API 28, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
            }
            // Force-not-fullscreen is cleared first so the fullscreen flag added next takes
            // effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 启动Activity的处理
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate() so the opening transition is already disabled.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        String params = IntentUtils.getStringExtra(getIntent(), "params");
        if (!TextUtils.isEmpty(params)) {
            try {
                // An invalid JSON string throws here, before any field is set, so all three stay
                // empty; missing keys give empty strings through optString.
                JSONObject jsonObject = new JSONObject(params);
                mPayContent = jsonObject.optString("payContent");
                mUniqueSeq = jsonObject.optString("uniqueSeq");
                mGameId = jsonObject.optString("game_id");
            } catch (Exception e) {
                ErrorLogger.error(e, new StringBuilder("param e="), "SGPayRelayAct");
            }
        } else {
            // Fallback used only when "params" is absent or empty.
            mPayContent = IntentUtils.getStringExtra(getIntent(), "payContent");
            mUniqueSeq = IntentUtils.getStringExtra(getIntent(), "uniqueSeq");
            mGameId = IntentUtils.getStringExtra(getIntent(), "game_id");
        }
        ElementParams elementParams = new ElementParams();
        // A null game id is logged as an empty string.
        elementParams.values.put("game_id", TextUtils.emptyIfNull(mGameId == null ? "" : mGameId));
        elementParams.values.put("pay_status", TextUtils.emptyIfNull("pay_activity"));
        // Logged on every onCreate, including when the system recreates the activity.
        EventLogger.logEvent(
                "PRIROBEX_COMMON_PAGE",
                "PRIROBEX_GAME_PAY_REQUEST_HANDLE",
                elementParams.build()
        );
    }
}
