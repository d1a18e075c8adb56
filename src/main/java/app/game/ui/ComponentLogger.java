/*
 * Lets the game close its host activity. init builds a GameBridge whose host callback forwards to
 * the component's mHost. After that, "Frog.StopGame" is registered, and receiving it calls
 * finishActivity through the bridge. Before init, no command is registered and incoming commands
 * are ignored.
 */
package app.game.ui;

import android.widget.FrameLayout;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;
import com.kwai.frog.game.ztminigame.KSFrogActivityWrapper;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.kwai.frog.game.ztminigame.delegate.ZtGameBridgeDelegate;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import java.util.Objects;

public class ComponentLogger extends BaseZtGameActivityComponent {
    public GameBridge bridge;

    @Override
    public String[] registerGameProcessImplCommands() {
        GameBridge gameBridge = this.bridge;
        if (gameBridge != null) {
            Objects.requireNonNull(gameBridge);
            // A single command is offered, and only once init has created the bridge.
            return new String[]{"Frog.StopGame"};
        }
        return null;
    }

    @Override
    public void receiveGameCommand(String commandName, String commandParams,
                                   CmdHandlerCompleteListener commandHandler) {
        // The bridge is read through its BaseOverlayView type, which is where the host callback
        // field is declared.
        BaseOverlayView gameBridge = this.bridge;
        if (gameBridge != null) {
            Objects.requireNonNull(gameBridge);
            // A null command name throws here rather than being ignored; any name other than
            // "Frog.StopGame" does nothing.
            Objects.requireNonNull(commandName);
            if (commandName.equals("Frog.StopGame")) {
                gameBridge.host.finishActivity();
            }
        }
    }

    @Override
    public void init(RxFragmentActivity activity,
                     FrameLayout container,
                     FrameLayout gameContainer,
                     GameProcessMessageHandler handler,
                     KSFrogActivityWrapper activityWrapper,
                     String processName,
                     ZtGameBridgeDelegate delegate) {

        // super.init runs before the bridge is built, so the component's base setup is in place
        // when commands start to arrive.
        super.init(activity, container, gameContainer, handler, activityWrapper, processName, delegate);


        // The callbacks read mHost each time they run, so they always reach the host the component
        // holds at that moment.
        this.bridge = new GameBridge(activity,
                new GameHostCallback() {
                    @Override
                    public void finishActivity() {
                        ComponentLogger.this.mHost.finishActivity();
                    }

                    @Override
                    public void sendMessageToGame(String command, String param, String with, boolean callback) {
                        ComponentLogger.this.mHost.sendMessageToGame(command, param, with, callback);
                    }
                });
    }
}
