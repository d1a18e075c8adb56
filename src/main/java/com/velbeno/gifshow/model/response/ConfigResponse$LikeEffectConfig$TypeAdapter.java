/*
 * Maps ResourceVersionConfig.LikeEffectConfig to JSON and back: a string under material_url, two
 * longs under begin_time and end_time, and an int under click_interval_time. The public TYPE_TOKEN
 * lets the parent config adapter fetch this adapter from Gson. write emits all four keys in a
 * fixed order. parseToBean fills one field of an existing model per call and passes unknown names
 * to the optional handler or skips their values.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

@SuppressWarnings("all")
public final class ConfigResponse$LikeEffectConfig$TypeAdapter extends StagTypeAdapter {

  /**
   * ConfigResponse$TypeAdapter uses this token to get the adapter for its commentLikeConf field.
   */
  public static final TypeToken<ResourceVersionConfig.LikeEffectConfig> TYPE_TOKEN =
      TypeToken.get(ResourceVersionConfig.LikeEffectConfig.class);

  @Override
  public Object createModel() {
    return new ResourceVersionConfig.LikeEffectConfig();
  }

  /**
   * Needs no nested adapters, because the string goes through Gson's built-in STRING adapter and
   * the numbers are written directly.
   */
  public ConfigResponse$LikeEffectConfig$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter jsonWriter, Object object) throws IOException {
    ResourceVersionConfig.LikeEffectConfig model = (ResourceVersionConfig.LikeEffectConfig) object;
    if(model == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("material_url");
    String mLikeResource = model.mLikeResource;
    // A null string becomes an explicit JSON null, so the key is still present.
    if(mLikeResource != null) {
      TypeAdapters.STRING.write(jsonWriter, mLikeResource);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("begin_time");
    // The three primitive fields are written as bare numbers with no null check, so begin_time,
    // end_time and click_interval_time always carry a number.
    jsonWriter.value(model.mEffectStartTime);
    jsonWriter.name("end_time");
    jsonWriter.value(model.mEffectEndTime);
    jsonWriter.name("click_interval_time");
    jsonWriter.value(model.mTimeGap);
    jsonWriter.endObject();
  }

  @Override
  public void parseToBean(JsonReader jsonReader, Object modelObject,
      StagTypeAdapter.UnknownFieldHandler customParser) throws IOException {
    ResourceVersionConfig.LikeEffectConfig model = (ResourceVersionConfig.LikeEffectConfig) modelObject;
    String fieldName = jsonReader.nextName();
    if (customParser != null && customParser.interceptField(fieldName,
        jsonReader)) {
      return;
    }
    switch (fieldName) {
      case "material_url": {
        // Gson's STRING adapter turns a JSON null into a null field and also accepts numbers and
        // booleans, storing them as text.
        model.mLikeResource = TypeAdapters.STRING.read(jsonReader);
        break;
      }
      case "begin_time": {
        model.mEffectStartTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, model.mEffectStartTime);
        break;
      }
      case "end_time": {
        model.mEffectEndTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, model.mEffectEndTime);
        break;
      }
      case "click_interval_time": {
        model.mTimeGap = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.mTimeGap);
        break;
      }
      default: {
        if (customParser != null) {
          customParser.handleUnknownField(fieldName,
              jsonReader);
        } else {
          jsonReader.skipValue();
        }
        break;
      }
    }
  }
}
