/*
 * Configures network whitelist and startup settings for the game process; it handles no game
 * commands itself. At creation it fetches host configuration from the main process and fills the
 * shared WhitelistConfig.Holder.config with whitelist status, global domains and dev info. When
 * game info becomes ready, it reports the mini-app id and, for engine type 5, sets whether URLs
 * skip checking. It also intercepts the "Launch.Options.UserID" message to copy the platform user
 * id into the startup parameters.
 */
package zt.game.activityui;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenDevInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import drm.ErrorLogger;
import netconfig.WhitelistConfig;
import tellefen.GameLogHelper;

public class GameSysFrameworkComponent extends BaseZtGameActivityComponent {


    private Map<String, String> extraData = new HashMap<>();

    @Override
    public String[] registerGameProcessImplCommands() {
        return new String[0];
    }

    @Override
    public void receiveGameCommand(String command, String body,
                                   CmdHandlerCompleteListener callback) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The callback fills the shared config asynchronously, so code reading the whitelist
        // before the reply sees earlier values. A null result leaves the config unchanged.
        mHost.sendMessageToMainProcessByIPC("Kwai.Net.Host.Config",
                "", String.valueOf(System.currentTimeMillis()),
                new CmdHandlerCompleteListener() {
                    @Override
                    public void onResponse(int status, String desc, JSONObject result,
                                           String originalResult) {
                        if (result != null) {
                            WhitelistConfig issConfig = WhitelistConfig.Holder.config;
                            issConfig.hostWhitelistStatus =
                                    result.optString(
                                            "hostWhitelistStatus");

                            // The domains arrive as a JSON string and are parsed into a String
                            // array; "data" is parsed into a dev info object.
                            issConfig.globalWhitelistDomains = GameLogHelper.fromJson(result.optString(
                                    "globalWhitelistDomains"),
                                    String[].class);
                            issConfig.devInfo = GameLogHelper.fromJson(result.optString(
                                    "data"), TelleFenDevInfo.class);
                            ZtGameLog.d("ZtGameSysFrameworkCompo", "DevInfo " + issConfig.devInfo);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTelleFenInfoGetReady() {
        super.onTelleFenInfoGetReady();

        // The app id is reported only when startup parameters and game info exist and the app id
        // is non-empty. The listener ignores the reply.
        if (mZtGameStartUpParam != null && mZtGameStartUpParam.getGameInfo() != null &&
                !com.velbeno.utility.TextUtils.isEmpty(
                        mZtGameStartUpParam.getGameInfo().getAppId())) {
            JSONObject reportInfo = new JSONObject();
            try {
                ZtGameLog.d("ZtGameSysFrameworkCompo",
                        "sendReportMiniAppId appId " + mZtGameStartUpParam.getGameInfo().getAppId());
                reportInfo.put("appId", mZtGameStartUpParam.getGameInfo().getAppId());
                sendMessageToMainProcessByIPC("Report.Mini.AppId",
                        reportInfo.toString(),
                        new ReportMiniAppIdListener(this));
            } catch (JSONException e) {
                ZtGameLog.e("ZtGameSysFrameworkCompo", "sendReportMiniAppId " + e.getMessage());
            }
        }

        // The URL-check setting is decided only for engine type 5; other engines leave
        // urlNotChecker as it is.
        if (mZtGameStartUpParam != null && mZtGameStartUpParam.getGameInfo() != null &&
                mZtGameStartUpParam.getGameInfo().getEngineType() == 5) {
            // -1 means the setting was not given. Multi-process extra data is read first, and the
            // launch option is read only while the value is still -1.
            int notUrlCheck = -1;

            try {
                String multiProcessExtraData = mHost.getMultiProcessExtraData();
                if (!com.velbeno.utility.TextUtils.isEmpty(multiProcessExtraData)) {
                    notUrlCheck = new JSONObject(multiProcessExtraData).optInt("urlChecker", -1);
                }

                if (mZtGameStartUpParam.getGameInfo() != null && notUrlCheck == -1) {
                    String launchOption = mZtGameStartUpParam.getGameInfo().getLaunchOption();

                    ZtGameLog.i("ZtGameSysFrameworkCompo", "game launchOption:" + launchOption);
                    notUrlCheck = new JSONObject(launchOption).optInt("urlChecker", -1);
                }
            } catch (Exception e) {
                // A parse error is logged and keeps whatever value was read before it, which is -1
                // if none.
                ErrorLogger.logError(e, new StringBuilder("notUrlCheckIng error:"), "ZtGameSysFrameworkCompo");
            }

            ZtGameLog.d("ZtGameSysFrameworkCompo", "notUrlCheckIng check:" + notUrlCheck);
            // Only 0 disables checking. For example, {"urlChecker":0} sets urlNotChecker to true,
            // while 1 or a missing key gives false.
            WhitelistConfig.Holder.config.urlNotChecker = notUrlCheck == 0;
        }
    }

    @Override
    public boolean filterSendToGameCommand(String command, String msg) {
        ZtGameLog.d("ZtGameSysFrameworkCompo", "filterSendToGameCommand: " + command);

        // For this command the method returns true whatever the message holds. The user id is
        // updated only when platformUserId is non-empty and startup parameters exist, and parse
        // errors are only printed.
        if (command.equals("Launch.Options.UserID")) {
            try {
                JSONObject json = new JSONObject(msg);
                String platformUserId = json.optString("platformUserId");
                if (!com.velbeno.utility.TextUtils.isEmpty(platformUserId) && mZtGameStartUpParam != null) {
                    ZtGameLog.d("ZtGameSysFrameworkCompo",
                            "filterSendToGameCommand: Update Start Params userId " + platformUserId);
                    mZtGameStartUpParam.setUserId(platformUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        // All other commands go to the base class filter.
        return super.filterSendToGameCommand(command, msg);
    }
}
