/*
 * Reads and writes the binder IPC monitor's config as JSON through Stag. parseToBean handles one
 * key per call, reading the name and then its value into the model that createModel made, while
 * write puts out every field. The nested "function" object goes through the adapter Gson holds for
 * FunctionConfig, looked up once in the constructor.
 */
package com.velbeno.gifshow.apm.anr;

import app.perf.config.FunctionConfig;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

import ipc.monitor.MonitorConfig;

/**
 * Stag adapter for the binder IPC monitor's config; a key left out keeps the model's default.
 */
public final class MonitorConfig$TypeAdapter extends StagTypeAdapter<MonitorConfig> {

    private final TypeAdapter<FunctionConfig> mFunctionConfigAdapter;

    public MonitorConfig$TypeAdapter(Gson gson) {
        mFunctionConfigAdapter = gson.getAdapter(FunctionConfig.class);
    }

    @Override
    public MonitorConfig createModel() {
        return new MonitorConfig();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, MonitorConfig model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        String name = jsonReader.nextName();
        // When the handler claims the key, this method returns without reading the value itself.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(name, jsonReader)) {
            return;
        }
        switch (name) {
            case "bucket_cnt":
                // The field's current value is passed as the fallback for the read, so a null
                // leaves createModel's default in place.
                model.bucketCnt = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.bucketCnt);
                break;
            case "ipc_report_threshold":
                model.ipcReportThreshold = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.ipcReportThreshold);
                break;
            case "function":
                model.functionConfig = mFunctionConfigAdapter.read(jsonReader);
                break;
            default:
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(name, jsonReader);
                } else {
                    jsonReader.skipValue();
                }
                break;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, MonitorConfig model) throws IOException {
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("bucket_cnt");
        jsonWriter.value(model.bucketCnt);
        jsonWriter.name("ipc_report_threshold");
        jsonWriter.value(model.ipcReportThreshold);
        // Unlike the two ints, which are always written, "function" is left out when null, so
        // reading the output back keeps whatever default createModel gives it.
        if (model.functionConfig != null) {
            jsonWriter.name("function");
            mFunctionConfigAdapter.write(jsonWriter, model.functionConfig);
        }
        jsonWriter.endObject();
    }
}
