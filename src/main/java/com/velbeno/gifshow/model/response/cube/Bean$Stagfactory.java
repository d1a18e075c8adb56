/*
 * Gson factory that maps six model classes to the adapters for them, so one Gson built with it can
 * read and write the whole tab configuration tree. Each adapter gets the Gson instance so it can
 * look up the adapters for its nested types through this same factory.
 */
package com.velbeno.gifshow.model.response.cube;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.tabconfig.Bubble2;
import app.tabconfig.KCubeTabNode;
import app.tabconfig.Style;
import app.tabconfig.TopLeftEntrance;

public final class Bean$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Matching uses the exact raw class with ==, so a subclass of a listed model gets no
        // adapter here.
        Class<? super T> rawType = type.getRawType();
        if (rawType == TopLeftEntrance.class) {
            return (TypeAdapter<T>) new TopLeftEntrance$TypeAdapter(gson);
        }
        if (rawType == Bubble2.class) {
            return (TypeAdapter<T>) new Bubble$TypeAdapter(gson);
        }
        if (rawType == Style.class) {
            return (TypeAdapter<T>) new Style$TypeAdapter(gson);
        }
        if (rawType == KCubeTabNode.class) {
            return (TypeAdapter<T>) new KCubeTabNode$TypeAdapter(gson);
        }
        if (rawType == DynamicTabsConfig.TabStrategy.class) {
            return (TypeAdapter<T>) new DynamicTabsConfig$TabStrategy$TypeAdapter(gson);
        }
        if (rawType == DynamicTabsConfig.class) {
            return (TypeAdapter<T>) new DynamicTabsConfig$TypeAdapter(gson);
        }
        // Returning null tells Gson to ask its next factory.
        return null;
    }
}
