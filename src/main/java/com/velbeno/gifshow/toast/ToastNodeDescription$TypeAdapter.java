/*
 * Converts a ToastDescriptionBean to and from a JSON object with the keys weight, color and text,
 * on top of the Stag adapter base. createModel supplies the empty bean to fill. Each parseToBean
 * call consumes one name and its value, so the reader must already be inside an object when it is
 * called. write always emits all three keys in the order weight, color, text.
 */
package com.velbeno.gifshow.toast;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import toastmodel.ToastDescriptionBean;

public final class ToastNodeDescription$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(ToastDescriptionBean.class);
    }

    @Override
    public Object createModel() {
        return new ToastDescriptionBean();
    }

    /**
     * The Gson argument is not kept; only Gson's shared string adapter and Stag's int reader are
     * used.
     */
    public ToastNodeDescription$TypeAdapter(Gson gson) {
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        ToastDescriptionBean toastDescriptionBean = (ToastDescriptionBean)obj;
        // A null bean is written as JSON null rather than as an empty object.
        if (toastDescriptionBean == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.beginObject();
            jsonWriter.name("weight");
            // The weight is a primitive int, so it is always written as a number and never as
            // null.
            jsonWriter.value(toastDescriptionBean.mFontWeight);
            jsonWriter.name("color");
            String fontColor = toastDescriptionBean.mFontColor;
            // A null string is written as an explicit JSON null, so the key stays present in the
            // output.
            if (fontColor != null) {
                TypeAdapters.STRING.write(jsonWriter, fontColor);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("text");
            String contentText = toastDescriptionBean.mContentText;
            if (contentText != null) {
                TypeAdapters.STRING.write(jsonWriter, contentText);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.endObject();
        }
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ToastDescriptionBean toastDescriptionBean = (ToastDescriptionBean)obj;
        String name = jsonReader2.nextName();
        // If a handler intercepts the name, this method does nothing more with it; with no
        // handler, every name goes through the switch.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader2)) {
            boolean unknownField = true;
            switch (name) {
                case "color":
                    // Gson's string adapter turns a JSON null into a null field, which matches
                    // what write emits for a null color.
                    toastDescriptionBean.mFontColor = TypeAdapters.STRING.read(jsonReader2);
                    unknownField = false;
                    break;
                case "weight":
                    // The current weight goes in as the second argument, which is the default
                    // Stag's int reader returns for a null token, so a JSON null keeps the
                    // existing weight.
                    toastDescriptionBean.mFontWeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, toastDescriptionBean.mFontWeight);
                    unknownField = false;
                    break;
                case "text":
                    toastDescriptionBean.mContentText = TypeAdapters.STRING.read(jsonReader2);
                    unknownField = false;
                    break;
                default:
                    unknownField = true;
            }
            // An unrecognised key still has its value consumed, either by the handler or by
            // skipValue. Without that, the reader would stay on the value and the next nextName
            // call would fail.
            if (unknownField) {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(name, jsonReader2);
                } else {
                    jsonReader2.skipValue();
                }
            }
        }
    }
}
