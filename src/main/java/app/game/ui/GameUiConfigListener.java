/*
 * Copies the error-page button name and button scheme from a config reply into the owner's
 * errorTitle and errorSubtitle. A null reply changes nothing, and a missing key sets "".
 */
package app.game.ui;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import org.json.JSONObject;

/**
 * 获取错误页按钮名称和跳转schema
 */
public class GameUiConfigListener extends CmdHandlerCompleteListener {

    public final GameLoadingUiComponent owner;

    public GameUiConfigListener(GameLoadingUiComponent owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(int code, String msg, JSONObject json,
                           String callbackId) {
        if (json != null) {
            owner.errorTitle = json.optString("error_page_btn_name");
            owner.errorSubtitle = json.optString("error_page_btn_schema");
        }
    }
}
