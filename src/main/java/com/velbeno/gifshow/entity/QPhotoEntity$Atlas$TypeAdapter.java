/*
 * Converts a QPhotoEntity.Atlas to and from JSON under the Stag adapter contract: createModel
 * supplies an empty instance, parseToBean fills it one JSON member per call, and write emits the
 * whole object. Nested CDN entries and cover sizes go through element adapters looked up from Gson
 * in the constructor. The string list and the music name use Gson's built-in string adapter. The
 * three array fields are written and read by Stag's array adapter wrapped around those element
 * adapters.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

/**
 * Type Adapter for {@link com.velbeno.gifshow.entity.QPhotoEntity.Atlas}.
 */
public final class QPhotoEntity$Atlas$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(QPhotoEntity.Atlas.class);
  }
  /**
   * Resolved once per adapter instance from the Gson given to the constructor, then reused for
   * every write and parse of cdnList elements; coverSizeAdapter does the same for the size array.
   */
  public final TypeAdapter<QPhotoEntity.CDNInfo> cdnInfoAdapter;
  public final TypeAdapter<QPhotoEntity.AtlasCoverSize> coverSizeAdapter;
  public QPhotoEntity$Atlas$TypeAdapter(Gson gson) {
    this.cdnInfoAdapter = gson.getAdapter(QPhotoEntity$CDNInfo$TypeAdapter.TYPE_TOKEN);
    this.coverSizeAdapter = gson.getAdapter(QPhotoEntity$AtlasCoverSize$TypeAdapter.TYPE_TOKEN);
  }

  @Override
  public Object createModel() {
    return new QPhotoEntity.Atlas();
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    QPhotoEntity.Atlas object = (QPhotoEntity.Atlas) model;
    // A null model becomes a JSON null rather than an empty object.
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("type");
    writer.value(object.mType);
    // Keys are emitted in this fixed order. Null arrays and strings are written as explicit JSON
    // nulls rather than left out, so the output always carries all six keys.
    writer.name("cdnList");
    if (object.mCdnList != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<QPhotoEntity.CDNInfo>(this.cdnInfoAdapter, new CdnListArrayFactory(this)).write(writer, object.mCdnList);
    } else {
      writer.nullValue();
    }
    writer.name("list");
    if (object.mList != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<String>(TypeAdapters.STRING, new StringListArrayFactory(this)).write(writer, object.mList);
    } else {
      writer.nullValue();
    }
    writer.name("size");
    if (object.mSize != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<QPhotoEntity.AtlasCoverSize>(this.coverSizeAdapter, new CoverSizeArrayFactory(this)).write(writer, object.mSize);
    } else {
      writer.nullValue();
    }
    writer.name("music");
    if (object.mMusic != null) {
      TypeAdapters.STRING.write(writer, object.mMusic);
    } else {
      writer.nullValue();
    }
    writer.name("volume");
    // mVolume goes through JsonWriter's floating-point overload, which throws for NaN or infinite
    // values unless the writer is lenient.
    writer.value(object.mVolume);
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object srcModel,
                              UnknownFieldHandler unknownFieldHandler) throws IOException {
    QPhotoEntity.Atlas model = (QPhotoEntity.Atlas) srcModel;
    // Each call consumes exactly one member name and its value, so it must be called once per
    // member while the reader is inside the object. Key order in the input does not matter, and a
    // repeated key overwrites the earlier value.
    final String name = reader.nextName();
    if (unknownFieldHandler != null) {
      // The handler may claim the member before the switch; when interceptField returns true, the
      // model is left untouched for this member.
      if (unknownFieldHandler.interceptField(name, reader)) {
        return;
      }
    }
    switch (name) {
      case "type": {
        // The current mType is passed in as the default for the primitive int read.
        model.mType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mType);
        break;
      }
      case "cdnList": {
        QPhotoEntity.CDNInfo[] object = new KnownTypeAdapters.ArrayTypeAdapter<QPhotoEntity.CDNInfo>(this.cdnInfoAdapter, new CdnListArrayReaderFactory(this)).read(reader);
        model.mCdnList = object;
        break;
      }
      case "list": {
        String[] object = new KnownTypeAdapters.ArrayTypeAdapter<String>(TypeAdapters.STRING, new StringListArrayReaderFactory(this)).read(reader);
        model.mList = object;
        break;
      }
      case "size": {
        QPhotoEntity.AtlasCoverSize[] object = new KnownTypeAdapters.ArrayTypeAdapter<QPhotoEntity.AtlasCoverSize>(this.coverSizeAdapter, new CoverSizeArrayReaderFactory(this)).read(reader);
        model.mSize = object;
        break;
      }
      case "music": {
        String object = TypeAdapters.STRING.read(reader);
        model.mMusic = object;
        break;
      }
      case "volume": {
        model.mVolume = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, model.mVolume);
        break;
      }
      // Unrecognised names must still have their value consumed, by the handler or by skipValue.
      // Otherwise the next nextName call would land on a value and throw.
      default: {
        if (unknownFieldHandler != null) {
          unknownFieldHandler.handleUnknownField(name, reader);
        } else {
          reader.skipValue();
        }
        break;
      }
    }
  }
}
