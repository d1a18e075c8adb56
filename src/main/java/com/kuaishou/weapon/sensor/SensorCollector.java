/*
 * Samples the device's sensors at a fixed interval and hands a batch of snapshots to a listener.
 * start registers this object for every device sensor whose type is enabled in the shared session,
 * so onSensorChanged keeps overwriting the single live reading. A Runnable posted on the session
 * handler copies that reading into the session's next record slot on each tick. When the slot
 * count reaches the session capacity it delivers the collected records and stops rescheduling.
 * stop cancels pending ticks, unregisters from all sensors and allows a new start.
 */
package com.kuaishou.weapon.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.SparseIntArray;

import java.util.List;

import org.json.JSONArray;

public final class SensorCollector implements SensorEventListener {
    private Context context;
    private SensorManager sensorManager;
    /**
     * Shared per-context session holding the listener, handler, record slots, record count,
     * capacity and sample interval; assigned on each start.
     */
    private SensorDataCollector session;
    /**
     * Live buffer that sensor callbacks overwrite; ticks copy from it and never replace it.
     */
    private SensorRecord reading;
    /**
     * Guards start so a second call before stop neither registers listeners again nor posts a
     * second sampling chain.
     */
    private boolean running;

    public SensorCollector(Context context) {
        this.context = context;
        // getSystemService can return null here, which is why start checks the manager before
        // listing sensors.
        this.sensorManager = (SensorManager) context.getSystemService("sensor");
        this.reading = new SensorRecord();
    }

    public final synchronized void start(SensorDataListener listener) {
        try {
            // This return leaves the whole method, so no sampling Runnable is posted for a
            // repeated call.
            if (running) {
                return;
            }
            running = true;
            try {
                this.session = SensorDataCollector.getInstance(context);
                this.session.listener = listener;
                this.session.reset();

                // The keys of this array are sensor type constants; only the keys are read, the
                // mapped values are ignored.
                SparseIntArray enabledSensors = this.session.getEnabledSensors();
                for (int i = 0; i < enabledSensors.size(); i++) {
                    int type = enabledSensors.keyAt(i);
                    try {
                        SensorManager sm = sensorManager;
                        if (sm != null) {
                            // Type -1 asks for every sensor on the device; the list is then
                            // filtered per enabled type, so a type with several hardware sensors
                            // registers each of them.
                            List<Sensor> sensors = sm.getSensorList(-1);
                            for (int j = 0; j < sensors.size(); j++) {
                                Sensor sensor = sensors.get(j);
                                if (sensor.getType() == type) {
                                    // All sensors deliver to this
                                    // object, so onSensorChanged runs for each of them.
                                    sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }
        } catch (Throwable th) {
            // If anything escapes the inner handlers, the method exits without scheduling a tick,
            // but running stays true until stop is called.
            return;
        }
        try {
            if (session != null) {
                // The first tick runs one interval after start; for example, a capacity of 5 and
                // an interval of 200 ms yields five snapshots about one second after start.
                session.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Snapshot the latest readings into the next record slot
                            if (getSession(SensorCollector.this).records[getSession(SensorCollector.this).recordCount] == null) {
                                getSession(SensorCollector.this).records[getSession(SensorCollector.this).recordCount] = new SensorRecord();
                            }
                            SensorRecord src = getSession(SensorCollector.this).records[getSession(SensorCollector.this).recordCount];
                            SensorRecord current = getReading(SensorCollector.this);
                            try {
                                // Each array copy takes exactly three floats, so every array field
                                // in both records must hold at least three elements, or the rest
                                // of the copy is skipped.
                                System.arraycopy(current.orientationValues, 0, src.orientationValues, 0, 3);
                                System.arraycopy(current.gyroValues, 0, src.gyroValues, 0, 3);
                                System.arraycopy(current.lightValues, 0, src.lightValues, 0, 3);
                                System.arraycopy(current.pressureValues, 0, src.pressureValues, 0, 3);
                                System.arraycopy(current.temperatureValues, 0, src.temperatureValues, 0, 3);
                                System.arraycopy(current.magneticValues, 0, src.magneticValues, 0, 3);
                                System.arraycopy(current.accelValues, 0, src.accelValues, 0, 3);
                                System.arraycopy(current.proximityValues, 0, src.proximityValues, 0, 3);
                                System.arraycopy(current.gravityValues, 0, src.gravityValues, 0, 3);
                                src.lightLevel = current.lightLevel;
                                src.temperature = current.temperature;
                                src.pressure = current.pressure;
                                src.humidity = current.humidity;
                                src.proximity = current.proximity;
                                src.stepCount = current.stepCount;
                                src.rotationValue = current.rotationValue;
                            } catch (Exception e) {
                            }
                            // The count advances even when the copy above failed, so a slot may
                            // hold stale or default values.
                            getSession(SensorCollector.this).recordCount++;
                            // Deliver once all samples are taken, otherwise schedule the next one
                            if (getSession(SensorCollector.this).recordCount >= getSession(SensorCollector.this).capacity) {
                                // Without a listener the chain ends silently and the session is
                                // not reset, leaving its records and count as they are.
                                if (getSession(SensorCollector.this).listener != null) {
                                    JSONArray records = getSession(SensorCollector.this).collectRecords();
                                    // Records are collected before reset so the delivered array is
                                    // not cleared first.
                                    getSession(SensorCollector.this).reset();
                                    getSession(SensorCollector.this).listener.onDataCollected(records);
                                    return;
                                }
                                return;
                            }
                            // Rescheduling this same Runnable forms the chain; returning earlier
                            // is the only way it ends apart from stop.
                            getSession(SensorCollector.this).handler.postDelayed(this, getSession(SensorCollector.this).sampleIntervalMs);
                        } catch (Exception e) {
                        }
                    }
                }, this.session.sampleIntervalMs);
            }
        } catch (Throwable th) {
        }
    }

    public final void stop() {
        try {
            // A null token removes every pending callback and message on the session handler, not
            // just this collector's tick.
            this.session.handler.removeCallbacksAndMessages(null);
            unregisterListeners();
            running = false;
        } catch (Throwable th) {
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        try {
            // Three-axis sensors copy their values into an array field of reading, while
            // single-value sensors store values[0] in a scalar field; the field each type writes
            // is fixed only by this chain.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) copyValues(reading.orientationValues, event);
            else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) copyValues(reading.gyroValues, event);
            else if (event.sensor.getType() == Sensor.TYPE_GRAVITY) copyValues(reading.lightValues, event);
            else if (event.sensor.getType() == Sensor.TYPE_LIGHT) reading.lightLevel = event.values[0];
            else if (event.sensor.getType() == Sensor.TYPE_PRESSURE) reading.pressure = event.values[0];
            else if (event.sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE) reading.temperature = event.values[0];
            else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) copyValues(reading.pressureValues, event);
            else if (event.sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR) copyValues(reading.temperatureValues, event);
            else if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) reading.humidity = event.values[0];
            else if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) copyValues(reading.proximityValues, event);
            else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) copyValues(reading.gravityValues, event);
            else if (event.sensor.getType() == Sensor.TYPE_RELATIVE_HUMIDITY) reading.proximity = event.values[0];
            else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) reading.stepCount = event.values[0];
            else if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) reading.rotationValue = event.values[0];
        } catch (Exception e) {}
    }

    /**
     * Copies the first three event values into dest.
     */
    private static void copyValues(float[] dest, SensorEvent event) {
        try {
            float[] array = (dest == null) ? new float[3] : dest;
            // If the event carries fewer than three values, arraycopy throws before writing
            // anything, and dest keeps its previous contents.
            System.arraycopy(event.values, 0, array, 0, 3);
        } catch (Throwable th) {}
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    /**
     * Unregisters this listener from every sensor it was registered for in one call.
     */
    private void unregisterListeners() {
        try {
            sensorManager.unregisterListener(this);
        } catch (Throwable th) {}
    }

    /**
     * Static accessors let the anonymous Runnable read the current session and reading through the
     * outer instance each time it runs.
     */
    private static SensorDataCollector getSession(SensorCollector c) { return c.session; }
    private static SensorRecord getReading(SensorCollector c) { return c.reading; }
}
