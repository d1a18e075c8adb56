/*
 * Reads and writes ConfigResponse as JSON with three keys: nextRequestPeriodInMs maps to
 * mLowFreqNextRequestPeriodInMs, connected to mConnected and logPolicy to mLogPolicy. The nested
 * policy object goes to a Gson adapter fetched once in the constructor, while the long and the
 * boolean use Stag and app helpers. Each parseToBean call consumes one name and its value, and
 * names that the optional handler intercepts never reach the switch.
 */
package com.velbeno.gifshow.init.log.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.api2.LogPolicyHolder;

import app.util7.BooleanAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import netconfig.ConfigResponse;

public final class UploadLogResponse$TypeAdapter extends StagTypeAdapter {

    public final TypeAdapter<LogPolicyHolder> logPolicyAdapter;

    static {
        TypeToken.get(ConfigResponse.class);
    }

    /**
     * Fetching the LogPolicyHolder adapter here means the Gson lookup happens once per adapter
     * instance rather than once for each logPolicy field read.
     */
    public UploadLogResponse$TypeAdapter(Gson gson) {
        this.logPolicyAdapter = gson.getAdapter(TypeToken.get(LogPolicyHolder.class));
    }

    @Override
    public Object createModel() {
        return new ConfigResponse();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ConfigResponse configResponse = (ConfigResponse) obj;
        String name = jsonReader.nextName();
        // A handler that returns true from interceptField has already taken the value, so the
        // switch is skipped; with no handler, every name goes to the switch.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            switch (name) {
                case "nextRequestPeriodInMs":
                    configResponse.mLowFreqNextRequestPeriodInMs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, configResponse.mLowFreqNextRequestPeriodInMs);
                    break;
                case "connected":
                    configResponse.mConnected = BooleanAdapter.readBoolean(jsonReader, configResponse.mConnected);
                    break;
                case "logPolicy":
                    configResponse.mLogPolicy = this.logPolicyAdapter.read(jsonReader);
                    break;
                // Unrecognised names must still have their value consumed, either by the handler
                // or by skipValue, or the reader would be left partway through a value when the
                // next name is read.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader);
                        break;
                    } else {
                        jsonReader.skipValue();
                        break;
                    }
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        ConfigResponse configResponse = (ConfigResponse) obj;
        if (configResponse == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("nextRequestPeriodInMs");
        jsonWriter.value(configResponse.mLowFreqNextRequestPeriodInMs);
        jsonWriter.name("logPolicy");
        // A missing policy goes through nullValue after its name rather than being handed to the
        // policy adapter.
        if (configResponse.mLogPolicy != null) {
            this.logPolicyAdapter.write(jsonWriter, configResponse.mLogPolicy);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("connected");
        jsonWriter.value(configResponse.mConnected);
        jsonWriter.endObject();
    }
}
