package app.minigame.bridge;

import com.kwai.frog.game.combus.log.ZtGameLog;

/**
 * Passes the IPC bridge through to GameUiPresenter, and is told when a pop-up data reply has been
 * handled.
 */
public class PopUpCallback extends GameUiPresenter{
    public PopUpCallback(ZtGameUiView ipcBridge) {
        super(ipcBridge);
    }

    public void onComplete() {
        ZtGameLog.d("ZtGameActivityUIPresent", "requestPopUpData complete");
    }
}
