/*
 * One object serves three callback interfaces, and each method casts source and target to
 * different types. An instance therefore works only through the method that matches the objects it
 * was built with. Track changes pass the PlayerState's tracks and the TrackGroupArray to
 * onTracksChanged. Analytics events are wrapped into AnalyticsListener.Events for onEvents. A JSON
 * memory report becomes one MetricSample on an Rx emitter.
 */
package app.transport;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.kuaishou.webkit.ValueCallback;

import env.AppEnvInfo;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;

import java.util.Objects;

import org.json.JSONObject;

import app.evvetra.CpuUsageMonitor;
import app.evvetra.MetricSample;

import app.bundle.TrackGroupArray;

import app.util6.MemoryUtils;

public final class EventForwarder implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, ValueCallback {
    public final Object source;
    public final Object target;

    @Override
    public void invoke(Object listener) {
        PlayerState source = (PlayerState) this.source;
        TrackGroupArray groups = (TrackGroupArray) this.target;
        ((Player.EventListener) listener).onTracksChanged(source.tracks, groups);
    }

    @Override
    public void onReceiveValue(Object value) {
        CpuUsageMonitor monitor = (CpuUsageMonitor) this.source;
        Emitter emitter = (ObservableEmitter) this.target;
        JSONObject object = (JSONObject) value;
        Objects.requireNonNull(monitor);
        // optLong gives 0 for a missing key, so absent gpu and native fields both count as zero.
        long gpuMemory = object.optLong("gpu_memory");
        long nativeMemory = object.optLong("native_memory");
        int mediaCodecCount = object.optInt("media_codec_count");
        // For example, gpu 100 plus native 300 gives 400. With both fields missing the sum is 0,
        // which triggers the fallback below.
        long memory = gpuMemory + nativeMemory;
        // Fall back to the system memory figures when the callback reports nothing.
        if (memory == 0) {
            // The fallback measures used memory as total minus available. For example, a total of
            // 4000 with 1500 available gives 2500.
            memory = CpuUsageMonitor.getTotalMemory() - MemoryUtils.getAvailableMemory(AppEnvInfo.current.getContext());
            com.facebook.internal.f_2.logDebug("LoadEventLogger", "getMemoryInKsCallbackFallback:" + memory);
        } else {
            com.facebook.internal.f_2.logDebug("LoadEventLogger", "getMemoryInKsCallback: native=" + nativeMemory + ", gpu=" + gpuMemory);
        }
        // The timestamp is taken when the callback arrives. mediaCodecCount is 0 if its key is
        // absent. Each callback emits exactly one sample and then completes the emitter.
        emitter.onNext(new MetricSample(System.currentTimeMillis(), memory, mediaCodecCount, monitor.readCpuUsage(), monitor.pendingCount));
        emitter.onComplete();
    }

    /**
     * What each argument must be depends on which interface method will be called on this
     * instance.
     */
    public EventForwarder(Object source, Object target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public void invoke(Object listener, FlagSet events) {
        androidx.media3.exoplayer.analytics.a_2 source = (androidx.media3.exoplayer.analytics.a_2) this.source;
        Player player = (Player) this.target;
        ((AnalyticsListener) listener).onEvents(player, new AnalyticsListener.Events(events, source.f));
    }
}
