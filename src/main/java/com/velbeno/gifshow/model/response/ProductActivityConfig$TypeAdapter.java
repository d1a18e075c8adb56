/*
 * Converts the top-level ProductActivityConfig response to and from JSON. The constructor asks
 * Gson once for an adapter for each nested object type, nine in all, and keeps them in final
 * fields. parseToBean maps one JSON name per call onto the model: it hands objects to those
 * adapters, reads the three ints and the boolean directly, and keeps extInfo as a raw JSON tree.
 * write emits all fourteen keys and passes null nested objects to the writer as null values.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.util7.BooleanAdapter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.ShootActivityConfig;
import com.velbeno.gifshow.model.ShootActivityConfig$TypeAdapter;
import com.velbeno.gifshow.model.dialog.DialogModel;
import com.velbeno.gifshow.model.dialog.DialogModel$TypeAdapter;
import com.velbeno.gifshow.model.eoy.data.EoyDataResponse;
import app.response.GuideBubbleConfig;

public final class ProductActivityConfig$TypeAdapter extends StagTypeAdapter {
    /**
     * The constructor resolves this adapter through CameraIconGuide$TypeAdapter.TYPE_TOKEN; for
     * the assignment to compile, that token must be a TypeToken of GuideBubbleConfig.
     */
    public final TypeAdapter<GuideBubbleConfig> guideBubbleAdapter;
    public final TypeAdapter<ProductActivityConfig.ProductEntryConfig> entryConfigAdapter;
    public final TypeAdapter<ProductActivityConfig.ProductAlwaysStayConfig> alwaysStayConfigAdapter;
    public final TypeAdapter<ShootActivityConfig> shootActivityConfigAdapter;

    /**
     * Used for the shootPageAlert key, whose name differs from the dialogModel field it fills.
     */
    public final TypeAdapter<DialogModel> dialogModelAdapter;
    public final TypeAdapter<ProductActivityConfig.MagicFaceHotUpdate> magicFaceHotUpdateAdapter;

    public final TypeAdapter<ProductActivityConfig.PhotoMovieConfig> photoMovieConfigAdapter;
    public final TypeAdapter<ProductActivityConfig.ShootChainBubbleGuide> shootChainBubbleGuideAdapter;
    public final TypeAdapter<EoyDataResponse> eoyDataResponseAdapter;

    static {
        // 类加载时解析模型的 TypeToken
        TypeToken.get(ProductActivityConfig.class);
    }

    public ProductActivityConfig$TypeAdapter(Gson gson) {
        // A token for EoyDataResponse is built from its class here, and Gson returns whatever
        // adapter it has for that type.
        TypeToken<EoyDataResponse> eoyToken = TypeToken.get(EoyDataResponse.class);
        // Every getAdapter call runs once per adapter instance, so parsing does no further
        // lookups.
        this.guideBubbleAdapter = gson.getAdapter(CameraIconGuide$TypeAdapter.TYPE_TOKEN);
        this.entryConfigAdapter = gson.getAdapter(ProductActivityConfig$ProductEntryConfig$TypeAdapter.typeToken);
        this.alwaysStayConfigAdapter = gson.getAdapter(ProductActivityConfig$ProductAlwaysStayConfig$TypeAdapter.typeToken);
        this.shootActivityConfigAdapter = gson.getAdapter(ShootActivityConfig$TypeAdapter.typeToken);
        this.dialogModelAdapter = gson.getAdapter(DialogModel$TypeAdapter.typeToken);
        this.magicFaceHotUpdateAdapter = gson.getAdapter(ProductActivityConfig$MagicFaceHotUpdate$TypeAdapter.typeToken);
        this.photoMovieConfigAdapter = gson.getAdapter(ProductActivityConfig$PhotoMovieConfig$TypeAdapter.typeToken);
        this.shootChainBubbleGuideAdapter = gson.getAdapter(ProductActivityConfig$ShootChainBubbleGuide$TypeAdapter.typeToken);
        this.eoyDataResponseAdapter = gson.getAdapter(eoyToken);
    }

    @Override
    public Object createModel() {
        return new ProductActivityConfig();
    }

    @Override
    public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        ProductActivityConfig configResponse = (ProductActivityConfig) model;
        String fieldName = reader.nextName();
        // The early return leaves the value to the handler once it claims the name; any name it
        // does not claim falls through to the switch.
        if (handler != null && handler.interceptField(fieldName, reader)) {
            return;
        }

        // Several JSON keys differ from their field names, and each pairing matches the
        // @SerializedName value on the model, so both places must change together.
        switch (fieldName) {
            case "fewDayImportPhotoCount":
                // The current value is the fallback, so a response without this key keeps the
                // model's -1.
                configResponse.fewDayImportPhotoCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, configResponse.fewDayImportPhotoCount);
                break;
            case "shootChainBubbleGuide":
                configResponse.shootChainBubbleGuide = this.shootChainBubbleGuideAdapter.read(reader);
                break;
            case "shootPageAlert":
                configResponse.dialogModel = this.dialogModelAdapter.read(reader);
                break;
            case "eoy2023":
                configResponse.eoyDataResponse = this.eoyDataResponseAdapter.read(reader);
                break;
            case "residentCameraIcon":
                configResponse.alwaysStayConfig = this.alwaysStayConfigAdapter.read(reader);
                break;
            case "extInfo":
                // Kept as a generic JsonElement, so any JSON shape is accepted here, unlike the
                // string-only extInfo inside ProductEntryConfig.
                configResponse.extInfo = KnownTypeAdapters.JSON_ELEMENT.read(reader);
                break;
            case "cameraBubbleGuide":
                configResponse.cameraGuideBubble = this.guideBubbleAdapter.read(reader);
                break;
            case "photoMovie":
                configResponse.photoMovieConfig = this.photoMovieConfigAdapter.read(reader);
                break;
            case "shootActivityWidget":
                configResponse.activityConfig = this.shootActivityConfigAdapter.read(reader);
                break;
            case "galleryUnitTimeMs":
                // galleryUnitTimeMs has no initializer, so a response without it reads as 0.
                configResponse.galleryUnitTimeMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, configResponse.galleryUnitTimeMs);
                break;
            case "cameraIconActivity":
                configResponse.entryConfig = this.entryConfigAdapter.read(reader);
                break;
            case "fewDayPhotoCount":
                configResponse.fewDayPhotoCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, configResponse.fewDayPhotoCount);
                break;
            case "magicEntrance":
                configResponse.magicFaceHotUpdate = this.magicFaceHotUpdateAdapter.read(reader);
                break;
            case "enableUploadHD":
                // The fallback is the current flag, false on a fresh model.
                configResponse.enableUploadHD = BooleanAdapter.readBoolean(reader, configResponse.enableUploadHD);
                break;
            default:
                if (handler != null) {
                    handler.handleUnknownField(fieldName, reader);
                    break;
                }
                // Skipping an unknown value, including nested structures, leaves the reader on the
                // next name.
                reader.skipValue();
                break;
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        ProductActivityConfig configResponse = (ProductActivityConfig) value;
        if (configResponse == null) {
            writer.nullValue();
        } else {
            // Each nested object is written by the same adapter field that reads it, while the key
            // order differs from the read cases.
            writer.beginObject();
            writer.name("cameraBubbleGuide");
            if (configResponse.cameraGuideBubble != null) {
                this.guideBubbleAdapter.write(writer, configResponse.cameraGuideBubble);
            } else {
                writer.nullValue();
            }

            writer.name("cameraIconActivity");
            if (configResponse.entryConfig != null) {
                this.entryConfigAdapter.write(writer, configResponse.entryConfig);
            } else {
                writer.nullValue();
            }

            writer.name("residentCameraIcon");
            if (configResponse.alwaysStayConfig != null) {
                this.alwaysStayConfigAdapter.write(writer, configResponse.alwaysStayConfig);
            } else {
                writer.nullValue();
            }

            writer.name("shootActivityWidget");
            if (configResponse.activityConfig != null) {
                this.shootActivityConfigAdapter.write(writer, configResponse.activityConfig);
            } else {
                writer.nullValue();
            }

            writer.name("shootPageAlert");
            if (configResponse.dialogModel != null) {
                this.dialogModelAdapter.write(writer, configResponse.dialogModel);
            } else {
                writer.nullValue();
            }

            writer.name("magicEntrance");
            if (configResponse.magicFaceHotUpdate != null) {
                this.magicFaceHotUpdateAdapter.write(writer, configResponse.magicFaceHotUpdate);
            } else {
                writer.nullValue();
            }

            writer.name("fewDayPhotoCount");
            // These ints are always written, so counts that were never sent still appear as -1 and
            // galleryUnitTimeMs as 0.
            writer.value(configResponse.fewDayPhotoCount);
            writer.name("fewDayImportPhotoCount");
            writer.value(configResponse.fewDayImportPhotoCount);
            writer.name("galleryUnitTimeMs");
            writer.value(configResponse.galleryUnitTimeMs);
            writer.name("photoMovie");
            if (configResponse.photoMovieConfig != null) {
                this.photoMovieConfigAdapter.write(writer, configResponse.photoMovieConfig);
            } else {
                writer.nullValue();
            }

            writer.name("enableUploadHD");
            // The boolean is always written, as false when it was never sent.
            writer.value(configResponse.enableUploadHD);
            writer.name("shootChainBubbleGuide");
            if (configResponse.shootChainBubbleGuide != null) {
                this.shootChainBubbleGuideAdapter.write(writer, configResponse.shootChainBubbleGuide);
            } else {
                writer.nullValue();
            }

            writer.name("extInfo");
            // The stored tree is written back unchanged through the same JSON_ELEMENT adapter that
            // read it.
            if (configResponse.extInfo != null) {
                KnownTypeAdapters.JSON_ELEMENT.write(writer, configResponse.extInfo);
            } else {
                writer.nullValue();
            }

            writer.name("eoy2023");
            // A null EoyDataResponse is handed to the writer as a null value, as is every other
            // null nested object here.
            if (configResponse.eoyDataResponse != null) {
                this.eoyDataResponseAdapter.write(writer, configResponse.eoyDataResponse);
            } else {
                writer.nullValue();
            }

            writer.endObject();
        }
    }
}
