package app.game3;

import android.content.Context;

import com.ralnetra.engine.FrogCanvas;
import com.ralnetra.engine.FrogCanvasLogInterface;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;

/**
 * What the canvas engine is initialised with: the game activity's application context and a
 * logger that writes the engine's lines to the game log.
 */
public class FrogCanvasInitializer implements FrogCanvas.Initializer {
    public final BaseGameEngineActivity activity;

    public FrogCanvasInitializer(BaseGameEngineActivity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity.getApplicationContext();
    }

    @Override
    public FrogCanvasLogInterface getLogger() {
        return new FrogCanvasLogger(activity);
    }
}
