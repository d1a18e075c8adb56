/*
 * Stag adapter that turns WatermarkEncodeConfig into a JSON object of nine keys and fills one back
 * a field at a time. write emits the two int sizes, three x264 strings, the long bitrate, the int
 * GOP size and two booleans in a fixed order, with JSON null for null strings. parseToBean reads
 * one name per call and routes it by exact string match to the right primitive, string or boolean
 * reader; any other name goes to the unknown-field handler or is skipped. createModel supplies the
 * blank object that parseToBean fills.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;
import java.io.IOException;

public final class WatermarkEncodeConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<WatermarkEncodeConfig> TYPE_TOKEN = TypeToken.get(WatermarkEncodeConfig.class);

    public Object createModel() {
        return new WatermarkEncodeConfig();
    }

    public WatermarkEncodeConfig$TypeAdapter(Gson gson) {
    }

    /**
     * A null object becomes JSON null; otherwise every key appears in the output, because numbers
     * and booleans are always written and null strings become explicit JSON nulls.
     */
    public void write(JsonWriter writer, Object obj) throws IOException {
        WatermarkEncodeConfig watermarkEncodeConfig = (WatermarkEncodeConfig) obj;
        if (watermarkEncodeConfig == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("width");
        writer.value(watermarkEncodeConfig.mWidth);
        writer.name("height");
        writer.value(watermarkEncodeConfig.mHeight);
        // Each of the three x264 strings goes through Gson's STRING adapter only when non-null; a
        // null is written as JSON null so the key is not dropped.
        writer.name("x264Params");
        String str = watermarkEncodeConfig.mX264Params;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("x264ParamsReuse2");
        String paramsReuse = watermarkEncodeConfig.mX264ParamsReuse2;
        if (paramsReuse != null) {
            TypeAdapters.STRING.write(writer, paramsReuse);
        } else {
            writer.nullValue();
        }
        writer.name("x264Preset");
        String preset = watermarkEncodeConfig.mX264Preset;
        if (preset != null) {
            TypeAdapters.STRING.write(writer, preset);
        } else {
            writer.nullValue();
        }
        // videoBitrate is a long and videoGopSize an int; both are written as plain numbers,
        // including zero.
        writer.name("videoBitrate");
        writer.value(watermarkEncodeConfig.videoBitrate);
        writer.name("videoGopSize");
        writer.value(watermarkEncodeConfig.videoGopSize);
        writer.name("supportSoftReuse");
        writer.value(watermarkEncodeConfig.supportSoftReuse);
        writer.name("supportCAPE");
        writer.value(watermarkEncodeConfig.supportCAPE);
        writer.endObject();
    }

    public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        WatermarkEncodeConfig watermarkEncodeConfig = (WatermarkEncodeConfig) obj;
        String nextFieldName = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextFieldName, reader)) {
            // A string switch compares with equals, so keys match case-sensitively; each case
            // returns right after its read, so exactly one value is consumed per call.
            switch (nextFieldName) {
                // Both boolean keys go through BooleanAdapter.readBoolean, which is given the
                // field's current value along with the reader.
                case "supportCAPE":
                    watermarkEncodeConfig.supportCAPE = BooleanAdapter.readBoolean(reader, watermarkEncodeConfig.supportCAPE);
                    return;
                case "videoGopSize":
                    watermarkEncodeConfig.videoGopSize = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, watermarkEncodeConfig.videoGopSize);
                    return;
                case "videoBitrate":
                    watermarkEncodeConfig.videoBitrate = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, watermarkEncodeConfig.videoBitrate);
                    return;
                case "supportSoftReuse":
                    watermarkEncodeConfig.supportSoftReuse = BooleanAdapter.readBoolean(reader, watermarkEncodeConfig.supportSoftReuse);
                    return;
                case "x264Params":
                    watermarkEncodeConfig.mX264Params = TypeAdapters.STRING.read(reader);
                    return;
                case "x264Preset":
                    watermarkEncodeConfig.mX264Preset = TypeAdapters.STRING.read(reader);
                    return;
                case "width":
                    watermarkEncodeConfig.mWidth = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, watermarkEncodeConfig.mWidth);
                    return;
                case "height":
                    watermarkEncodeConfig.mHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, watermarkEncodeConfig.mHeight);
                    return;
                case "x264ParamsReuse2":
                    watermarkEncodeConfig.mX264ParamsReuse2 = TypeAdapters.STRING.read(reader);
                    return;
                // Unmatched names must still have their value consumed, by the handler or by
                // skipValue, so the reader is left at the next name.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextFieldName, reader);
                        return;
                    } else {
                        reader.skipValue();
                        return;
                    }
            }
        }
    }
}
