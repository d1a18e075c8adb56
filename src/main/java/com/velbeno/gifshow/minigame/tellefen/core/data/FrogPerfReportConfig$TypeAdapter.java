/*
 * Gson adapter that writes and reads FrogPerfReportConfig by explicit field access, and
 * Tellefen$Stagfactory hands it out for that class. write emits all five keys in a fixed order,
 * using JSON null for absent nested objects. parseToBean consumes one name and its value per call
 * and stores it in the matching bean field. Unknown names go to the optional handler or are
 * skipped.
 */
package com.velbeno.gifshow.minigame.tellefen.core.data;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class FrogPerfReportConfig$TypeAdapter extends StagTypeAdapter<FrogPerfReportConfig> {
    static {
        TYPE_TOKEN = TypeToken.get(FrogPerfReportConfig.class);
    }

    @Override
    public FrogPerfReportConfig createModel() {
        return new FrogPerfReportConfig();
    }

    private final Gson mGson;

    public FrogPerfReportConfig$TypeAdapter(Gson gson) {
        this.mGson = gson;
    }

    public static final TypeToken<FrogPerfReportConfig> TYPE_TOKEN;

    @Override
    public void write(JsonWriter writer, FrogPerfReportConfig model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // The JSON names match the model's @SerializedName values, e.g. maxReportCnt is written as
        // "max_report_cnt", so parseToBean reads back what write produced.
        writer.name("onlyTest");
        writer.value(model.onlyTest);
        writer.name("max_report_cnt");
        writer.value(model.maxReportCnt);

        writer.name("options");
        // Once the name is written, a value must follow, so a null nested object is written as an
        // explicit JSON null rather than omitted.
        if (model.options != null) {
            KnownTypeAdapters.JSON_OBJECT.write(writer, model.options);
        } else {
            writer.nullValue();
        }
        writer.name("config");
        if (model.config != null) {
            KnownTypeAdapters.JSON_OBJECT.write(writer, model.config);
        } else {
            writer.nullValue();
        }
        writer.name("slow_config");
        if (model.slowConfig != null) {
            KnownTypeAdapters.JSON_OBJECT.write(writer, model.slowConfig);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, FrogPerfReportConfig bean, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        String fieldName = reader.nextName();
        // When interceptField returns true the adapter returns at once, leaving that field's value
        // to the handler.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, reader)) {
            return;
        }
        switch (fieldName) {
            case "onlyTest": {
                // The bean's current value is passed along with the reader, e.g. 100 for
                // maxReportCnt on a freshly created model.
                bean.onlyTest = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.onlyTest);
                break;
            }
            case "max_report_cnt": {
                bean.maxReportCnt = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.maxReportCnt);
                break;
            }
            case "options": {
                bean.options = KnownTypeAdapters.JSON_OBJECT.read(reader);
                break;
            }
            case "config": {
                bean.config = KnownTypeAdapters.JSON_OBJECT.read(reader);
                break;
            }
            case "slow_config": {
                bean.slowConfig = KnownTypeAdapters.JSON_OBJECT.read(reader);
                break;
            }
            // Unrecognized names go to the handler when there is one; otherwise the value is
            // skipped so the reader is left at the next name.
            default: {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(fieldName, reader);
                } else {
                    reader.skipValue();
                }
            }
        }
    }
}
