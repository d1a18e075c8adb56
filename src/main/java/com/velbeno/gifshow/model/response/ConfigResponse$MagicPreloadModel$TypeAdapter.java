/*
 * Maps ResourceVersionConfig.MagicPreloadModel, whose only content is a PreloadNetworkConfig under
 * the key config. The constructor fetches the nested adapter from Gson through the token that
 * ConfigResponse$MagicPreloadModelConfig$TypeAdapter publishes. write and parseToBean hand the
 * nested object to that adapter. The top-level config adapter in turn uses this class's own
 * TYPE_TOKEN for kwaiPreloadModels.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

@SuppressWarnings("all")
public final class ConfigResponse$MagicPreloadModel$TypeAdapter extends StagTypeAdapter {

  public final TypeAdapter<ResourceVersionConfig.PreloadNetworkConfig> configAdapter;

  public static final TypeToken<ResourceVersionConfig.MagicPreloadModel> TYPE_TOKEN =
      TypeToken.get(ResourceVersionConfig.MagicPreloadModel.class);

  @Override
  public Object createModel() {
    return new ResourceVersionConfig.MagicPreloadModel();
  }

  public ConfigResponse$MagicPreloadModel$TypeAdapter(Gson gson) {
    // Resolved through Gson rather than constructed directly, so whatever adapter Gson holds for
    // PreloadNetworkConfig handles the nested object.
    this.configAdapter = gson.getAdapter(ConfigResponse$MagicPreloadModelConfig$TypeAdapter.TYPE_TOKEN);
  }

  @Override
  public void write(JsonWriter jsonWriter, Object object) throws IOException {
    ResourceVersionConfig.MagicPreloadModel model = (ResourceVersionConfig.MagicPreloadModel) object;
    if(model == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("config");
    ResourceVersionConfig.PreloadNetworkConfig mMagicPreloadModelConfig = model.mMagicPreloadModelConfig;
    // A missing nested config is written as config: null rather than omitted.
    if(mMagicPreloadModelConfig != null) {
      configAdapter.write(jsonWriter, mMagicPreloadModelConfig);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.endObject();
  }

  @Override
  public void parseToBean(JsonReader jsonReader, Object modelObject,
      StagTypeAdapter.UnknownFieldHandler customParser) throws IOException {
    ResourceVersionConfig.MagicPreloadModel model = (ResourceVersionConfig.MagicPreloadModel) modelObject;
    // Reads one name per call. Since config is the only known key, every other name goes to the
    // handler or is skipped.
    String fieldName = jsonReader.nextName();
    if (customParser != null && customParser.interceptField(fieldName,
        jsonReader)) {
      return;
    }
    switch (fieldName) {
      case "config": {
        model.mMagicPreloadModelConfig = configAdapter.read(jsonReader);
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
