/*
 * Sends a named IPC request with data to the main process; the reply arrives through the given
 * listener.
 */
package app.minigame.bridge;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

public interface ZtGameUiView {

    void sendMessageToMainProcessByIPC(String ipcParams, String data, CmdHandlerCompleteListener cmdHandlerCompleteListener);

}
