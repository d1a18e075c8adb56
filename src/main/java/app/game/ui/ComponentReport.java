/*
 * Game activity component whose only added behaviour is on pause. There it reports the
 * launch-option values, the game id and the shared GameStatistics failed and total counters as one
 * statistics event, then zeroes those counters. The other lifecycle overrides only delegate to the
 * base class.
 */
package app.game.ui;

import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;

import app.frog.launch.GameStatistics;

import java.util.HashMap;

public class ComponentReport extends BaseZtGameActivityComponent {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDrawFrame() {
        super.onDrawFrame();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without a host the event is skipped, but the counters below are still reset.
        if (this.mHost != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("from", getValueFromLaunchOption("from"));
            hashMap.put("scene_from", getValueFromLaunchOption("scene_from"));
            hashMap.put("game_id", this.mHost.getGameId());
            hashMap.put("failed_count", Long.valueOf(GameStatistics.getInstance().failedCount));
            hashMap.put("total_count", Long.valueOf(GameStatistics.getInstance().totalCount));
            sendStaticalEvent("PRIROBEX_GAME_IPC_TO_MAIN_PROCESS", "PRIROBEX_COMMON_PAGE", 1, hashMap);
        }
        // Resetting after reporting means each event covers only the counts gathered since the
        // previous pause, and counts from a pause with no host are lost.
        GameStatistics gameStatistics = GameStatistics.getInstance();
        gameStatistics.totalCount = 0;
        gameStatistics.failedCount = 0;
    }

    @Override
    public void onTelleFenInfoGetReady() {
        super.onTelleFenInfoGetReady();
    }
}
