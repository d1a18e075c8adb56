/*
 * Serializes ColdStartFTCommonConfig.PhotoBindingDetail, a boolean flag plus a URL string, and
 * parses it back one key per parseToBean call. No other adapters are needed, so the constructor
 * takes nothing from Gson. The flag goes through BooleanAdapter.readBoolean when read and straight
 * to JsonWriter.value when written. The public token below lets the OverseasCommerce adapter
 * request an adapter for this type.
 */
package com.velbeno.gifshow.config.consumer;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.util7.BooleanAdapter;

public final class ColdStartFTCommonConfig$PhotoBindingDetail$TypeAdapter extends StagTypeAdapter {
    /**
     * Public so ColdStartFTCommonConfig$OverseasCommerce$TypeAdapter can pass it to
     * gson.getAdapter; it is built once when this class initializes.
     */
    public static final TypeToken<ColdStartFTCommonConfig.PhotoBindingDetail> photoBindingDetailTypeToken = TypeToken.get(ColdStartFTCommonConfig.PhotoBindingDetail.class);

    @Override
    public java.lang.Object createModel() {
        return new ColdStartFTCommonConfig.PhotoBindingDetail();
    }

    /**
     * Empty because the URL uses TypeAdapters.STRING and the flag uses BooleanAdapter, neither of
     * which is taken from gson.
     */
    public ColdStartFTCommonConfig$PhotoBindingDetail$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter out, java.lang.Object value) throws IOException {
        ColdStartFTCommonConfig.PhotoBindingDetail src = (ColdStartFTCommonConfig.PhotoBindingDetail) value;
        if (src == null) {
            out.nullValue();
            return;
        }

        out.beginObject();
        out.name("enablePhotoBinding");
        // Written with no null branch, unlike commodityListUrl below.
        out.value(src.mEnablePhotoBinding);

        out.name("commodityListUrl");
        java.lang.String finalCommodityListUrl = src.mCommodityListUrl;
        if (finalCommodityListUrl != null) {
            TypeAdapters.STRING.write(out, finalCommodityListUrl);
        } else {
            out.nullValue();
        }

        out.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, java.lang.Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartFTCommonConfig.PhotoBindingDetail model = (ColdStartFTCommonConfig.PhotoBindingDetail) value;
        java.lang.String name = jsonReader.nextName();
        if (unknownFieldHandler != null) {
            if (unknownFieldHandler.interceptField(name, jsonReader)) {
                return;
            }
        }

        switch (name) {
            case "enablePhotoBinding": {
                try {
                    // readBoolean receives the field's current value as its second argument, and
                    // its result replaces the field.
                    model.mEnablePhotoBinding = BooleanAdapter.readBoolean(jsonReader, model.mEnablePhotoBinding);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "commodityListUrl": {
                try {
                    model.mCommodityListUrl = TypeAdapters.STRING.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            default: {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(name, jsonReader);
                } else {
                    // Without a handler, skipValue consumes the value of any unlisted name so the
                    // reader reaches the next one.
                    jsonReader.skipValue();
                }
                break;
            }
        }
    }
}
