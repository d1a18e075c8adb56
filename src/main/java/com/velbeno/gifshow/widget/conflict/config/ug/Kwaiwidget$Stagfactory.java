/*
 * Gson factory that maps six config model classes to their stag adapters, passing the Gson
 * instance along so those adapters can look up adapters for nested types.
 */
package com.velbeno.gifshow.widget.conflict.config.ug;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import ugconfig.NewReflowConfig;
import ugconfig.NewReflowCrowdConfig;

public final class Kwaiwidget$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Matching is by exact raw class with ==, so subclasses of these models fall through to
        // null.
        Class<? super T> rawType = type.getRawType();
        if (rawType == WhiteListPopUGConfig.UGPopConfigItem.class) {
            return (TypeAdapter<T>) new WhiteListPopUGConfig$UGPopConfigItem$TypeAdapter(gson);
        } else if (rawType == WhiteListPopUGConfig.class) {
            return (TypeAdapter<T>) new WhiteListPopUGConfig$TypeAdapter(gson);
        } else if (rawType == NewReflowCrowdConfig.class) {
            return (TypeAdapter<T>) new NewReflowCrowdConfig$TypeAdapter(gson);
        } else if (rawType == NewReflowConfig.class) {
            return (TypeAdapter<T>) new NewReflowConfig$TypeAdapter(gson);
        } else if (rawType == PopUGConfig.UGPopConfigItem.class) {
            return (TypeAdapter<T>) new NewPopUGConfig$UGPopConfigItem$TypeAdapter(gson);
        } else if (rawType == PopUGConfig.class) {
            return (TypeAdapter<T>) new NewPopUGConfig$TypeAdapter(gson);
        }
        // Null tells Gson this factory does not handle the type, so Gson moves on to its other
        // factories.
        return null;
    }
}
