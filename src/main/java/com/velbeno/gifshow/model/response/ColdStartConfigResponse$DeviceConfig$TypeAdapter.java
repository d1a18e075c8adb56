/*
 * Converts a device configuration (record width and height, a beautify-default flag and a camera
 * API version) to and from JSON through the stag adapter base class. write emits the four values
 * as one JSON object, or JSON null for a null model. parseToBean handles one field per call: it
 * reads a name and its value into a bean that createModel supplies. A value that fails to read is
 * skipped, so the bean keeps its earlier value.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

public final class ColdStartConfigResponse$DeviceConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<ColdStartConfigResponse.DeviceConfig> deviceConfigToken = TypeToken.get(ColdStartConfigResponse.DeviceConfig.class);

    @Override
    public Object createModel() {
        // The bean starts with its own field defaults, and a field the JSON never mentions keeps
        // that default.
        return new ColdStartConfigResponse.DeviceConfig();
    }

    /**
     * The Gson instance is not kept, because every field here is read and written with primitive
     * or boolean helpers that need no nested adapters.
     */
    public ColdStartConfigResponse$DeviceConfig$TypeAdapter(Gson gson) {}

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        ColdStartConfigResponse.DeviceConfig root = (ColdStartConfigResponse.DeviceConfig) value;
        // Writing null rather than an empty object lets a reader tell an absent config from one
        // with default values.
        if (root == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        
        // recordWidth
        writer.name("recordWidth");
        writer.value(root.mRecordWidth);
        
        // recordHeight
        writer.name("recordHeight");
        writer.value(root.mRecordHeight);
        
        // beautifyDefaultOpen
        writer.name("beautifyDefaultOpen");
        writer.value(root.mBeautifyDefaultOpen);
        
        // cameraApiVer
        writer.name("cameraApiVer");
        writer.value(root.mCameraApiVer);
        
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartConfigResponse.DeviceConfig bean = (ColdStartConfigResponse.DeviceConfig) value;
        // Each call consumes exactly one name, and every branch below must also consume its value
        // so the reader is left at the next name or at the object's end.
        String fieldName = reader.nextName();
        
        // A non-null handler gets first refusal on every name, and once it intercepts a field,
        // nothing more is read here.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            switch (fieldName) {
                case "recordWidth":
                    try {
                        // If the value can't be read as an int, for example "recordWidth": "wide",
                        // the catch skips it, so mRecordWidth keeps its prior value and parsing
                        // goes on.
                        bean.mRecordWidth = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mRecordWidth);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        reader.skipValue();
                    }
                    return;
                    
                case "recordHeight":
                    try {
                        bean.mRecordHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mRecordHeight);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        reader.skipValue();
                    }
                    return;
                    
                case "beautifyDefaultOpen":
                    try {
                        // The boolean goes through a separate helper that is handed the current
                        // flag, with the same skip-on-failure handling as the int fields.
                        bean.mBeautifyDefaultOpen = BooleanAdapter.readBoolean(reader, bean.mBeautifyDefaultOpen);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        reader.skipValue();
                    }
                    return;
                    
                case "cameraApiVer":
                    try {
                        bean.mCameraApiVer = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mCameraApiVer);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        reader.skipValue();
                    }
                    return;
                    
                default:
                    // Unrecognised names go to the handler when there is one and are skipped
                    // otherwise, so the unread value never misaligns the stream.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, reader);
                    } else {
                        reader.skipValue();
                    }
                    break;
            }
        }
    }
}
