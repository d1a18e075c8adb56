/*
 * Serializes ColdStartFTCommonConfig.OverseasCommerce, an object holding a single
 * photoBindingDetail member, and fills it back in from JSON. The constructor gets the member's
 * adapter from Gson using the public token declared on the PhotoBindingDetail adapter, and both
 * write and parseToBean go through that one adapter. This adapter's own public token is used in
 * turn by the ColdStartFTCommonConfig adapter, linking the three into one nested chain.
 */
package com.velbeno.gifshow.config.consumer;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ColdStartFTCommonConfig$OverseasCommerce$TypeAdapter extends StagTypeAdapter {
    /**
     * Created once at class initialization, and public so the enclosing ColdStartFTCommonConfig
     * adapter can request an adapter for this nested type with the same token.
     */
    public static final TypeToken<ColdStartFTCommonConfig.OverseasCommerce> overseasCommerceTypeToken = TypeToken.get(ColdStartFTCommonConfig.OverseasCommerce.class);

    @Override
    public java.lang.Object createModel() {
        return new ColdStartFTCommonConfig.OverseasCommerce();
    }

    public final TypeAdapter<ColdStartFTCommonConfig.PhotoBindingDetail> photoBindingDetailAdapter;

    public ColdStartFTCommonConfig$OverseasCommerce$TypeAdapter(Gson gson) {
        // Gson returns whatever adapter it resolves for PhotoBindingDetail, and the nested object
        // is then read and written through it, for example
        // {"photoBindingDetail":{"enablePhotoBinding":true,"commodityListUrl":"u"}}.
        photoBindingDetailAdapter = gson.getAdapter(ColdStartFTCommonConfig$PhotoBindingDetail$TypeAdapter.photoBindingDetailTypeToken);
    }

    @Override
    public void write(JsonWriter out, java.lang.Object value) throws IOException {
        ColdStartFTCommonConfig.OverseasCommerce src = (ColdStartFTCommonConfig.OverseasCommerce) value;
        if (src == null) {
            out.nullValue();
            return;
        }

        // The single key is always named; a null detail is written through nullValue.
        out.beginObject();
        out.name("photoBindingDetail");
        ColdStartFTCommonConfig.PhotoBindingDetail finalDetail = src.mPhotoBindingDetail;
        if (finalDetail != null) {
            photoBindingDetailAdapter.write(out, finalDetail);
        } else {
            out.nullValue();
        }

        out.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, java.lang.Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartFTCommonConfig.OverseasCommerce model = (ColdStartFTCommonConfig.OverseasCommerce) value;
        java.lang.String name = jsonReader.nextName();
        if (unknownFieldHandler != null) {
            if (unknownFieldHandler.interceptField(name, jsonReader)) {
                return;
            }
        }

        switch (name) {
            case "photoBindingDetail": {
                // A Throwable from the nested read is caught and not rethrown, leaving
                // mPhotoBindingDetail at its prior value.
                try {
                    model.mPhotoBindingDetail = photoBindingDetailAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            default: {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(name, jsonReader);
                } else {
                    // Any other name is skipped together with its whole value when no handler is
                    // given, so the reader reaches the next name.
                    jsonReader.skipValue();
                }
                break;
            }
        }
    }
}
