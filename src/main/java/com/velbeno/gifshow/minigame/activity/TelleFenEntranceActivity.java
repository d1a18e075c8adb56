/*
 * Invisible activity that launches a mini game from the data URI of its intent, or logs the
 * failure when the intent or its data is missing, and then finishes at once in either case. Both
 * the opening and closing animations are turned off with overridePendingTransition(0, 0), so it
 * never appears on screen. The back key is ignored, and immersive sets up full-screen drawing with
 * transparent system bars.
 */
package com.velbeno.gifshow.minigame.activity;

import app.minigame.GameConfigManager;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.JsonObject;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.activity.BaseActivity;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.ProtoModel;
import com.velbeno.utility.ProcessStats;

import app.gamesupport.EventLogger;

import drm.ErrorLogger;

import devicescore.DeviceScoreProvider;

public final class TelleFenEntranceActivity extends BaseActivity {
    /**
     * The body is empty and does not call super, so the back key cannot finish this activity; only
     * the finish call in onCreate ends it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public String getUrl() {
        return "ks://overseaTelleFenEntranceActivity";
    }

    @Override
    public void onResume() {
        AutoLogHelper.logComponentOnResume(this);

        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AutoLogHelper.logComponentOnCreate(this, savedInstanceState);

        // Called before super.onCreate so that no opening transition plays.
        overridePendingTransition(0, 0);

        super.onCreate(savedInstanceState);

        // The null check on getIntent comes first and short-circuits, so getData is never called
        // on a null intent.
        if(getIntent() == null || getIntent().getData() == null){
            JsonObject params = ErrorLogger.createJsonObject("error", "uriDataIsEmpty");
            ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
            urlPackage.page2 = "PRIROBEX_COMMON_PAGE";
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action2 = "PRIROBEX_GAME_LAUNCH";
            // Gson stores a null value as JSON null, so these keys still appear in the logged
            // params.
            params.addProperty("game_id", (String) null);
            params.addProperty("from", "default");
            params.addProperty("scene_from", (String) null);
            params.addProperty("ext", (String) null);
            params.addProperty("device_score", (Number) DeviceScoreProvider.getDeviceScore().getSecond());
            // total memory in MB
            params.addProperty("memory", (int) (ProcessStats.getTotalMemory() >> 20));
            params.addProperty("cpu_cores", ProtoModel.getCpuCoreCount());
            elementPackage.params = params.toString();
            ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
            showEvent.elementPackage = elementPackage;
            showEvent.urlPackage = urlPackage;
            // On this path no game is started; this show event is the only record of the failed
            // launch.
            LogManagerHolder.logManager.logShowEvent(0L, showEvent, EventLogger.loggingOptions);
        }else{
            Uri data = getIntent().getData();
            GameConfigManager.startGame(data, null, 0);
        }
        // Reached from both branches, so the activity never stays open after onCreate.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish, because overridePendingTransition applies to the transition
        // that was just requested; here it removes the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void immersive() {
        Window window = getWindow();
        if (window == null)
            return;
        // The display cutout mode field exists only from API 28, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null)
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // Clearing FORCE_NOT_FULLSCREEN lets the FULLSCREEN flag added next hide the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lays content out under the system bars while keeping the insets stable.
        window.getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // This flag is needed for the transparent status and navigation bar colours below to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0x00000000);
        window.setNavigationBarColor(0x00000000);
    }
}
