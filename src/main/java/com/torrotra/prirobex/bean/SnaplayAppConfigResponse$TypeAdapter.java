/*
 * Converts the config response wrapper, whose only mapped field is data, a SnaplayAppConfig. The
 * nested value is handled by the adapter Gson returns for SnaplayAppConfig$TypeAdapter.beanType,
 * fetched once in the constructor. Nested writing therefore follows that adapter's rules,
 * including its logoutType check.
 */
package com.torrotra.prirobex.bean;
import java.io.IOException;

import appconfig.SnaplayAppConfig;
import appconfig.SnaplayAppConfigResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SnaplayAppConfigResponse$TypeAdapter extends StagTypeAdapter {
    /**
     * Looked up from the Gson instance passed in; when Ftsnaplay$Stagfactory is registered with
     * that Gson, this resolves to SnaplayAppConfig$TypeAdapter.
     */
    public final TypeAdapter<SnaplayAppConfig> dataAdapter;

    static {
        TypeToken.get(SnaplayAppConfigResponse.class);
    }

    @Override
    public Object createModel() {
        return new SnaplayAppConfigResponse();
    }

    public SnaplayAppConfigResponse$TypeAdapter(Gson gson) {
        this.dataAdapter = gson.getAdapter(SnaplayAppConfig$TypeAdapter.beanType);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        SnaplayAppConfigResponse prirobexAppConfigResponse = (SnaplayAppConfigResponse) obj;
        if (prirobexAppConfigResponse == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("data");
        SnaplayAppConfig prirobexAppConfig = prirobexAppConfigResponse.data;
        // A null data field is written as explicit JSON null, so the data key is always emitted.
        if (prirobexAppConfig != null) {
            this.dataAdapter.write(jsonWriter, prirobexAppConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        SnaplayAppConfigResponse prirobexAppConfigResponse = (SnaplayAppConfigResponse) obj;
        String nextName = jsonReader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader)) {
            if (nextName.equals("data")) {
                // Any exception thrown by the nested adapter, including a logoutType IOException,
                // is caught and dropped, and data keeps its previous value.
                try {
                    prirobexAppConfigResponse.data = this.dataAdapter.read(jsonReader);
                    return;
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                    return;
                }
            }
            // Names other than data go to the handler, or are skipped so the reader stays aligned.
            if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(nextName, jsonReader);
            } else {
                jsonReader.skipValue();
            }
        }
    }
}
