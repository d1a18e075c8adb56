/*
 * Reads any JSON value into plain Java objects and writes Java objects back out for Gson when the
 * declared type is Object. Reading peeks at the next token and builds an ArrayList for an array
 * and a LinkedTreeMap for an object, calling read again for each element or member. Scalars become
 * Long, Double, String, Boolean or null. Writing looks up Gson's adapter for the value's runtime
 * class and hands the value to it. FACTORY creates a new adapter for each request, bound to the
 * Gson instance that asked.
 */
package com.velbeno.gifshow.init.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class MyObjectTypeAdapter extends TypeAdapter<Object> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Only the exact raw type Object matches; returning null for any other type lets Gson
            // keep searching its other factories.
            if (typeToken.getRawType() == Object.class) {
                return (TypeAdapter<T>) new MyObjectTypeAdapter(gson);
            }
            return null;
        }
    };

    public final Gson gson;

    public MyObjectTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        JsonToken token = jsonReader.peek();
        switch (token) {
            case BEGIN_ARRAY:
                ArrayList arrayList = new ArrayList();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    // Each element is read by this same method, so nested arrays and objects
                    // become nested lists and maps.
                    arrayList.add(read(jsonReader));
                }
                jsonReader.endArray();
                return arrayList;
            case BEGIN_OBJECT:
                LinkedTreeMap map = new LinkedTreeMap();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    // Members keep their input order, and a repeated name replaces the earlier
                    // value, so the last one wins.
                    map.put(jsonReader.nextName(), read(jsonReader));
                }
                jsonReader.endObject();
                return map;
            case STRING:
                return jsonReader.nextString();
            case NUMBER:
                String number = jsonReader.nextString();
                // The number is read as text so integers keep their form: "42" becomes Long 42 and
                // "4.2" becomes Double 4.2. Text that is not a long, such as "1e3", or an integer
                // outside the long range becomes Double.
                if (!number.contains(".")) {
                    try {
                        return Long.valueOf(Long.parseLong(number));
                    } catch (NumberFormatException e) {
                        // Not a plain long; read it as Double below.
                    }
                }
                return Double.valueOf(Double.parseDouble(number));
            case BOOLEAN:
                return Boolean.valueOf(jsonReader.nextBoolean());
            case NULL:
                jsonReader.nextNull();
                return null;
            default:
                // Reached for END_ARRAY, END_OBJECT, NAME or END_DOCUMENT, none of which can start
                // a value.
                throw new IllegalStateException();
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        // The lookup uses the runtime class, so a String value goes to Gson's String adapter and
        // an ArrayList to its collection adapter.
        TypeAdapter adapter = this.gson.getAdapter(obj.getClass());
        // A plain Object has no fields; writing it through this adapter again would recurse.
        if (adapter instanceof MyObjectTypeAdapter) {
            jsonWriter.beginObject();
            jsonWriter.endObject();
        } else {
            adapter.write(jsonWriter, obj);
        }
    }
}
