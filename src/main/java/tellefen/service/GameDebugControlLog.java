package tellefen.service;

import com.example.debugcontrol.SoGameDebugControlDelegate;
import com.kwai.frog.game.combus.log.ZtGameLog;

/**
 * Where the game debug panel's lines go: the game log, under "gameDebugControl". Split out of
 * app.bundle.SwitchableHandler, whose kind 4 it was.
 */
public final class GameDebugControlLog implements SoGameDebugControlDelegate {
    public static final GameDebugControlLog INSTANCE = new GameDebugControlLog();

    @Override
    public void log(String s) {
        ZtGameLog.i("gameDebugControl", s);
    }
}
