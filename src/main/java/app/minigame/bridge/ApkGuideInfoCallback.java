/*
 * Handles the main process's reply to the APK guide request. It logs the reply and reads its
 * "data" string. When that string is non-empty, it is parsed with FrogUtils.fromJson into a
 * TelleFenApkGuideInfo and stored on the instance held by ZtGameApkGuideManager.InstanceHolder. A
 * null reply or empty data leaves the stored guide info unchanged.
 */
package app.minigame.bridge;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.velbeno.gifshow.minigame.tellefen.core.mgr.ZtGameApkGuideManager;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenApkGuideInfo;
import com.velbeno.utility.TextUtils;

import org.json.JSONObject;

import com.kwai.frog.game.ztminigame.utils.FrogUtils;

public class ApkGuideInfoCallback extends CmdHandlerCompleteListener {
    /**
     * The presenter argument is not kept.
     */
    public ApkGuideInfoCallback(GameUiPresenter gameActivityUIPresent) {
    }

    @Override
    public void onResponse(int i, String s, JSONObject jsonObject, String s1) {
        if (jsonObject != null) {
            ZtGameLog.d("ZtGameActivityUIPresent", "requestGameApkGuideInfo:callBack " + jsonObject);
            String stringExtra = jsonObject.optString("data");
            if (!TextUtils.isEmpty(stringExtra)) {
                ZtGameApkGuideManager.InstanceHolder.instance.guideInfo = FrogUtils.fromJson(stringExtra, TelleFenApkGuideInfo.class);
            }
        }
    }
}
