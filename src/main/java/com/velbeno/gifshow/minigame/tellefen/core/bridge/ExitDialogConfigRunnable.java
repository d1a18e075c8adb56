/*
 * Fetches the exit-dialog config for the bridge's game and replies through the listener.
 * ZtGameGetMsgWithCmdBridges hands this task to TaskExecutor, so the fetch runs off the command
 * handler.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import app.frog.launch.FrogHttpManager;

import org.json.JSONObject;

public final class ExitDialogConfigRunnable implements Runnable {
    public final ZtGameGetMsgWithCmdBridges bridges;
    public final CmdHandlerCompleteListener listener;

    @Override
    public final void run() {
        JSONObject result = new JSONObject();
        try {
            String config = FrogHttpManager.getInstance().fetchExitDialogConfig(bridges.mGameEngine.getGameId());
            // A null config still passes the empty JSON object rather than null, so every path
            // gives the listener a non-null result object.
            if (config != null) {
                result.put("param_exit_dialog_config", config);
                listener.onResponse(1, "", result, result.toString());
            } else {
                listener.onResponse(-1, "", result, result.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors from the fetch or from put are reported as -1 with the same result object.
            listener.onResponse(-1, "", result, result.toString());
        }
    }

    public ExitDialogConfigRunnable(ZtGameGetMsgWithCmdBridges bridges, CmdHandlerCompleteListener listener) {
        this.bridges = bridges;
        this.listener = listener;
    }
}
