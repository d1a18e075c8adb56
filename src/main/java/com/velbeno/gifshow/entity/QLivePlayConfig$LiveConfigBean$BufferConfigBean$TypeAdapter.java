/*
 * Converts BufferConfigBean objects to and from JSON for Gson through the Stag adapter base class.
 * createModel supplies the empty bean. parseToBean fills one int field for each property name it
 * is handed, and write emits all five ints as a single JSON object. The public type token is the
 * key the LiveConfigBean adapter passes to Gson to obtain this converter for its nested
 * "bufferConfig" value.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class QLivePlayConfig$LiveConfigBean$BufferConfigBean$TypeAdapter extends StagTypeAdapter {
    /**
     * Shared lookup key: the LiveConfigBean adapter's constructor reads this field by name to
     * fetch a BufferConfigBean adapter from Gson, so renaming or removing it breaks that class.
     */
    public static final TypeToken<QLivePlayConfig.LiveConfigBean.BufferConfigBean> bufferConfigTypeToken = TypeToken.get(QLivePlayConfig.LiveConfigBean.BufferConfigBean.class);

    /**
     * The Gson instance is not used, because every property here is a primitive int read through a
     * fixed static helper and no nested adapters need to be resolved.
     */
    public QLivePlayConfig$LiveConfigBean$BufferConfigBean$TypeAdapter(Gson gson) {
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new QLivePlayConfig.LiveConfigBean.BufferConfigBean();
    }

    /**
     * Each call consumes exactly one property name and its value. The begin and end object tokens
     * and the loop over properties are handled outside this method, so the order of cases here
     * does not need to match the JSON's order.
     */
    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QLivePlayConfig.LiveConfigBean.BufferConfigBean bean = (QLivePlayConfig.LiveConfigBean.BufferConfigBean) model;
        String name = jsonReader.nextName();
        // When the handler's interceptField returns true, the whole switch is skipped. The handler
        // must then consume the value itself, or the next nextName call would land on a value
        // instead of a name.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            switch (name) {
                case "minBufferTime":
                    bean.mMinBufferTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, bean.mMinBufferTime);
                    break;
                case "bufferIncrementStep":
                    bean.mBufferIncrementStep = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, bean.mBufferIncrementStep);
                    break;
                case "bufferStrategy":
                    bean.mBufferStrategy = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, bean.mBufferStrategy);
                    break;
                case "bufferSmoothTime":
                    bean.mBufferSmoothTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, bean.mBufferSmoothTime);
                    break;
                case "firstBufferTime":
                    bean.mFirstBufferTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, bean.mFirstBufferTime);
                    break;
                // An unrecognised name is passed to the handler, or its value is skipped whole.
                // For example, an extra "foo": {"a": 1} is dropped as one unit, leaving the reader
                // positioned at the next property name.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }

    /**
     * A null model becomes a JSON null rather than an empty object. All five ints are always
     * written, zeros included, so a freshly created bean writes
     * {"bufferStrategy":0,"firstBufferTime":0,...}. The key order here differs from the case order
     * in parseToBean, which is harmless because reading dispatches by name.
     */
    @Override // com.vimeo.stag.StagTypeAdapter, com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object model) throws IOException {
        QLivePlayConfig.LiveConfigBean.BufferConfigBean bean = (QLivePlayConfig.LiveConfigBean.BufferConfigBean) model;
        if (bean == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("bufferStrategy");
        jsonWriter.value(bean.mBufferStrategy);
        jsonWriter.name("firstBufferTime");
        jsonWriter.value(bean.mFirstBufferTime);
        jsonWriter.name("minBufferTime");
        jsonWriter.value(bean.mMinBufferTime);
        jsonWriter.name("bufferIncrementStep");
        jsonWriter.value(bean.mBufferIncrementStep);
        jsonWriter.name("bufferSmoothTime");
        jsonWriter.value(bean.mBufferSmoothTime);
        jsonWriter.endObject();
    }
}
