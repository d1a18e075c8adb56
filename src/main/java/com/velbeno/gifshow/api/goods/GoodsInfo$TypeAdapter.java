/*
 * Converts a GoodsInfo to and from a JSON object, field by field. The write method emits all
 * fourteen keys in a fixed order, writing a null string or a null image-URL array as JSON null.
 * The parseToBean method reads one name and its value into a GoodsInfo that already exists, such
 * as one made by createModel. Unknown or intercepted names go to the optional unknown-field
 * handler.
 */
package com.velbeno.gifshow.api.goods;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import goods.FallbackStringArrayAdapter;
import goods.GoodsInfo;
import goods.StringArrayAdapter;

/**
 * Adapter for a goods item: its JSON keys are the @SerializedName values of GoodsInfo; the image
 * URLs are a string array.
 */
public final class GoodsInfo$TypeAdapter extends StagTypeAdapter<GoodsInfo> {

    /**
     * The Gson argument is not kept, because every field goes through the fixed adapters from
     * TypeAdapters and KnownTypeAdapters.
     */
    public GoodsInfo$TypeAdapter(Gson gson) {
    }

    @Override
    public GoodsInfo createModel() {
        return new GoodsInfo();
    }

    /**
     * Always writes the key first, so a null string still appears in the output, as "title": null
     * for example, instead of being left out.
     */
    private static void writeString(JsonWriter writer, String name, String value) throws IOException {
        writer.name(name);
        if (value != null) {
            TypeAdapters.STRING.write(writer, value);
        } else {
            writer.nullValue();
        }
    }

    @Override
    public void write(JsonWriter writer, GoodsInfo goods) throws IOException {
        // A null goods becomes a bare JSON null, not an empty object, and no keys are written.
        if (goods == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("activeStatus");
        // The active status and display flag are written directly, with no null branch, unlike the
        // string fields around them.
        writer.value(goods.mActiveStatus);
        writeString(writer, "currency", goods.mCurrency);
        writeString(writer, "description", goods.mDescription);
        writeString(writer, "detailUrl", goods.mDetailUrl);
        writer.name("display");
        writer.value(goods.mDisplay);
        writeString(writer, "displayItemPrice", goods.mDisplayItemPrice);
        writeString(writer, "displayMarketPrice", goods.mDisplayMarketPrice);
        writeString(writer, "imageUrl", goods.mImageUrl);
        writer.name("imageUrls");
        if (goods.mImageUrls != null) {
            // Each element goes through TypeAdapters.STRING. A new array adapter is built on every
            // write, with FallbackStringArrayAdapter as its second argument.
            new KnownTypeAdapters.ArrayTypeAdapter(TypeAdapters.STRING, new FallbackStringArrayAdapter(this)).write(writer, goods.mImageUrls);
        } else {
            writer.nullValue();
        }
        writeString(writer, "itemId", goods.mItemId);
        writeString(writer, "itemPrice", goods.mItemPrice);
        writeString(writer, "marketPrice", goods.mMarketPrice);
        writeString(writer, "title", goods.mTitle);
        writeString(writer, "type", goods.mType);
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, GoodsInfo goods, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        // Each call consumes exactly one name and its value. The caller must already be inside the
        // object and must call again for each remaining field.
        String name = reader.nextName();
        // When the handler claims the name, this method returns without reading the value, and the
        // switch below is skipped.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(name, reader)) {
            return;
        }
        switch (name) {
            case "activeStatus":
                goods.mActiveStatus = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, goods.mActiveStatus);
                break;
            case "currency":
                goods.mCurrency = TypeAdapters.STRING.read(reader);
                break;
            case "description":
                goods.mDescription = TypeAdapters.STRING.read(reader);
                break;
            case "detailUrl":
                goods.mDetailUrl = TypeAdapters.STRING.read(reader);
                break;
            case "display":
                goods.mDisplay = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(reader, goods.mDisplay);
                break;
            case "displayItemPrice":
                goods.mDisplayItemPrice = TypeAdapters.STRING.read(reader);
                break;
            case "displayMarketPrice":
                goods.mDisplayMarketPrice = TypeAdapters.STRING.read(reader);
                break;
            case "imageUrl":
                goods.mImageUrl = TypeAdapters.STRING.read(reader);
                break;
            case "imageUrls":
                // Reading pairs the array adapter with StringArrayAdapter, not the Fallback one
                // used in write, and casts the result to String[].
                goods.mImageUrls = (String[]) new KnownTypeAdapters.ArrayTypeAdapter(TypeAdapters.STRING, new StringArrayAdapter(this)).read(reader);
                break;
            case "itemId":
                goods.mItemId = TypeAdapters.STRING.read(reader);
                break;
            case "itemPrice":
                goods.mItemPrice = TypeAdapters.STRING.read(reader);
                break;
            case "marketPrice":
                goods.mMarketPrice = TypeAdapters.STRING.read(reader);
                break;
            case "title":
                goods.mTitle = TypeAdapters.STRING.read(reader);
                break;
            case "type":
                goods.mType = TypeAdapters.STRING.read(reader);
                break;
            // Without a handler the value is skipped, which leaves the reader on the next name or
            // on the end of the object.
            default:
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(name, reader);
                } else {
                    reader.skipValue();
                }
        }
    }
}
