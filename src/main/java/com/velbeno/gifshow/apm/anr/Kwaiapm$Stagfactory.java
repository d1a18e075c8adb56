package com.velbeno.gifshow.apm.anr;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import ipc.monitor.MonitorConfig;

/**
 * Serves the binder IPC monitor's config by exact raw class.
 */
public final class Kwaiapm$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Every type but ipc.monitor.MonitorConfig falls through to Gson's next factory.
        if (typeToken.getRawType() == MonitorConfig.class) {
            return (TypeAdapter<T>) new MonitorConfig$TypeAdapter(gson);
        }
        return null;
    }
}
