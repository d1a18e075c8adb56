/*
 * Converts a QPhotoEntity.SinglePicture to and from JSON: an int type, an array of CDN entries, a
 * music string and a float volume. The CDN entries are written and read by delegating each element
 * to the CDNInfo adapter that the constructor fetches from Gson. That adapter is wrapped in an
 * array adapter built on each call. parseToBean fills one property per call into the object from
 * createModel.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;
import java.io.IOException;

public final class QPhotoEntity$SinglePicture$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QPhotoEntity.SinglePicture> modelType = TypeToken.get(QPhotoEntity.SinglePicture.class);
    /**
     * Element adapter for cdnList. It is resolved once per instance from the Gson passed in, so
     * every write and read of the array reuses it.
     */
    public final TypeAdapter<QPhotoEntity.CDNInfo> cdnInfoAdapter;

    public QPhotoEntity$SinglePicture$TypeAdapter(Gson gson) {
        cdnInfoAdapter = gson.getAdapter(QPhotoEntity$CDNInfo$TypeAdapter.TYPE_TOKEN);
    }

    @Override
    public Object createModel() {
        return new QPhotoEntity.SinglePicture();
    }

    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        QPhotoEntity.SinglePicture singlePicture = (QPhotoEntity.SinglePicture) o;
        // A null picture becomes a bare JSON null, with no object around it.
        if (singlePicture == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            writer.name("type");
            writer.value(singlePicture.mType);
            writer.name("cdnList");
            if (singlePicture.mCdnList != null) {
                // The array adapter is created fresh on each write around cdnInfoAdapter; a null
                // array is written as a JSON null instead.
                new KnownTypeAdapters.ArrayTypeAdapter<>(cdnInfoAdapter, new SinglePictureCdnListFactory(this)).write(writer, singlePicture.mCdnList);
            } else {
                writer.nullValue();
            }

            writer.name("music");
            if (singlePicture.mMusic != null) {
                TypeAdapters.STRING.write(writer, singlePicture.mMusic);
            } else {
                writer.nullValue();
            }

            writer.name("volume");
            // Volume is a floating-point number, and Gson's writer throws on NaN or infinite
            // values unless it is lenient.
            writer.value(singlePicture.mVolume);

            writer.endObject();
        }
    }

    @Override
    public void parseToBean(JsonReader reader, Object o, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QPhotoEntity.SinglePicture singlePicture = (QPhotoEntity.SinglePicture) o;
        String fieldName = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            Objects.requireNonNull(fieldName);
            switch (fieldName) {
                case "cdnList":
                    // The array adapter's read returns an Object, so the result is cast back to
                    // CDNInfo[] before it is stored. It replaces any earlier array.
                    singlePicture.mCdnList = (QPhotoEntity.CDNInfo[]) new KnownTypeAdapters.ArrayTypeAdapter<>(cdnInfoAdapter, new SinglePictureCdnListReader(this)).read(reader);
                    break;
                case "volume":
                    singlePicture.mVolume = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, singlePicture.mVolume);
                    break;
                case "music":
                    singlePicture.mMusic = TypeAdapters.STRING.read(reader);
                    break;
                case "type":
                    singlePicture.mType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, singlePicture.mType);
                    break;
                // Any other key goes to the handler when there is one; otherwise its value is
                // skipped so the reader stays positioned for the next name.
                default:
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
