/*
 * Serves device commands from the game: short and long vibration, and starting or stopping
 * device-motion listening. It also forwards memory-trim signals to the game as
 * ks.onReceiveMemoryWarning once registerMemory has been called. Motion listening registers a
 * rotation-vector sensor with MotionSensorListener and a Timer that runs MotionDataTask at an
 * interval taken from the request. destroy stops listening and unregisters the memory callback.
 * Replies go back through respond as a code and msg JSON.
 */
package app.game.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.velbeno.utility.TextUtils;

import java.util.Timer;

import org.json.JSONObject;

import aegon.chrome.base.o_2;
import drm.ErrorLogger;

public class SystemSensorHelper extends BaseOverlayView {
    private static final String TAG = "ZtGameSystemRealComponent";

    /**
     * Forwards Android's trim level to the game as {"level": v}; configuration and low-memory
     * callbacks do nothing.
     */
    public ComponentCallbacks2 memoryCallbacks = new ComponentCallbacks2() {
        @Override
        public void onTrimMemory(int v) {
            try {
                JSONObject result = new JSONObject();
                result.put("level", v);
                host.sendMessageToGame("ks.onReceiveMemoryWarning", result.toString(),
                    System.currentTimeMillis() + "", true);
            } catch (Exception e) {
                o_2.logError(e, new StringBuilder("onTrimMemory"), "ZtGameSystemRealComponent");
            }
        }

        @Override
        public void onConfigurationChanged(Configuration config) {

        }

        @Override
        public void onLowMemory() {

        }
    };
    public Vibrator vibrator;
    /**
     * volatile so that a write from one thread, such as the sensor callback, is seen by another,
     * such as the Timer thread.
     */
    public volatile float axisZ;
    public volatile float axisX;
    public volatile float axisY;

    /**
     * Initial value only; each fresh sensor setup tries the geomagnetic rotation vector first.
     */
    public int sensorType = Sensor.TYPE_GAME_ROTATION_VECTOR;
    public SensorManager sensorManager;
    public Sensor motionSensor;
    public SensorEventListener sensorListener;
    public Timer sensorTimer;
    /**
     * Rejects a second start; cleared by stop and by a failed start.
     */
    public boolean motionListening = false;

    public SystemSensorHelper(Activity activity, GameHostCallback callback) {
        super(activity, callback);
    }

    public void registerMemory() {
        if (activity != null) {
            activity.getApplication().registerComponentCallbacks(memoryCallbacks);
        }
    }

    public void destroy() {
        // A null listener means no response is sent.
        handleStopMotionListening(null);
        if (activity != null) {
            Application application = activity.getApplication();
            if (application != null) {
                application.unregisterComponentCallbacks(memoryCallbacks);
                memoryCallbacks = null;
            }
        }
    }

    public String[] registerGameProcessImplCommands() {
        return new String[] {
            "ks.vibrateShort",
            "ks.vibrateLong",
            "ks.startDeviceMotionListening",
            "ks.stopDeviceMotionListening"
        };
    }

    public void receiveGameCommand(String cmd,
                                   String data, CmdHandlerCompleteListener callback) {
        switch (cmd) {
            case "ks.vibrateShort":
                handleVibrateShort(callback);
                break;
            case "ks.vibrateLong":
                handleVibrateLong(callback);
                break;
            case "ks.startDeviceMotionListening":
                // With a null callback, or data that TextUtils.h rejects, the start command does
                // nothing and sends no response.
                if (callback != null && !TextUtils.h(data)) {
                    if (motionListening) {
                        String errorMsg = "has startDeviceMotion listener";
                        ZtGameLog.w("ZtGameSystemRealComponent", errorMsg);
                        respond(callback, 0, errorMsg);
                        return;
                    }
                    // The sensor manager, sensor and listener are created once and reused on later
                    // starts.
                    if (sensorManager == null || motionSensor == null || sensorListener == null) {
                        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
                        if (sensorManager == null) {
                            String errorMsg = "mSensorManager is null";
                            respond(callback, 0, errorMsg);
                            return;
                        }
                        // The geomagnetic rotation vector is preferred; the game rotation vector,
                        // which ignores the magnetic field, is the fallback, and code 0 is
                        // returned if neither exists.
                        sensorType = Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR;
                        motionSensor = sensorManager.getDefaultSensor(sensorType);
                        if (motionSensor == null) {
                            sensorType = Sensor.TYPE_GAME_ROTATION_VECTOR;
                            motionSensor = sensorManager.getDefaultSensor(sensorType);
                        }
                        if (motionSensor == null) {
                            String errorMsg = " sensor is null,device unsupport";
                            respond(callback, 0, errorMsg);
                            return;
                        }
                        sensorListener = new MotionSensorListener(this);
                    }
                    // Cancels any leftover timer so only one MotionDataTask schedule is active.
                    if (sensorTimer != null) {
                        sensorTimer.cancel();
                        sensorTimer = null;
                    }
                    try {
                        JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
                        // interval is required: a missing key throws into the catch, which
                        // responds 0. "game" maps to 20 ms, "ui" to 60 ms, and "normal" or any
                        // other value to 200 ms.
                        String regInterval = jsonObject.get("interval").getAsString();
                        int timeInterval = 200;
                        if (TextUtils.equals(regInterval, "game")) {
                            timeInterval = 20;
                        } else if (TextUtils.equals(regInterval, "ui")) {
                            timeInterval = 60;
                        } else if (TextUtils.equals(regInterval, "normal")) {
                            timeInterval = 200;
                        }
                        // Sensor delivery always uses SENSOR_DELAY_NORMAL; the chosen interval
                        // only sets the timer's first delay and period.
                        sensorManager.registerListener(sensorListener, motionSensor,
                            SensorManager.SENSOR_DELAY_NORMAL);
                        sensorTimer = new Timer();
                        // 使用timer机制，周期性的进行计算
                        sensorTimer.schedule(new MotionDataTask(this), timeInterval, timeInterval);
                        String resultMsg = "startDeviceMotionListening: OK";
                        respond(callback, 1, resultMsg);
                        motionListening = true;
                    } catch (Exception e) {
                        ZtGameLog.e("ZtGameSystemRealComponent",
                            new StringBuilder("startDeviceMotion error").append(e.getMessage()).toString());
                        respond(callback, 0, e.getMessage());
                        motionListening = false;
                    }
                }
                break;
            case "ks.stopDeviceMotionListening":
                handleStopMotionListening(callback);
                break;
            default:
        }
    }

    /**
     * Each step checks for null, so this also runs when listening never started; motionListening
     * is always cleared.
     */
    private void handleStopMotionListening(CmdHandlerCompleteListener listener) {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        if (sensorTimer != null) {
            sensorTimer.cancel();
            sensorTimer = null;
        }
        if (listener != null) {
            String resultMsg = "startDeviceMotionListening: OK";
            respond(listener, 1, resultMsg);
        }
        motionListening = false;
    }

    /**
     * Without an activity or listener nothing happens and no response is sent. The vibrator
     * service is fetched on first use and cached, and a failure responds -1.
     */
    private void handleVibrateShort(CmdHandlerCompleteListener listener) {
        ZtGameLog.i(TAG, "handleVibrateShort");
        if (activity != null && listener != null) {
            if (vibrator == null) {
                vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            }
            try {
                vibrator.vibrate(15L);
                listener.onResponse(1, "", null, "");
            } catch (Exception e) {
                ErrorLogger.logError(e, new StringBuilder("handleVibrateShort: "), TAG);
                listener.onResponse(-1, "", null, "");
            }
        }
    }

    /**
     * Same flow as the short vibration, with a 400 ms pulse.
     */
    private void handleVibrateLong(CmdHandlerCompleteListener listener) {
        ZtGameLog.i(TAG, "handleVibrateLong");
        if (activity != null && listener != null) {
            if (vibrator == null) {
                vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            }
            try {
                vibrator.vibrate(400L);
                listener.onResponse(1, "", null, "");
            } catch (Exception e) {
                ErrorLogger.logError(e, new StringBuilder("handleVibrateShort: "), TAG);
                listener.onResponse(-1, "", null, "");
            }
        }
    }

    /**
     * Code and msg are passed both as arguments and as a JSON string in the last argument, e.g.
     * {"code":0,"msg":"mSensorManager is null"}; listener must not be null.
     */
    public final void respond(CmdHandlerCompleteListener listener, int code, String msg) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("msg", msg);
        listener.onResponse(code, msg, null, object.toString());
    }
}
