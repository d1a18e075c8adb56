/*
 * Callback for a download-status query made by a ComponentNetwork. When the request succeeds and
 * reports a finished download, it marks the download state as 2 and reports the preload duration.
 * It then stores the returned game and engine paths in the startup parameters and starts the game.
 */
package app.game.ui;

import android.os.SystemClock;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import org.json.JSONObject;

public class DownloadStatusListener extends CmdHandlerCompleteListener {
    public final ComponentNetwork host;

    public DownloadStatusListener(ComponentNetwork ComponentNetwork) {
        this.host = ComponentNetwork;
    }

    @Override
    public void onResponse(int requestResultType, String msg, JSONObject genericData, String genericMsg) {
        ZtGameLog.d("ZtGameResDownloadComponent", " queryDownloadStatus:" + requestResultType);
        // Only result type 1 is acted on; any other result is just logged above.
        if (requestResultType == 1) {
            try {
                if ("finish".equals(genericData.opt("downloadResult"))) {
                    String engineFilePath = genericData.optString("engineFilePath");
                    String gameFilePath = genericData.optString("gameFilePath");
                    this.host.downloadState = 2;
                    this.host.reportPreloadDuration(SystemClock.elapsedRealtime());
                    // Both paths must be in the startup parameters before runGame(true) runs.
                    this.host.mZtGameStartUpParam.setGamePath(gameFilePath);
                    this.host.mZtGameStartUpParam.setEnginePath(engineFilePath);
                    this.host.runGame(true);
                }
            } catch (Exception e) {
                // Any failure, including a null genericData, is logged by message only, and the
                // game is not started.
                ZtGameLog.e("ZtGameResDownloadComponent", e.getMessage());
            }
        }
    }
}
