/*
 * Copies the x, y and z values of motion sensor events into the helper's volatile axis fields.
 * Events missing data, with fewer than three values, or from a sensor type other than the helper's
 * chosen one are ignored.
 */
package app.game.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class MotionSensorListener implements SensorEventListener {
    public final SystemSensorHelper component;

    public MotionSensorListener(SystemSensorHelper component) {
        this.component = component;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null || event.sensor == null || event.values == null || event.values.length <= 2)
            return;
        if (event.sensor.getType() == component.sensorType) {
            component.axisZ = event.values[2];
            component.axisX = event.values[0];
            component.axisY = event.values[1];
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
