/*
 * Gson factory that returns FrogPerfReportConfig$TypeAdapter only for exactly
 * FrogPerfReportConfig, not subclasses, and null otherwise, so Gson tries its other factories.
 */
package com.velbeno.gifshow.minigame.tellefen.core.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class Tellefen$Stagfactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> clazz = type.getRawType();
        if (clazz == FrogPerfReportConfig.class) {
            return (TypeAdapter<T>) new FrogPerfReportConfig$TypeAdapter(gson);
        }
        return null;
    }
}
