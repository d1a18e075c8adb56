/*
 * Maps ColdStartConfigResponse.PushConfig to and from JSON: five boolean flags, an int count and a
 * long interval. write always emits all seven keys in a fixed order. parseToBean is called once
 * per member and assigns into a model from createModel. The top-level adapter resolves it through
 * pushConfigToken for its androidPushConfig member.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

public final class ColdStartConfigResponse$PushConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<ColdStartConfigResponse.PushConfig> pushConfigToken = TypeToken.get(ColdStartConfigResponse.PushConfig.class);

    @Override
    public Object createModel() {
        return new ColdStartConfigResponse.PushConfig();
    }

    public ColdStartConfigResponse$PushConfig$TypeAdapter(Gson gson) {}

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        ColdStartConfigResponse.PushConfig root = (ColdStartConfigResponse.PushConfig) value;
        if (root == null) {
            writer.nullValue();
            return;
        }
        // The keys onStartup through onOpenNotifyPage are backed by the mShowOn fields. False
        // flags and zero counts are still written: a fresh model with a cap of 3 and an interval
        // of 0 ends with "maxPushCountInOneWeek":3,"minPushInterval":0.
        writer.beginObject();
        
        // onStartup
        writer.name("onStartup");
        writer.value(root.mShowOnStartup);
        
        // onSignup
        writer.name("onSignup");
        writer.value(root.mShowOnSignup);
        
        // onLike
        writer.name("onLike");
        writer.value(root.mShowOnLike);
        
        // onOpenProfilePage
        writer.name("onOpenProfilePage");
        writer.value(root.mShowOnOpenProfilePage);
        
        // onOpenNotifyPage
        writer.name("onOpenNotifyPage");
        writer.value(root.mShowOnOpenNotifyPage);
        
        // maxPushCountInOneWeek
        writer.name("maxPushCountInOneWeek");
        // The weekly cap is an int and the interval is a long, matching the helpers that
        // parseToBean uses for them.
        writer.value(root.mMaxPushCountInOneWeek);
        
        // minPushInterval
        writer.name("minPushInterval");
        writer.value(root.mMinPushInterval);
        
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartConfigResponse.PushConfig bean = (ColdStartConfigResponse.PushConfig) value;
        // Exactly one name and its value are taken. A repeated key is simply assigned again, so
        // the last occurrence wins.
        String fieldName = reader.nextName();
        
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            // The cases are in a different order from write. That has no effect on matching; write
            // alone decides the output order.
            switch (fieldName) {
                case "maxPushCountInOneWeek":
                    try {
                        // Every case passes the field's current value to its helper and catches a
                        // failing read. The field then keeps its previous value and the method
                        // returns normally.
                        bean.mMaxPushCountInOneWeek = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mMaxPushCountInOneWeek);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "onOpenNotifyPage":
                    try {
                        bean.mShowOnOpenNotifyPage = BooleanAdapter.readBoolean(reader, bean.mShowOnOpenNotifyPage);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "onLike":
                    try {
                        bean.mShowOnLike = BooleanAdapter.readBoolean(reader, bean.mShowOnLike);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "onStartup":
                    try {
                        bean.mShowOnStartup = BooleanAdapter.readBoolean(reader, bean.mShowOnStartup);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "onOpenProfilePage":
                    try {
                        bean.mShowOnOpenProfilePage = BooleanAdapter.readBoolean(reader, bean.mShowOnOpenProfilePage);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "minPushInterval":
                    try {
                        // minPushInterval is the only long here; the weekly count above is an int.
                        bean.mMinPushInterval = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, bean.mMinPushInterval);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "onSignup":
                    try {
                        bean.mShowOnSignup = BooleanAdapter.readBoolean(reader, bean.mShowOnSignup);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, reader);
                    } else {
                        reader.skipValue();
                    }
                    break;
            }
        }
    }
}
