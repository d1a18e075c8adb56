package com.torrotra.prirobex.bean;

import appconfig.SnaplayAppConfig;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import hd.a_2;
import hd.c_2;

import java.io.IOException;

import lombok.SneakyThrows;

import app.util7.BooleanAdapter;

public final class SnaplayAppConfig$TypeAdapter extends StagTypeAdapter {
    /**
     * The response adapter uses this token to look up the adapter for the nested data object
     * through Gson.
     */
    public static final TypeToken<SnaplayAppConfig> beanType = TypeToken.get(SnaplayAppConfig.class);

    @Override
    public Object createModel() {
        return new SnaplayAppConfig();
    }

    /**
     * The Gson instance is not used. This adapter has no nested adapters to resolve.
     */
    public SnaplayAppConfig$TypeAdapter(Gson gson) {
    }

    @SneakyThrows
    @Override
    public void write(c_2 jsonWriter, Object obj) {
        SnaplayAppConfig prirobexAppConfig = (SnaplayAppConfig) obj;
        if (prirobexAppConfig == null) {
            jsonWriter.B();
            return;
        }
        jsonWriter.e();
        jsonWriter.u("needLogout");
        jsonWriter.h0(prirobexAppConfig.needLogout);
        jsonWriter.u("logoutType");
        String logoutType = prirobexAppConfig.logoutType;
        // logoutType is required on write. When it is null, needLogout and the logoutType name
        // have already been emitted before the IOException is thrown.
        if (logoutType != null) {
            TypeAdapters.STRING.write(jsonWriter, logoutType);
            jsonWriter.u("didLogined");
            Boolean didLogined = prirobexAppConfig.didLogined;
            // didLogined is a nullable Boolean, so null takes the branch below instead of the
            // STRING-style required check.
            if (didLogined != null) {
                TypeAdapters.c.write(jsonWriter, didLogined);
            } else {
                jsonWriter.B();
            }
            jsonWriter.q();
            return;
        }
        throw new IOException("logoutType cannot be null");
    }

    /**
     * Handles one field name per call, so each call reads a single name and its value.
     */
    @SneakyThrows
    @Override
    public void parseToBean(a_2 jsonReader, Object obj, StagTypeAdapter.b_2 unknownFieldHandler) {
        SnaplayAppConfig prirobexAppConfig = (SnaplayAppConfig) obj;
        String nextName = jsonReader.W();
        // When a handler is given and its b check returns true, the field is left to it and this
        // adapter reads nothing.
        if (unknownFieldHandler == null || !unknownFieldHandler.b(nextName, jsonReader)) {
            switch (nextName) {
                case "needLogout":
                    // A failure while reading any known field is swallowed. The field keeps its
                    // previous value, and parsing continues with the next name.
                    try {
                        // The current needLogout value is passed along with the reader.
                        prirobexAppConfig.needLogout = BooleanAdapter.read(jsonReader, prirobexAppConfig.needLogout);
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
                        prirobexAppConfig.didLogined = TypeAdapters.c.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                // Unrecognised names go to the handler when one exists. Otherwise they are passed
                // to v0 on the reader.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.a(nextName, jsonReader);
                        break;
                    } else {
                        jsonReader.v0();
                        break;
                    }
            }
            if (prirobexAppConfig.logoutType == null) {
                throw new IOException("logoutType cannot be null");
            }
        }
    }
}
