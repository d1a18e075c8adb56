/*
 * A page with no transition animation that acts on a command passed as an intent extra; its nested
 * factory builds the intent that starts it. The factory sets the command to the share command and
 * puts the share parameters in as JSON. onCreate reads the command, and handleCommand either opens
 * the share panel or closes the page. Share setup points this page's ShareController at the
 * activity through a weak reference and wires the controller's listeners into a local share panel.
 */
package com.velbeno.gifshow.minigame.tellefen.core.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.BaseActivity;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.gifshow.zygote.share.SharePanels;

import app.device.DeviceInfo2;

import app.sybeno.ShareController;
import gamecore.ShareErrorConsumer;
import app.sybeno.ShareErrorListener;
import app.sybeno.SharePanelShowConsumer;
import app.sybeno.SybeNoClickListener;

import me.SharePanelParams;

import java.lang.ref.WeakReference;
import java.util.Objects;

import runtime.Intrinsics;

import app.util7.ActivityContentHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ZtGameTransitLaunchExpandActivity extends BaseActivity {
    /**
     * Shared factory for the launch intent, built with a null marker argument.
     */
    public static final ShareIntentFactory Companion = new ShareIntentFactory(null);
    /**
     * One controller per page instance; handleShare points it at this activity and the game id.
     */
    private ShareController sybeNoProcessor = new ShareController();
    private String gameCommand;

    @Override
    public String getUrl() {
        return "ks://overseaGameTransitLaunch";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AutoLogHelper.logComponentOnCreate(this, savedInstanceState);
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        ActivityContentHelper.setContentView(this, R.layout.i3);
        Bundle it = getIntent().getExtras();
        // gameCommand is null when the intent has no extras, and an empty string when the extras
        // lack GAME_COMMAND.
        this.gameCommand = it != null ? it.getString("GAME_COMMAND", "") : null;
        handleCommand();
    }

    @Override
    public void onResume() {
        AutoLogHelper.logComponentOnResume(this);
        super.onResume();
    }

    private final void handleCommand() {
        if (Intrinsics.d(this.gameCommand, "ks.shareAppMessage")) {
            handleShare();
        } else {
            finish();
        }
    }



    @Override
    public void onFinishedAsTheLastActivity() {
        ZtGameLog.i("ZtGameTransitLaunchExpandActivity", "onFinishedAsTheLastActivity");
    }


    @Override
    public String getPage2() {
        return "PRIROBEX_COMMON_PAGE";
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clearing the transition again on pause keeps the exit free of animation, matching the
        // transition cleared before super.onCreate.
        overridePendingTransition(0, 0);
    }




    @Override
    public void immersive() {
        // Same edge-to-edge setup as the other transit page: cutout use on P and later, fullscreen
        // flags, and transparent status and navigation bars.
        Window window = getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
        }
    }

    private final void handleShare() {
        String shareParamContent;
        SharePanelParams shareParams;
        Bundle it = getIntent().getExtras();
        // The panel opens only when extras exist, key_share_params is present and
        // FrogUtils.fromJson yields an object; if any of these fails, nothing is shown.
        if (it != null && (shareParamContent = it.getString("key_share_params", null)) != null && (shareParams = FrogUtils.fromJson(shareParamContent, SharePanelParams.class)) != null) {
            ShareController protoModel = this.sybeNoProcessor;
            Objects.requireNonNull(protoModel);
            // The activity is held weakly, so the controller does not keep a finished page alive;
            // resultEventId takes the game id from the parsed params.
            protoModel.activityRef = new WeakReference<>(this);
            protoModel.resultEventId = shareParams.getGameId();
            SharePanels.SharePanelBuilder builder = new SharePanels.SharePanelBuilder(this);
            builder.panelListener = protoModel.panelListener;
            builder.type = "MINI_GAME";
            builder.shareItemType = "mini_game";
            builder.useLocalPanel = true;
            builder.forwardItemClickListener = new SybeNoClickListener(this, protoModel,shareParams);
            builder.stateListener = new ShareErrorListener(protoModel);
            // The panel's show result goes to SharePanelShowConsumer, and any error goes to
            // ShareErrorConsumer.INSTANCE.
            SharePanels.showPanel(builder).subscribe(new SharePanelShowConsumer(shareParams), ShareErrorConsumer.INSTANCE);
        }
    }



    public static final class ShareIntentFactory {
        public ShareIntentFactory(DefaultConstructorMarker constructorMarker) {
        }

        /**
         * setPackage limits resolution to this app's own package; the share params travel as a
         * JSON string that handleShare parses back.
         */
        public final Intent createShareIntent(SharePanelParams shareParams) {
            Intent it = new Intent("com.velbeno.gifmaker.minigame.intent.TRANSIT_EXPAND_PAGE");
            it.setPackage(DeviceInfo2.getApplication().getPackageName());
            it.putExtra("GAME_COMMAND", "ks.shareAppMessage");
            it.putExtra("key_share_params", FrogUtils.toJson(shareParams));
            return it;
        }
    }
}
