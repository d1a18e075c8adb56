/*
 * Exposes vibration, device-motion and memory-warning features to the game by delegating to a
 * SystemSensorHelper created in init. The helper's callback routes finishActivity and game
 * messages back through the message handler passed to init. Memory callbacks are registered once
 * the game is ready and released on destroy. Before init, the command list is null and incoming
 * commands are ignored.
 */
package app.game.ui;

import android.widget.FrameLayout;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;
import com.kwai.frog.game.ztminigame.KSFrogActivityWrapper;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.kwai.frog.game.ztminigame.delegate.ZtGameBridgeDelegate;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

/**
 * @Note 陀螺仪、震动、内存触发
 */
public class ComponentStorage extends BaseZtGameActivityComponent {

    /**
     * Stays null until init runs, which is why every other method checks it.
     */
    public SystemSensorHelper systemHelper;

    @Override
    public void init(RxFragmentActivity activity,
                     FrameLayout gameFrameLayout,
                     FrameLayout overlayFrameLayout,
                     GameProcessMessageHandler msgHandler,
                     KSFrogActivityWrapper wrapper,
                     String processId,
                     ZtGameBridgeDelegate bridgeDelegate) {

        super.init(activity, gameFrameLayout, overlayFrameLayout,
            msgHandler, wrapper, processId, bridgeDelegate);

        // The helper only knows the GameHostCallback interface, and this adapter forwards both of
        // its calls to msgHandler.
        systemHelper = new SystemSensorHelper(activity, new GameHostCallback() {
            @Override
            public void finishActivity() {
                msgHandler.finishActivity();
            }

            @Override
            public void sendMessageToGame(String method, String data, String callbackId,
                                          boolean keepCallback) {
                msgHandler.sendMessageToGame(method, data, callbackId, keepCallback);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (systemHelper != null) {
            systemHelper.destroy();
        }
    }

    @Override
    public void onGameReady() {
        super.onGameReady();
        if (systemHelper != null) {
            // Memory warnings are registered only once the game is ready to receive them.
            systemHelper.registerMemory();
        }
    }

    @Override
    public String[] registerGameProcessImplCommands() {
        // Returns null before init, so no commands are claimed until the helper exists.
        return systemHelper == null ? null : systemHelper.registerGameProcessImplCommands();
    }

    @Override
    public void receiveGameCommand(String cmd, String requestData,
                                   CmdHandlerCompleteListener callback) {
        if (systemHelper != null) {
            systemHelper.receiveGameCommand(cmd, requestData, callback);
        }
    }
}
