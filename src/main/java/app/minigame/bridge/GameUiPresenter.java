package app.minigame.bridge;

import com.kwai.frog.game.combus.log.ZtGameLog;

/**
 * Holds the IPC view, which the callbacks cast to the activity UI component, and asks the main
 * process for what the game's screen shows: its UI config, its pop-ups and its APK guide.
 */
public class GameUiPresenter {
    public ZtGameUiView ipcBridge;

    public GameUiPresenter(ZtGameUiView ipcBridge) {
        this.ipcBridge = ipcBridge;
    }

    public void requestGameUiConfigInfo() {
        ipcBridge.sendMessageToMainProcessByIPC("Kwai.Get.Game.Ui.Config", "", new UiConfigCallback(this));
    }

    public void requestPopUpData() {
        ZtGameLog.d("ZtGameActivityUIPresent", "requestPopUpData");
        ipcBridge.sendMessageToMainProcessByIPC("Kwai.Get.Game.PopUp.Data", "", new PopUpDataCallback(this));
    }

    public void requestApkGuideInfo() {
        ipcBridge.sendMessageToMainProcessByIPC("Kwai.Get.Apk.Guide.Info", "", new ApkGuideInfoCallback(this));
    }
}
