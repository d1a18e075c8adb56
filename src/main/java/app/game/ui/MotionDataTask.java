/*
 * Timer task that, on each run, packs the sensor helper's three axis readings into a JSON object.
 * It sends them to the game as a device-motion message through the helper's host callback, with
 * the current time in milliseconds as the third argument.
 */
package app.game.ui;

import com.kwai.frog.game.combus.log.ZtGameLog;

import java.util.TimerTask;

import org.json.JSONObject;

public class MotionDataTask extends TimerTask {

    public final SystemSensorHelper motionSensor;

    public MotionDataTask(SystemSensorHelper host) {
        this.motionSensor = host;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject();
            // alpha takes axisZ, beta takes axisX and gamma takes axisY.
            json.put("alpha", this.motionSensor.axisZ);
            json.put("beta", this.motionSensor.axisX);
            json.put("gamma", this.motionSensor.axisY);
            this.motionSensor.host.sendMessageToGame("ks.nativeSendDeviceMotionData", json.toString(),
                    String.valueOf(System.currentTimeMillis()), true);
        } catch (Exception e) {
            // An exception escaping run would end the Timer's thread and stop later runs, so
            // failures are only logged.
            ZtGameLog.e("ZtGameSystemRealComponent", e.getMessage());
        }
    }
}
