/*
 * Converts ShareEntryConfig to and from JSON holding two long times (startShowMs, endTime), three
 * ints (autoMaxNum, updateMaxNum, panelColumn) and a string iconUrl. parseToBean maps each
 * incoming name to a code from 0 to 5, then uses nested checks to pick the field to fill; the
 * deepest branch handles unknown names. write emits all six keys. Several keys differ from their
 * fields, for example "autoMaxNum" is stored in mAutoMaxNumPerDay.
 */
package com.velbeno.gifshow.config;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.config.ColdStartShareConfig.ShareEntryConfig;

import java.util.Objects;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ColdStartShareConfig$ShareReasonTypeConfig$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(ShareEntryConfig.class);
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new ShareEntryConfig();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ShareEntryConfig shareReasonTypeConfig = (ShareEntryConfig) obj;
        String fieldName = jsonReader2.nextName();
        // When the handler returns true it has claimed the field, so nothing more is read.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            return;
        }
        Objects.requireNonNull(fieldName);
        char c = '\uffff';
        switch (fieldName) {
            case "startShowMs":
                c = 0;
                break;
            case "autoMaxNum":
                c = 1;
                break;
            case "updateMaxNum":
                c = 2;
                break;
            case "iconUrl":
                c = 3;
                break;
            case "panelColumn":
                c = 4;
                break;
            case "endTime":
                c = 5;
                break;
        }
        // Each level peels off one code, and only code 0 passes through to the last statement. For
        // example, "panelColumn" gives 4: it passes the checks for 0 to 3, fails c != 4, and reads
        // an int into mPanelColumn.
        if (c != 0) {
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            if (c != 5) {
                                // Only names outside the six known keys reach this point; skipping
                                // the value keeps the reader aligned.
                                if (unknownFieldHandler != null) {
                                    unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
                                    return;
                                } else {
                                    jsonReader2.skipValue();
                                    return;
                                }
                            } else {
                                // "endTime" is read as a long, like startShowMs.
                                shareReasonTypeConfig.mEndTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, shareReasonTypeConfig.mEndTime);
                                return;
                            }
                        } else {
                            shareReasonTypeConfig.mPanelColumn = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, shareReasonTypeConfig.mPanelColumn);
                            return;
                        }
                    } else {
                        shareReasonTypeConfig.mIconUrl = TypeAdapters.STRING.read(jsonReader2);
                        return;
                    }
                } else {
                    // The JSON key "updateMaxNum" is stored in mUpdateMaxNumPerDay.
                    shareReasonTypeConfig.mUpdateMaxNumPerDay = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, shareReasonTypeConfig.mUpdateMaxNumPerDay);
                    return;
                }
            } else {
                // The JSON key "autoMaxNum" is stored in mAutoMaxNumPerDay.
                shareReasonTypeConfig.mAutoMaxNumPerDay = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, shareReasonTypeConfig.mAutoMaxNumPerDay);
                return;
            }
        }
        // Reached only when c is 0, because every other branch returns first; "startShowMs" is
        // read as a long.
        shareReasonTypeConfig.mStartShowMs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, shareReasonTypeConfig.mStartShowMs);
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        ShareEntryConfig shareReasonTypeConfig = (ShareEntryConfig) obj;
        if (shareReasonTypeConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        // The ints and longs are written even when they are zero; only iconUrl can be null, and a
        // null value is written explicitly.
        jsonWriter.beginObject();
        jsonWriter.name("autoMaxNum");
        jsonWriter.value(shareReasonTypeConfig.mAutoMaxNumPerDay);
        jsonWriter.name("updateMaxNum");
        jsonWriter.value(shareReasonTypeConfig.mUpdateMaxNumPerDay);
        jsonWriter.name("startShowMs");
        jsonWriter.value(shareReasonTypeConfig.mStartShowMs);
        jsonWriter.name("iconUrl");
        if (shareReasonTypeConfig.mIconUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, shareReasonTypeConfig.mIconUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("endTime");
        jsonWriter.value(shareReasonTypeConfig.mEndTime);
        jsonWriter.name("panelColumn");
        jsonWriter.value(shareReasonTypeConfig.mPanelColumn);
        jsonWriter.endObject();
    }

    public ColdStartShareConfig$ShareReasonTypeConfig$TypeAdapter(Gson gson) {
    }
}
