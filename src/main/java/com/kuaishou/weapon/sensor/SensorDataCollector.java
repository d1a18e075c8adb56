package com.kuaishou.weapon.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;

import org.json.JSONArray;

/**
 * The one sensor collection of the process: which sensors are read, how many snapshots a
 * collection takes and how far apart, and the snapshots taken so far.
 */
public final class SensorDataCollector {
    /** Snapshots per collection. */
    static final int CAPACITY = 3;
    /** Time between snapshots. */
    static final long SAMPLE_INTERVAL_MS = 1000L;
    private static final int[] SENSOR_TYPES = {
            Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_GRAVITY, Sensor.TYPE_LIGHT,
            Sensor.TYPE_PRESSURE, Sensor.TYPE_AMBIENT_TEMPERATURE, Sensor.TYPE_MAGNETIC_FIELD,
            Sensor.TYPE_GAME_ROTATION_VECTOR, Sensor.TYPE_PROXIMITY, Sensor.TYPE_LINEAR_ACCELERATION,
            Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_RELATIVE_HUMIDITY, Sensor.TYPE_STEP_COUNTER,
            Sensor.TYPE_STEP_DETECTOR};
    private static volatile SensorDataCollector instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final int capacity = CAPACITY;
    public final long sampleIntervalMs = SAMPLE_INTERVAL_MS;
    public SensorDataListener listener;
    public SensorRecord[] records = new SensorRecord[CAPACITY];
    public int recordCount;

    private SensorDataCollector() {
    }

    public static SensorDataCollector getInstance(Context context) {
        if (instance == null) {
            synchronized (SensorDataCollector.class) {
                if (instance == null) {
                    instance = new SensorDataCollector();
                }
            }
        }
        return instance;
    }

    /** Drops the snapshots taken, for a new collection. */
    public void reset() {
        this.records = new SensorRecord[this.capacity];
        this.recordCount = 0;
    }

    /** The sensor types read, as keys. */
    public SparseIntArray getEnabledSensors() {
        SparseIntArray types = new SparseIntArray(SENSOR_TYPES.length);
        for (int type : SENSOR_TYPES) {
            types.put(type, 1);
        }
        return types;
    }

    /** The snapshots taken, as JSON, skipping empty slots. */
    public JSONArray collectRecords() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < this.recordCount && i < this.records.length; i++) {
            if (this.records[i] != null) {
                try {
                    array.put(this.records[i].toJson());
                } catch (Exception ignored) {
                }
            }
        }
        return array;
    }
}
