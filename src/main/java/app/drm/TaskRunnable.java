/*
 * Runnable holding one object, with kind choosing the job. Kind 0 finishes a DRM session holder
 * once, kind 1 runs a frame update on a game activity, kind 4 runs a pre-connect task, and kind 6
 * reports host-whitelist violations. Every other kind, such as 2, 3 or 5, acts on a
 * MovementTextView with a simulated long press.
 */
package app.drm;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.velbeno.experiment.PreConnectDomInfo;
import com.velbeno.utility.TextUtils;
import com.velbeno.widget.text.MovementTextView;

import whitelist.HostWhitelistConfig;
import whitelist.HostWhitelistReport;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class TaskRunnable implements Runnable {
    public final int kind;

    public final Object obj;

    @Override// from Runnable
    public final void run()
    {
        switch (kind) {

            case 0: {
                DefaultDrmSessionManager.d holder = (DefaultDrmSessionManager.d)obj;

                // The flag d guards the body and is set to true at the end, so running the same
                // holder again does nothing.
                if (!holder.d)
                {
                    DrmSession session;
                    // When c is null the session call is skipped, and only the removal and the
                    // flag update happen.
                    if ((session = holder.c) != null)
                        session.e(holder.b);

                    // Removes this holder from the n collection of its enclosing manager.
                    holder.this$0.n.remove(holder);

                    holder.d =  true;
                }
                break;
            }
            case 1: {
                BaseGameEngineActivity.runDrawFrameUpdate((BaseGameEngineActivity)obj);
                break;
            }
            case 4: {
                PreConnectDomInfo.runTask((PreConnectDomInfo)obj);
                break;
            }


            case 6: {
                HostWhitelistReport report = (HostWhitelistReport)obj;

                Objects.requireNonNull(report);
                ZtGameLog.d("FrogCommonIntercept", "onPagePause ");

                // Nothing is sent while all four counters are zero; only a log line is written.
                if (report.invalidUploadCount == 0L && report.invalidSocketCount == 0L
                        && report.invalidRequestCount == 0L && report.invalidDownloadCount == 0L)
                {
                    ZtGameLog.d("FrogCommonIntercept", "onPagePause not report point");
                }
                else if (report.consoleComponent != null)
                {
                    HashMap map = new HashMap<>();
                    map.put("hostWhitelistStatus", HostWhitelistConfig.Holder.instance.hostWhitelistStatus);

                    long downloadCount = report.invalidDownloadCount;
                    // Only nonzero counters enter the map. Example: download 3 and the rest zero
                    // gives hostWhitelistStatus plus invalidDownloadCount 3.
                    if (downloadCount != 0L)
                        map.put("invalidDownloadCount", downloadCount);

                    long requestCount = report.invalidRequestCount;
                    if (requestCount != 0L)
                        map.put("invalidRequestCount", requestCount);

                    long uploadCount = report.invalidUploadCount;
                    if (uploadCount != 0L)
                        map.put("invalidUploadCount", uploadCount);

                    long socketCount = report.invalidSocketCount;
                    if (socketCount != 0L)
                        map.put("invalidSocketCount", socketCount);

                    if (!TextUtils.isEmpty(report.gameId))
                        map.put("game_id", report.gameId);

                    // The log is converted by FrogUtils.toJson and sent over IPC under the
                    // ActionLog message type.
                    ZtGameActionLog log = new ZtGameActionLog("KSGHostWhiteListReport", 3, "", map);
                    report.consoleComponent.sendMessageToMainProcessByIPC("ActionLog", FrogUtils.toJson(log), null);

                    // counters start over once they have been reported
                    report.invalidDownloadCount = 0L;
                    // The counters are reset only after the send call returns, so if the send
                    // throws, the counts stay for the next attempt.
                    report.invalidRequestCount = 0L;
                    report.invalidSocketCount = 0L;
                    report.invalidUploadCount = 0L;
                }
                break;
            }
            default: {
                MovementTextView textView = (MovementTextView)obj;

                // Clears any pressed state and updates the selection before the long click is
                // performed.
                textView.resetPressState();
                textView.updateSelection(true, true);
                textView.performLongClick();

                break;
            }
        }
    }

    public TaskRunnable (Object obj, int kind) {
        super();

        this.kind = kind;
        this.obj = obj;
    }
}
