/*
 * Maps ResourceVersionConfig.PreloadNetworkConfig, which holds three lists of strings keyed wifi,
 * 4G and 2G. A single string-list adapter, built from Gson's STRING adapter, serves all three
 * lists for both reading and writing. write always emits the three keys in that order, with null
 * for a missing list. parseToBean handles one name/value pair per call on an existing model.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;

@SuppressWarnings("all")
public final class ConfigResponse$MagicPreloadModelConfig$TypeAdapter extends StagTypeAdapter {

  /**
   * Built at field initialization from fixed parts, so it needs nothing from the Gson instance and
   * the constructor stays empty.
   */
  public final TypeAdapter<List<String>> stringListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());

  public static final TypeToken<ResourceVersionConfig.PreloadNetworkConfig> TYPE_TOKEN =
      TypeToken.get(ResourceVersionConfig.PreloadNetworkConfig.class);

  @Override
  public Object createModel() {
    return new ResourceVersionConfig.PreloadNetworkConfig();
  }

  public ConfigResponse$MagicPreloadModelConfig$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter jsonWriter, Object object) throws IOException {
    ResourceVersionConfig.PreloadNetworkConfig model = (ResourceVersionConfig.PreloadNetworkConfig) object;
    if(model == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("wifi");
    List<String> mWifi = model.mWifi;
    if(mWifi != null) {
      stringListAdapter.write(jsonWriter, mWifi);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("4G");
    List<String> m4G = model.m4G;
    if(m4G != null) {
      stringListAdapter.write(jsonWriter, m4G);
    } else {
      jsonWriter.nullValue();
    }
    // The 2G key is stored in and read from mOther, so the JSON name and field name differ here.
    // Changing either side needs the matching change in parseToBean.
    jsonWriter.name("2G");
    List<String> mOther = model.mOther;
    if(mOther != null) {
      stringListAdapter.write(jsonWriter, mOther);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.endObject();
  }

  @Override
  public void parseToBean(JsonReader jsonReader, Object modelObject,
      StagTypeAdapter.UnknownFieldHandler customParser) throws IOException {
    ResourceVersionConfig.PreloadNetworkConfig model = (ResourceVersionConfig.PreloadNetworkConfig) modelObject;
    String fieldName = jsonReader.nextName();
    if (customParser != null && customParser.interceptField(fieldName,
        jsonReader)) {
      return;
    }
    switch (fieldName) {
      case "wifi": {
        // Each case assigns a freshly read list, replacing any earlier value from a duplicate key.
        model.mWifi = stringListAdapter.read(jsonReader);
        break;
      }
      case "4G": {
        model.m4G = stringListAdapter.read(jsonReader);
        break;
      }
      case "2G": {
        model.mOther = stringListAdapter.read(jsonReader);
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
