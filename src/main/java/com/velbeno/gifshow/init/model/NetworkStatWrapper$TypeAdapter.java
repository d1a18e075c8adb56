/*
 * Stag adapter that parses and writes NetworkStatWrapper, mapping seven JSON keys to the fields of
 * the same names. Parsing handles one name per call; an optional handler can intercept or absorb
 * names, and after each handled field the code checks that sessionId is still non-null. Writing
 * emits sessionId first and refuses a null one. Both methods wrap their body in a catch that
 * rethrows through sneakyThrow, so an IOException escapes methods that do not declare it.
 */
package com.velbeno.gifshow.init.model;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class NetworkStatWrapper$TypeAdapter extends StagTypeAdapter {

    static {
        TypeToken.get(NetworkStatWrapper.class);
    }

    /**
     * The Gson argument is not used, because every field is a primitive or a String read through
     * built-in adapters.
     */
    public NetworkStatWrapper$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new NetworkStatWrapper();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) {
        try {
            NetworkStatWrapper networkStatWrapper = (NetworkStatWrapper) obj;
            String name = jsonReader.nextName();
            // When the handler intercepts a name, it takes the value, and the sessionId check
            // below is skipped for that call.
            if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
                switch (name) {
                    case "totalDuration":
                        networkStatWrapper.totalDuration = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, networkStatWrapper.totalDuration);
                        break;
                    case "slices":
                        networkStatWrapper.slices = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, networkStatWrapper.slices);
                        break;
                    case "endTimestamp":
                        networkStatWrapper.endTimestamp = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, networkStatWrapper.endTimestamp);
                        break;
                    case "startTimestamp":
                        networkStatWrapper.startTimestamp = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, networkStatWrapper.startTimestamp);
                        break;
                    case "type":
                        networkStatWrapper.type = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, networkStatWrapper.type);
                        break;
                    case "sessionId":
                        // Gson's STRING adapter returns null for a JSON null, which is the only
                        // way this switch can set sessionId to null.
                        networkStatWrapper.sessionId = TypeAdapters.STRING.read(jsonReader);
                        break;
                    case "finishMode":
                        networkStatWrapper.finishMode = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, networkStatWrapper.finishMode);
                        break;
                    default:
                        if (unknownFieldHandler != null) {
                            unknownFieldHandler.handleUnknownField(name, jsonReader);
                            break;
                        } else {
                            jsonReader.skipValue();
                            break;
                        }
                }
                // The model starts with a non-null sessionId, so this check fires as soon as a
                // field sets it to null; for example, {"sessionId": null} fails right after that
                // pair is read rather than at the end of the object.
                if (networkStatWrapper.sessionId == null) {
                    throw new IOException("sessionId cannot be null");
                }
            }
        } catch (Throwable error) {
            // Any Throwable, including the IOException thrown above, is rethrown as it is rather
            // than wrapped, so callers see the original exception type.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) {
        try {
            NetworkStatWrapper networkStatWrapper = (NetworkStatWrapper) obj;
            if (networkStatWrapper == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("sessionId");
            String sessionId = networkStatWrapper.sessionId;
            // The check comes after the sessionId name was already written, so a null sessionId
            // throws while the writer holds a name with no value inside an open object.
            if (sessionId != null) {
                TypeAdapters.STRING.write(jsonWriter, sessionId);
                jsonWriter.name("type");
                jsonWriter.value(networkStatWrapper.type);
                jsonWriter.name("startTimestamp");
                jsonWriter.value(networkStatWrapper.startTimestamp);
                jsonWriter.name("slices");
                jsonWriter.value(networkStatWrapper.slices);
                jsonWriter.name("endTimestamp");
                jsonWriter.value(networkStatWrapper.endTimestamp);
                jsonWriter.name("totalDuration");
                jsonWriter.value(networkStatWrapper.totalDuration);
                jsonWriter.name("finishMode");
                jsonWriter.value(networkStatWrapper.finishMode);
                jsonWriter.endObject();
                return;
            }
            throw new IOException("sessionId cannot be null");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
