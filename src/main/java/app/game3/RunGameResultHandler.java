/*
 * Receives the result of starting the canvas engine. On success it stores the handler on the
 * adapter, registers the canvas delegate and every game command the engine may forward, and sends
 * touches on the game surface to the activity. It then adds the surface to the activity's root
 * view and tells the activity the runtime has started. On failure it passes the code and message
 * to the activity.
 */
package app.game3;

import android.view.MotionEvent;
import android.view.View;

import com.ralnetra.engine.FrogCanvasHandler;
import com.ralnetra.engine.FrogRunGameResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.gamelog.GameCommandList;

public class RunGameResultHandler implements FrogRunGameResultListener {
    public final FrogCanvasAdapter adapter;

    public RunGameResultHandler(FrogCanvasAdapter frogCanvasAdapter) {
        this.adapter = frogCanvasAdapter;
    }

    @Override // com.ralnetra.engine.FrogRunGameResultListener
    public void onSuccess(FrogCanvasHandler frogCanvasHandler) {
        this.adapter.canvasHandler = frogCanvasHandler;
        this.adapter.canvasHandler.registerDelegate(new CanvasDelegateImpl(this.adapter.activity));
        FrogCanvasListener bridge = this.adapter.callbackBridge;
        List<String> receiveResponseIsStringCmd = bridge.activity.mCMDConfig.getReceiveResponseIsStringCmd();
        // built-in commands plus the ones configured for the game, each answered asynchronously
        ArrayList<String> commands = new ArrayList<>();
        for (String cmd : GameCommandList.DEFAULT_COMMANDS) {
            commands.add(cmd);
        }
        if (receiveResponseIsStringCmd != null) {
            for (String cmd : receiveResponseIsStringCmd) {
                commands.add(cmd);
            }
        }
        HashMap handlers = new HashMap<>();
        for (String cmd : commands) {
            handlers.put(cmd, new CustomCommandListener(bridge, cmd));
        }
        HashMap syncHandlers = new HashMap<>();
        // The sync command goes into the map last, so its listener replaces any async handler
        // registered under the same name.
        syncHandlers.put("KwaiGame.SendVipCommandSync", new PlatformUserIdListener(bridge));
        handlers.putAll(syncHandlers);
        this.adapter.canvasHandler.registerGameCommand(handlers);
        frogCanvasHandler.getSurfaceView().setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view, MotionEvent motionEvent) {
                RunGameResultHandler.this.adapter.activity.dispatchGameViewTouchEvent(motionEvent);
                // Returning false leaves the touch unconsumed, so the surface view still handles
                // it after the activity has seen it.
                return false;
            }
        });
        this.adapter.activity.mRootView.addView(frogCanvasHandler.getSurfaceView());
        this.adapter.activity.onRuntimeStartFinished();
    }

    @Override // com.ralnetra.engine.FrogRunGameResultListener
    public void onFail(int i, String str) {
        this.adapter.activity.onRuntimeStartFail(i, str);
    }
}
