package trace;

import android.util.Log;

import com.velbeno.gifshow.Gsons;

/**
 * Reports a stage's trace record (as JSON) when the delay after the stage's start has passed.
 */
public class DelayedTrace implements Runnable {
    public final TraceRecord traceRecord;

    public DelayedTrace(TraceRecord traceRecord) {
        this.traceRecord = traceRecord;
    }

    @Override
    public void run() {
        String json;
        synchronized (traceRecord.scheduleInfo) {
            json = Gsons.gson.toJson(traceRecord.scheduleInfo);
        }
        Log.i("InitStageTrace", json);
    }
}
