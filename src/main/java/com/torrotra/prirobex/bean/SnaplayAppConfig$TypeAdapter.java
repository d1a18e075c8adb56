/*
 * Converts SnaplayAppConfig objects to and from JSON through Gson's streaming reader and writer.
 * The write method emits needLogout, logoutType and didLogined in that order and refuses a null
 * logoutType. Each parseToBean call consumes a single property name and its value. An optional
 * unknown-field handler may claim that name before the built-in cases run. A failed read of a
 * known field is swallowed, so the field keeps the value it already had.
 */
package com.torrotra.prirobex.bean;

import appconfig.SnaplayAppConfig;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


import app.util7.BooleanAdapter;

public final class SnaplayAppConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<SnaplayAppConfig> beanType = TypeToken.get(SnaplayAppConfig.class);

    @Override
    public Object createModel() {
        // Returns a new, empty instance on each call, with every field at its declared default.
        return new SnaplayAppConfig();
    }

    /**
     * Keeps no state and ignores the Gson instance, because every field is handled with built-in
     * Gson adapters.
     */
    public SnaplayAppConfig$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        SnaplayAppConfig prirobexAppConfig = (SnaplayAppConfig) obj;
        // A null config is written as JSON null rather than as an empty object.
        if (prirobexAppConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("needLogout");
        jsonWriter.value(prirobexAppConfig.needLogout);
        jsonWriter.name("logoutType");
        String logoutType = prirobexAppConfig.logoutType;
        // The exception below is thrown only after beginObject, needLogout and the "logoutType"
        // name have already been written to the writer.
        if (logoutType != null) {
            TypeAdapters.STRING.write(jsonWriter, logoutType);
            jsonWriter.name("didLogined");
            Boolean didLogined = prirobexAppConfig.didLogined;
            // didLogined is a boxed Boolean, so unlike logoutType a null value is allowed and
            // written as JSON null.
            if (didLogined != null) {
                TypeAdapters.BOOLEAN.write(jsonWriter, didLogined);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.endObject();
            return;
        }
        throw new IOException("logoutType cannot be null");
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        SnaplayAppConfig prirobexAppConfig = (SnaplayAppConfig) obj;
        String nextName = jsonReader.nextName();
        // If interceptField returns true, the handler has taken this name, and the switch and the
        // logoutType null check are both skipped.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader)) {
            switch (nextName) {
                case "needLogout":
                    try {
                        prirobexAppConfig.needLogout = BooleanAdapter.readBoolean(jsonReader, prirobexAppConfig.needLogout);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                case "logoutType":
                    try {
                        prirobexAppConfig.logoutType = TypeAdapters.STRING.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                case "didLogined":
                    try {
                        prirobexAppConfig.didLogined = TypeAdapters.BOOLEAN.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                default:
                    // Unknown names go to the handler if there is one, and otherwise their value
                    // is skipped so the reader moves past it.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader);
                        break;
                    } else {
                        jsonReader.skipValue();
                        break;
                    }
            }
            // A JSON null makes STRING.read return null, so {"logoutType": null} fails here. A
            // failed read with a still-null field fails here as well.
            if ("logoutType".equals(nextName) && prirobexAppConfig.logoutType == null) {
                throw new IOException("logoutType cannot be null");
            }
        }
    }
}
