/*
 * Routes engine log calls to ZtGameLog under the "Pengine" tag, prefixing each message with
 * FrogLogImpl[tag]:. Exceptions go to the shared error logger with the same prefix. String errors
 * are also checked for a Chrome DevTools link, and when Chrome debugging was supported at
 * construction, the main process is notified over IPC.
 */
package app.game3;

import aegon.chrome.base.o_2;

import com.ralnetra.engine.FrogCanvasLogInterface;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;

import textutil.LogMessageBuilder;

public class FrogCanvasLogger implements FrogCanvasLogInterface {

    /**
     * Captured once when the logger is built; later changes to the activity's support are not
     * seen.
     */
    public final boolean chromeDebugEnabled;
    public final BaseGameEngineActivity activity;

    public FrogCanvasLogger(BaseGameEngineActivity activity) {
        this.activity = activity;
        // The activity is dereferenced here, so it must be non-null when the logger is built.
        chromeDebugEnabled = this.activity.supportChromeDebug();
    }

    @Override
    public void d(String tag, String msg) {
        ZtGameLog.d("Pengine", "FrogLogImpl[" + tag + "]:" + msg);
    }

    @Override
    public void e(String tag, Exception e) {
        o_2.logError(e, LogMessageBuilder.builderOf("FrogLogImpl[", tag, "]:"), "Pengine");
    }

    @Override
    public void v(String tag, String msg) {
        ZtGameLog.v("Pengine", "FrogLogImpl[" + tag + "]:" + msg);
    }

    @Override
    public void w(String tag, String msg) {
        ZtGameLog.w("Pengine", "FrogLogImpl[" + tag + "]:" + msg);
    }

    @Override
    public void e(String tag, String msg) {
        ZtGameLog.e("Pengine", "FrogLogImpl[" + tag + "]:" + msg);

        if (activity != null && activity.mMessageHandler != null) {
            if (chromeDebugEnabled && msg != null && msg.contains("chrome-devtools://devtools")) {
                activity.mMessageHandler.sendMessageToMainProcessByIPC("Frog.Chrome.Debug.CallBack", null, null, null);
            }
        }
    }
}
