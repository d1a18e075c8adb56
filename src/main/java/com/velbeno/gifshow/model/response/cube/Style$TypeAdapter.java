/*
 * Converts a tab's Style, one float and six strings, to and from JSON. It needs no nested
 * adapters, so the Gson passed in is ignored. write emits all seven keys in a fixed order, and
 * parseToBean stores one key per call into an existing instance. The node adapter depends on it,
 * since a tab node without a style fails to read or write.
 */
package com.velbeno.gifshow.model.response.cube;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.tabconfig.Style;

public final class Style$TypeAdapter extends StagTypeAdapter {
    /**
     * Public token through which the node adapter obtains this adapter from Gson.
     */
    public static final TypeToken<Style> styleTypeToken = TypeToken.get(Style.class);

    @Override
    public Object createModel() {
        return new Style();
    }

    public Style$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Style style = (Style) obj;
        if (style == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("coverFinalAlpha");
        // coverFinalAlpha is written straight as a number. JsonWriter rejects NaN and infinite
        // values unless it is lenient, so such a float fails here with an
        // IllegalArgumentException.
        jsonWriter.value(style.mCoverFinalAlpha);
        // Each of the six string keys below writes JSON null when its field is unset, and
        // JsonWriter drops that key when serializeNulls is off. Example: a style with only
        // bottomColorTheme "dark" and alpha 1.0 gives
        // {"coverFinalAlpha":1.0,"bottomColorTheme":"dark"} in that case.
        jsonWriter.name("navLottieWhiteRes");
        String navLottieWhiteRes = style.mNavLottieWhiteRes;
        if (navLottieWhiteRes != null) {
            TypeAdapters.STRING.write(jsonWriter, navLottieWhiteRes);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("navLottieBlackRes");
        String navLottieBlackRes = style.mNavLottieBlackRes;
        if (navLottieBlackRes != null) {
            TypeAdapters.STRING.write(jsonWriter, navLottieBlackRes);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("navIconWhiteRes");
        String navIconWhiteRes = style.mNavIconWhiteRes;
        if (navIconWhiteRes != null) {
            TypeAdapters.STRING.write(jsonWriter, navIconWhiteRes);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("navIconBlackRes");
        String navIconBlackRes = style.mNavIconBlackRes;
        if (navIconBlackRes != null) {
            TypeAdapters.STRING.write(jsonWriter, navIconBlackRes);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("navIconSelectedRes");
        String navIconSelectedRes = style.mNavIconSelectedRes;
        if (navIconSelectedRes != null) {
            TypeAdapters.STRING.write(jsonWriter, navIconSelectedRes);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("bottomColorTheme");
        String bottomColorTheme = style.mBottomColorTheme;
        if (bottomColorTheme != null) {
            TypeAdapters.STRING.write(jsonWriter, bottomColorTheme);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        Style style = (Style) obj;
        String fieldName = jsonReader.nextName();
        // An intercepted name is left to the handler, value included. Otherwise keys match in any
        // order, and unknown ones are passed on or skipped to keep the reader on the next name.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            switch (fieldName) {
                case "coverFinalAlpha":
                    // Only coverFinalAlpha goes through a primitive reader. The string keys use
                    // Gson's string adapter, which stores null for a JSON null.
                    style.mCoverFinalAlpha = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, style.mCoverFinalAlpha);
                    break;
                case "navIconWhiteRes":
                    style.mNavIconWhiteRes = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "navIconSelectedRes":
                    style.mNavIconSelectedRes = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "navLottieWhiteRes":
                    style.mNavLottieWhiteRes = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "bottomColorTheme":
                    style.mBottomColorTheme = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "navIconBlackRes":
                    style.mNavIconBlackRes = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "navLottieBlackRes":
                    style.mNavLottieBlackRes = TypeAdapters.STRING.read(jsonReader);
                    break;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
