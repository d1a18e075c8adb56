/*
 * Forwards engine lifecycle callbacks to the hosting game activity. A successful start is only
 * logged, first-frame and per-frame callbacks go to the activity when one is set, and will-start
 * and will-stop do nothing. An error is logged and then reported to the game as a JSON message.
 */
package app.game3;

import com.ralnetra.engine.FrogCanvasDelegate;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;
import com.torrotra.snaplaycoin.R;

import drm.ErrorLogger;

import org.json.JSONObject;

import app.util7.ActivityContentHelper;

public class CanvasDelegateImpl implements FrogCanvasDelegate {





    public BaseGameEngineActivity activity;

    public CanvasDelegateImpl(final BaseGameEngineActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onDidStart() {

        ZtGameLog.d("Pengine", " game start success ");
    }



    @Override
    public void onWillStop() {

    }

    @Override
    public void onWillStart() {

    }

    @Override
    public void onFirstFrameRender() {
        if (activity != null) {
            activity.onFirstFrameRender();
        }
    }

    @Override
    public void onDidError(int code, final String info) {

        ZtGameLog.e("Pengine", " game start failure " + code + " " + info);
       // Building and sending the error run later on the activity's UI thread, so this method
       // returns before the game receives anything.
       activity.runOnUiThread(new Runnable() {
           @Override
           public void run() {
               // The message sent looks like {"code":5,"msg":<localized text>} for code 5; info
               // appears in the log but not in the message.
               JSONObject jsobj = new JSONObject();
               try {
                   jsobj.put("code", code);
                   jsobj.put("msg", ActivityContentHelper.getString(activity.getResources(),R.string.c_o));
                   activity.mBaseCmdHandler.sendErrorToGame(jsobj.toString(), 0L);
               } catch (Exception e) {
                   // Failures while building or sending are logged rather than rethrown, so they
                   // do not escape the UI-thread runnable.
                   ErrorLogger.logError(e, new StringBuilder("FrogCanvasDelegateImpl "), "Pengine");
               }
           }
       });

    }

    @Override
    public void onDrawFrame() {
        if (activity != null) {
            activity.onGameDrawFrame();
        }

    }

}
