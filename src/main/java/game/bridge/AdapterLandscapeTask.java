/*
 * Reads a JSON config file off the main thread to decide whether the game runs in landscape, then
 * on the main thread makes the host activity's requested orientation match and notifies the host.
 * The background step falls back to defaultLandscape when the file is missing or empty, or when
 * parsing throws. The UI step acts only while the weakly held host and its activity still exist.
 */
package game.bridge;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.kwai.frog.game.combus.utils.FileUtils;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.FrogJsonUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdapterLandscapeTask extends AsyncTask<String, Void, Boolean> {
    public final String filePath;
    public final boolean defaultLandscape;
    /**
     * A weak reference, so a pending task does not keep the host alive once nothing else
     * references it.
     */
    public final WeakReference<ActivityHost> hostRef;

    public AdapterLandscapeTask(String filePath, boolean defaultLandscape, WeakReference<ActivityHost> hostRef) {
        this.filePath = filePath;
        this.defaultLandscape = defaultLandscape;
        this.hostRef = hostRef;
    }

    /**
     * The varargs are ignored and only filePath is read. When the JSON parses, the result is
     * whatever FrogJsonUtils.getJsonBoolValue returns for "landscape", not defaultLandscape.
     */
    @Override
    public Boolean doInBackground(String... strings) {
            File file = new File(filePath);
            if(file.exists()){
                String str = FileUtils.readFileToString(file);
                if(!TextUtils.isEmpty(str)){
                    try {
                        JSONObject json = new JSONObject(str);
                        return FrogJsonUtils.getJsonBoolValue(json, "landscape");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        return defaultLandscape;
    }

    @Override
    public void onPostExecute(Boolean isLandscape) {
        super.onPostExecute(isLandscape);
        ZtGameLog.d("Pengine", "是否是横屏游戏?：" + isLandscape);
        if (null != hostRef && null != hostRef.get() && null != hostRef.get().getMyActivity()) {
            Activity activity = hostRef.get().getMyActivity();
            if (null!= activity.getResources() && null != activity.getResources().getConfiguration()) {
                int screenOrientation = activity.getResources().getConfiguration().orientation;
                // Only the two orientations below are handled; for any other value nothing is
                // requested, but onRequestedOrientation still runs. Example: device in portrait
                // and isLandscape true requests SCREEN_ORIENTATION_LANDSCAPE; device in landscape
                // with isLandscape null or false requests portrait.
                switch (screenOrientation) {
                    case Configuration.ORIENTATION_LANDSCAPE:
                        if (null == isLandscape || !isLandscape) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                        break;
                    case Configuration.ORIENTATION_PORTRAIT:
                        if (null != isLandscape && isLandscape) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                        break;
                }
            }
            hostRef.get().onRequestedOrientation();
        }
    }

}
