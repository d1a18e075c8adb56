/*
 * Holds a broadcast receiver that finishes the host activity, asking for the process to be killed,
 * when a matching finish broadcast arrives. It accepts intents whose action is null or the finish
 * action and rejects any that name another app's package. It acts only when host is set.
 */
package game.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.gifshow.autolog.AutoLogHelper;

public class FinishActivityReceiver {
    public String pageName;
    public ActivityHost host;
    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AutoLogHelper.logComponentOnReceive(this, context, intent);
            if (intent != null && (intent.getAction() == null || TextUtils.equals("com.kwai.opensdk.game.gameengine.engine.FinishActivityReceiver", intent.getAction()))) {
                if (intent.getPackage() != null && !intent.getPackage().equals(context.getPackageName())) {
                    ZtGameLog.d("FinishActivityReceiver", "onReceive: Not this app");
                    return;
                }
                if (host != null) {
                    String targetActivityName = intent.getStringExtra("name");
                    ZtGameLog.i("Pengine", "FinishActivityReceiver " + "当前的activityName 为:" + host.getMyActivity().toString() + " 需要被kill的为：" + targetActivityName);
                    // The "name" extra must equal the host activity's class name, or be "*"; "*"
                    // finishes the host in every receiver that gets the broadcast.
                    if (TextUtils.equals(targetActivityName, host.getMyActivity().getClass().getName()) || TextUtils.equals(targetActivityName, "*")) {
                        ZtGameLog.i("Pengine", "FinishActivityReceiver " + pageName + " start finish");
                        host.finish(true);
                    }
                }
            }
        }
    };
}
