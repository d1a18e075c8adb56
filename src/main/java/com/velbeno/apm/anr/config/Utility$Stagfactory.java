/*
 * Tells Gson which adapter to build for each of seven config classes. It compares the requested
 * raw class against each one and returns a new adapter bound to the given Gson. Any other type
 * gets null, which under the TypeAdapterFactory contract makes Gson try its next factory.
 */
package com.velbeno.apm.anr.config;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.perf.config.DispatchThresholdConfig;
import app.perf.config.ThresholdBufferConfig;
import app.perf.config.FunctionConfig;
import app.perf.config.MonitorConfig;
import app.perf.config.ValueThresholdConfig;
import app.perf.config.PoolConfig;
import app.perf.config.WindowMonitorConfig;

public final class Utility$Stagfactory
implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // The check uses exact class equality, so a subclass of a listed config is not matched and
        // falls through to null.
        Class<? super T> clazz = typeToken.getRawType();
        if (clazz == WindowMonitorConfig.class) {
            // Each match constructs a fresh adapter. Adapters with nested fields call
            // gson.getAdapter in their constructors, which can bring Gson back to this factory for
            // those types.
            return (TypeAdapter<T>)new WindowFocusConfig$TypeAdapter(gson);
        }
        if (clazz == PoolConfig.class) {
            return (TypeAdapter<T>)new RingBufferConfig$TypeAdapter(gson);
        }
        if (clazz == ValueThresholdConfig.class) {
            return (TypeAdapter<T>)new IntValueByOsVersion$TypeAdapter(gson);
        }
        if (clazz == MonitorConfig.class) {
            return (TypeAdapter<T>)new InputEventConfig$TypeAdapter(gson);
        }
        if (clazz == FunctionConfig.class) {
            return (TypeAdapter<T>)new FunctionConfig$TypeAdapter(gson);
        }
        if (clazz == ThresholdBufferConfig.class) {
            return (TypeAdapter<T>)new FrameMetricsConfig$TypeAdapter(gson);
        }
        if (clazz == DispatchThresholdConfig.class) {
            return (TypeAdapter<T>)new ForceConsumeInputEventConfig$TypeAdapter(gson);
        }
        return null;
    }
}
