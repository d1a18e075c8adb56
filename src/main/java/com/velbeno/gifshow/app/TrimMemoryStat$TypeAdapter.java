/*
 * Streams a TrimMemoryStat snapshot to and from JSON without reflection, with keys matching the
 * @SerializedName values on the class. write emits all sixteen keys in a fixed order, delegating
 * the pages list to a list adapter built once in the constructor from Gson's PageItem adapter.
 * parseToBean fills an object from createModel one name and value per call, dispatching on the
 * key; keys it does not recognise go to the unknown-field handler or are skipped.
 */
package com.velbeno.gifshow.app;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.List;

import app.util7.BooleanAdapter;

public final class TrimMemoryStat$TypeAdapter extends StagTypeAdapter {
    /**
     * Serialises and parses the pages list, delegating each element to whatever adapter Gson
     * resolves for PageItem.
     */
    public final TypeAdapter<List<TrimMemoryStat.PageItem>> pagesAdapter;
    static {
        TypeToken.get(TrimMemoryStat.class);
    }
    
    @Override
    public Object createModel() {
        // The no-arg constructor stamps now, nowElapsedTime and leaveAppElapsedTime and creates an
        // empty pages list, so keys absent from the JSON leave those fresh values rather than
        // zeros. For example, a document holding only "trimMemoryLevel": 15 gives that level plus
        // the parse-time clock readings.
        return new TrimMemoryStat();
    }
    
    public TrimMemoryStat$TypeAdapter(Gson gson) {
        super();
        // Gson resolves the PageItem adapter here, when this adapter is built; if the Stagfactory
        // is registered with this Gson, that is TrimMemoryStat$PageItem$TypeAdapter.
        pagesAdapter = new KnownTypeAdapters.ListTypeAdapter(gson.getAdapter(TrimMemoryStat$PageItem$TypeAdapter.PAGE_ITEM_TYPE), new KnownTypeAdapters.ListInstantiator());
    }
    
    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        final TrimMemoryStat trimMemoryStat = (TrimMemoryStat) object;
        // A null snapshot becomes a JSON null instead of an object.
        if(trimMemoryStat == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.beginObject();
            jsonWriter.name("now");
            jsonWriter.value(trimMemoryStat.now);
            // The JSON key differs from the field name here, and again for threadCount and
            // threadCnt, so a rename must be mirrored in the read switch and in the
            // @SerializedName annotations.
            jsonWriter.name("lastStartupElapsedTime");
            jsonWriter.value(trimMemoryStat.lastStartupTime);
            jsonWriter.name("lastStartupType");
            jsonWriter.value(trimMemoryStat.lastStartupType);
            jsonWriter.name("leaveAppElapsedTime");
            jsonWriter.value(trimMemoryStat.leaveAppElapsedTime);
            jsonWriter.name("nowElapsedTime");
            jsonWriter.value(trimMemoryStat.nowElapsedTime);
            jsonWriter.name("trimMemoryLevel");
            jsonWriter.value(trimMemoryStat.trimMemoryLevel);
            jsonWriter.name("pages");
            // A null list is written as JSON null, while an empty list still goes through
            // pagesAdapter.
            if(trimMemoryStat.pages != null) {
                pagesAdapter.write(jsonWriter, trimMemoryStat.pages);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("jvmMaxMemory");
            // The memory, size and count fields are primitives, so they are always written, as 0
            // when never set.
            jsonWriter.value(trimMemoryStat.jvmMaxMemory);
            jsonWriter.name("jvmFreeMemory");
            jsonWriter.value(trimMemoryStat.jvmFreeMemory);
            jsonWriter.name("jvmTotalMemory");
            jsonWriter.value(trimMemoryStat.jvmTotalMemory);
            jsonWriter.name("vssSize");
            jsonWriter.value(trimMemoryStat.vssSize);
            jsonWriter.name("rssSize");
            jsonWriter.value(trimMemoryStat.rssSize);
            jsonWriter.name("threadCount");
            jsonWriter.value(trimMemoryStat.threadCnt);
            jsonWriter.name("processName");
            if(trimMemoryStat.processName != null) {
                TypeAdapters.STRING.write(jsonWriter, trimMemoryStat.processName);
            } else {
                jsonWriter.nullValue();
            }
            // currentPage is an int and is written even when no page was recorded, whereas
            // currentPage2 falls back to null.
            jsonWriter.name("currentPage");
            jsonWriter.value(trimMemoryStat.currentPage);
            jsonWriter.name("currentPage2");
            if(trimMemoryStat.currentPage2 != null) {
                TypeAdapters.STRING.write(jsonWriter, trimMemoryStat.currentPage2);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("isBackground");
            jsonWriter.value(trimMemoryStat.isBackground);
            jsonWriter.endObject();
        }
    }
    
    @Override
    public void parseToBean(JsonReader jsonReader, Object object, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        final TrimMemoryStat trimMemoryStat = (TrimMemoryStat) object;
        // Only the name is consumed here; each case below must consume exactly one value so the
        // reader ends up at the next name or at the end of the object.
        final String fieldName = jsonReader.nextName();
        // The handler may consume the field itself; otherwise map the known keys.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            // The case order differs from the write order and does not matter, because each key
            // sets only its own field.
            switch(fieldName) {
                case "lastStartupElapsedTime":
                    // The key "lastStartupElapsedTime" fills lastStartupTime, matching what write
                    // emits for that field.
                    trimMemoryStat.lastStartupTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, trimMemoryStat.lastStartupTime);
                    break;
                case "leaveAppElapsedTime":
                    trimMemoryStat.leaveAppElapsedTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, trimMemoryStat.leaveAppElapsedTime);
                    break;
                case "jvmTotalMemory":
                    trimMemoryStat.jvmTotalMemory = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, trimMemoryStat.jvmTotalMemory);
                    break;
                case "jvmFreeMemory":
                    trimMemoryStat.jvmFreeMemory = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, trimMemoryStat.jvmFreeMemory);
                    break;
                case "now":
                    trimMemoryStat.now = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, trimMemoryStat.now);
                    break;
                case "pages":
                    // The list read here replaces the empty list from createModel, so a JSON null
                    // leaves pages null.
                    trimMemoryStat.pages = pagesAdapter.read(jsonReader);
                    break;
                case "processName":
                    trimMemoryStat.processName = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "trimMemoryLevel":
                    trimMemoryStat.trimMemoryLevel = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, trimMemoryStat.trimMemoryLevel);
                    break;
                case "jvmMaxMemory":
                    trimMemoryStat.jvmMaxMemory = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, trimMemoryStat.jvmMaxMemory);
                    break;
                case "currentPage":
                    trimMemoryStat.currentPage = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, trimMemoryStat.currentPage);
                    break;
                case "vssSize":
                    trimMemoryStat.vssSize = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, trimMemoryStat.vssSize);
                    break;
                case "isBackground":
                    trimMemoryStat.isBackground = BooleanAdapter.readBoolean(jsonReader, trimMemoryStat.isBackground);
                    break;
                case "lastStartupType":
                    // lastStartupType is held as a long, so it goes through the long reader even
                    // though it is a type code.
                    trimMemoryStat.lastStartupType = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, trimMemoryStat.lastStartupType);
                    break;
                case "nowElapsedTime":
                    trimMemoryStat.nowElapsedTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, trimMemoryStat.nowElapsedTime);
                    break;
                case "currentPage2":
                    trimMemoryStat.currentPage2 = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "rssSize":
                    trimMemoryStat.rssSize = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, trimMemoryStat.rssSize);
                    break;
                case "threadCount":
                    // The key "threadCount" fills threadCnt, matching what write emits.
                    trimMemoryStat.threadCnt = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, trimMemoryStat.threadCnt);
                    break;
                // Unrecognised keys go to the handler if one is given; otherwise their value is
                // skipped so later keys still parse.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                        break;
                    }
                    jsonReader.skipValue();
                    break;
            }
        }
    }
}
