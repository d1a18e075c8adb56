package app.minigame.bridge;

/**
 * Adds nothing to GameUiPresenter and only passes the IPC bridge through.
 */
public class PopUpCallback extends GameUiPresenter{
    public PopUpCallback(ZtGameUiView ipcBridge) {
        super(ipcBridge);
    }
}
