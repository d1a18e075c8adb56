/*
 * Converts a ToastTitleBean to and from a JSON object with the keys weight, color and text. It
 * mirrors the description adapter, except that text maps to mTitleText. Each parseToBean call
 * reads one name and its value into the bean from createModel. write always emits all three keys,
 * using JSON null for missing strings.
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

import toastmodel.ToastTitleBean;

public final class ToastNodeTitle$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(ToastTitleBean.class);
    }

    @Override
    public Object createModel() {
        return new ToastTitleBean();
    }

    /**
     * The Gson instance is ignored; reading and writing rely on the shared string adapter and
     * Stag's int reader.
     */
    public ToastNodeTitle$TypeAdapter(Gson gson) {
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        ToastTitleBean toastTitleBean = (ToastTitleBean)obj;
        // A null title bean becomes JSON null, not an empty object.
        if (toastTitleBean == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.beginObject();
            jsonWriter.name("weight");
            // The primitive int weight is always emitted as a number.
            jsonWriter.value(toastTitleBean.mFontWeight);
            jsonWriter.name("color");
            String fontColor = toastTitleBean.mFontColor;
            // A missing color or title is still written as a key with a JSON null value.
            if (fontColor != null) {
                TypeAdapters.STRING.write(jsonWriter, fontColor);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("text");
            String titleText = toastTitleBean.mTitleText;
            if (titleText != null) {
                TypeAdapters.STRING.write(jsonWriter, titleText);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.endObject();
        }
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ToastTitleBean toastTitleBean = (ToastTitleBean)obj;
        String name = jsonReader2.nextName();
        // An intercepted name is left entirely to the handler; with no handler, every name goes
        // through the switch.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader2)) {
            boolean unknownField = true;
            switch (name) {
                case "color":
                    toastTitleBean.mFontColor = TypeAdapters.STRING.read(jsonReader2);
                    unknownField = false;
                    break;
                case "weight":
                    // The existing weight is passed as the fallback for a null token, so a JSON
                    // null does not reset it.
                    toastTitleBean.mFontWeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, toastTitleBean.mFontWeight);
                    unknownField = false;
                    break;
                case "text":
                    // The JSON key text fills mTitleText, and a JSON null yields null.
                    toastTitleBean.mTitleText = TypeAdapters.STRING.read(jsonReader2);
                    unknownField = false;
                    break;
                default:
                    unknownField = true;
            }
            // An unknown key's value must be consumed, by the handler or by skipValue, or the
            // reader stays on the value and the next name read fails.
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
