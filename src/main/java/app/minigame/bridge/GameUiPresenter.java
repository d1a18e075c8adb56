package app.minigame.bridge;

/**
 * Holds the IPC view, which the callbacks cast to the activity UI component.
 */
public class GameUiPresenter {
    public ZtGameUiView ipcBridge;

    public GameUiPresenter(ZtGameUiView ipcBridge) {
        this.ipcBridge = ipcBridge;
    }
}
