/*
 * Forwards one named game command from the JavaScript engine to the host side. Each call takes a
 * new request id from the bridge's shared counter and stores the engine's response listener under
 * that id. It then converts the JS object to JSON and hands the same text and id to the activity
 * wrapper, when one exists, and to the runtime manager. The wrapper's completion callback passes
 * that id to callBackToGame, so the reply carries the id the listener was stored under.
 */
package app.game3;

import com.ralnetra.engine.FrogAsyncRequestListener;
import com.ralnetra.engine.FrogCommandResponseListener;
import com.ralnetra.engine.jsobject.FrogJSObject;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import org.json.JSONObject;

import app.game2.FrogActivityBase;
import pengine.GameRuntimeManager;

public class CustomCommandListener extends FrogAsyncRequestListener {
    public final String commandName;
    public final FrogCanvasListener bridge;

    public CustomCommandListener(FrogCanvasListener frogCanvasListener, String str) {
        this.bridge = frogCanvasListener;
        this.commandName = str;
    }

    @Override // com.ralnetra.engine.FrogAsyncRequestListener
    public void onResponse(FrogJSObject frogJSObject, FrogCommandResponseListener frogCommandResponseListener) {
        ZtGameLog.consoleLog("FrogCanvasCustom", "[js]\u56de\u8c03\u6e38\u620f\u8fdb\u7a0b cmd = " + this.commandName);
        // The id is taken, and the listener stored, before either dispatch below, so the listener
        // is already registered under the id by the time any handler can reply with it.
        final long jIncrementAndGet = this.bridge.requestIdCounter.incrementAndGet();
        this.bridge.listeners.put(jIncrementAndGet, frogCommandResponseListener);
        JSONObject jSONObject = new JSONObject();
        FrogJSObject.toJSONObject(frogJSObject, jSONObject);
        FrogActivityBase kwaiGameActivityWrapper = this.bridge.activity.mKwaiGameActivityWrapper;
        if (kwaiGameActivityWrapper != null) {
            kwaiGameActivityWrapper.receiveGameCommand(this.commandName, jSONObject.toString(), new CmdHandlerCompleteListener() {
                @Override // com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener
                public void onResponse(int code, String msg, JSONObject payload, String extra) {
                    CustomCommandListener.this.bridge.activity.callBackToGame(code, msg, payload, extra, jIncrementAndGet);
                }
            });
        }
        // This runs whether or not the wrapper was null. Both destinations receive the same
        // command name, JSON text and request id.
        GameRuntimeManager.getInstance().sendGameMessage(this.bridge.activity, this.bridge.activity.mEngineUniqueId, this.commandName, jSONObject.toString(), String.valueOf(System.currentTimeMillis()), jIncrementAndGet, false);
    }
}
