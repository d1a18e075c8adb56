/*
 * Receives the reply to the mini-app id report. It keeps nothing from the component it is given
 * and ignores every response.
 */
package zt.game.activityui;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import org.json.JSONObject;

public class ReportMiniAppIdListener extends CmdHandlerCompleteListener {

    public ReportMiniAppIdListener(GameSysFrameworkComponent gameSysFrameworkComponent) {
    }

    @Override
    public void onResponse(int status, String desc, JSONObject result, String originalResult) {

    }
}
