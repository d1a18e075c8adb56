/*
 * Serializes the top-level ResourceVersionConfig: a list of URL-prefix strings, nine plain string
 * resources, a LikeEffectConfig under commentLikeConf and a MagicPreloadModel under
 * kwaiPreloadModels. The constructor gets the two nested adapters from Gson using the TYPE_TOKEN
 * constants of ConfigResponse$LikeEffectConfig$TypeAdapter and
 * ConfigResponse$MagicPreloadModel$TypeAdapter. The MagicPreloadModel adapter reaches
 * PreloadNetworkConfig the same way, so one Gson call fans out through four adapters. write emits
 * every key in a fixed order with null for missing values, and parseToBean maps one JSON name to
 * one field per call.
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
public final class ConfigResponse$TypeAdapter extends StagTypeAdapter {

  /**
   * Only the prefixes key uses this list adapter. It is built from fixed parts at initialization
   * and needs nothing from Gson.
   */
  public final TypeAdapter<List<String>> stringListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());

  /**
   * Set once in the constructor and used for commentLikeConf in both directions.
   */
  public final TypeAdapter<ResourceVersionConfig.LikeEffectConfig> likeEffectConfigAdapter;

  /**
   * Set once in the constructor and used for kwaiPreloadModels in both directions.
   */
  public final TypeAdapter<ResourceVersionConfig.MagicPreloadModel> magicPreloadModelAdapter;

  static {
    TypeToken.get(ResourceVersionConfig.class);
  }

  @Override
  public Object createModel() {
    return new ResourceVersionConfig();
  }

  public ConfigResponse$TypeAdapter(Gson gson) {
    // Goes through gson.getAdapter instead of constructing the nested adapter, so the adapter Gson
    // resolves and caches for LikeEffectConfig is the one used.
    this.likeEffectConfigAdapter = gson.getAdapter(ConfigResponse$LikeEffectConfig$TypeAdapter.TYPE_TOKEN);
    this.magicPreloadModelAdapter = gson.getAdapter(ConfigResponse$MagicPreloadModel$TypeAdapter.TYPE_TOKEN);
  }

  @Override
  public void write(JsonWriter jsonWriter, Object object) throws IOException {
    ResourceVersionConfig model = (ResourceVersionConfig) object;
    if(model == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // The order of these name calls is the order of keys in the output, from prefixes first to
    // kwaiPreloadModels last.
    jsonWriter.name("prefixes");
    List<String> mUrlPrefixes = model.mUrlPrefixes;
    if(mUrlPrefixes != null) {
      stringListAdapter.write(jsonWriter, mUrlPrefixes);
    } else {
      jsonWriter.nullValue();
    }
    // JSON names do not all match field names: default_resource_v2 fills mDefaultResource and
    // commentLikeConf fills mLikeEffectConfig. Any rename must therefore change both write and the
    // matching case in parseToBean.
    jsonWriter.name("default_resource_v2");
    String mDefaultResource = model.mDefaultResource;
    if(mDefaultResource != null) {
      TypeAdapters.STRING.write(jsonWriter, mDefaultResource);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("default_resource_v3");
    String mDefaultResourceV3 = model.mDefaultResourceV3;
    if(mDefaultResourceV3 != null) {
      TypeAdapters.STRING.write(jsonWriter, mDefaultResourceV3);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("kwai_emoji_resource_addition");
    String mKwaiEmojiResource = model.mKwaiEmojiResource;
    if(mKwaiEmojiResource != null) {
      TypeAdapters.STRING.write(jsonWriter, mKwaiEmojiResource);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("amazing_comment_resource");
    String mAmazingCommentResource = model.mAmazingCommentResource;
    if(mAmazingCommentResource != null) {
      TypeAdapters.STRING.write(jsonWriter, mAmazingCommentResource);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("vote_comment_resource");
    String mVoteCommentResource = model.mVoteCommentResource;
    if(mVoteCommentResource != null) {
      TypeAdapters.STRING.write(jsonWriter, mVoteCommentResource);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("model_matting_v1");
    String mModelMatting = model.mModelMatting;
    if(mModelMatting != null) {
      TypeAdapters.STRING.write(jsonWriter, mModelMatting);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("voice_detect_mode_v1");
    String mVoiceDetect = model.mVoiceDetect;
    if(mVoiceDetect != null) {
      TypeAdapters.STRING.write(jsonWriter, mVoiceDetect);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("voice_denoise_mode");
    String mVoiceDenoiseMode = model.mVoiceDenoiseMode;
    if(mVoiceDenoiseMode != null) {
      TypeAdapters.STRING.write(jsonWriter, mVoiceDenoiseMode);
    } else {
      jsonWriter.nullValue();
    }
    // The comment-effects setting is kept as a raw string, and its content is not parsed here.
    jsonWriter.name("commentEffectsConfig");
    String mCommentEffectConfig = model.mCommentEffectConfig;
    if(mCommentEffectConfig != null) {
      TypeAdapters.STRING.write(jsonWriter, mCommentEffectConfig);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("commentLikeConf");
    ResourceVersionConfig.LikeEffectConfig mLikeEffectConfig = model.mLikeEffectConfig;
    if(mLikeEffectConfig != null) {
      // The delegate writes the whole nested object, including the null handling of its own inner
      // fields.
      likeEffectConfigAdapter.write(jsonWriter, mLikeEffectConfig);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("kwaiPreloadModels");
    ResourceVersionConfig.MagicPreloadModel mMagicPreloadModel = model.mMagicPreloadModel;
    if(mMagicPreloadModel != null) {
      magicPreloadModelAdapter.write(jsonWriter, mMagicPreloadModel);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.endObject();
  }

  @Override
  public void parseToBean(JsonReader jsonReader, Object modelObject,
      StagTypeAdapter.UnknownFieldHandler customParser) throws IOException {
    ResourceVersionConfig model = (ResourceVersionConfig) modelObject;
    String fieldName = jsonReader.nextName();
    // An intercepting handler sees even known names such as prefixes before the switch, and a true
    // result leaves the model untouched.
    if (customParser != null && customParser.interceptField(fieldName,
        jsonReader)) {
      return;
    }
    switch (fieldName) {
      case "prefixes": {
        // A repeated key replaces the earlier list instead of merging with it.
        model.mUrlPrefixes = stringListAdapter.read(jsonReader);
        break;
      }
      case "default_resource_v2": {
        // STRING stores a JSON null as a null field, which a later write turns back into an
        // explicit null.
        model.mDefaultResource = TypeAdapters.STRING.read(jsonReader);
        break;
      }
      case "default_resource_v3": {
        model.mDefaultResourceV3 = TypeAdapters.STRING.read(jsonReader);
        break;
      }
      case "kwai_emoji_resource_addition": {
        model.mKwaiEmojiResource = TypeAdapters.STRING.read(jsonReader);
        break;
      }
      case "amazing_comment_resource": {
        model.mAmazingCommentResource = TypeAdapters.STRING.read(jsonReader);
        break;
      }
      case "vote_comment_resource": {
        model.mVoteCommentResource = TypeAdapters.STRING.read(jsonReader);
        break;
      }
      case "model_matting_v1": {
        model.mModelMatting = TypeAdapters.STRING.read(jsonReader);
        break;
      }
      case "voice_detect_mode_v1": {
        model.mVoiceDetect = TypeAdapters.STRING.read(jsonReader);
        break;
      }
      case "voice_denoise_mode": {
        model.mVoiceDenoiseMode = TypeAdapters.STRING.read(jsonReader);
        break;
      }
      case "commentEffectsConfig": {
        model.mCommentEffectConfig = TypeAdapters.STRING.read(jsonReader);
        break;
      }
      case "commentLikeConf": {
        model.mLikeEffectConfig = likeEffectConfigAdapter.read(jsonReader);
        break;
      }
      case "kwaiPreloadModels": {
        // The delegate reads the nested object in full, so after this case the reader sits at the
        // next name of this object.
        model.mMagicPreloadModel = magicPreloadModelAdapter.read(jsonReader);
        break;
      }
      // Skipping unknown names keeps the known fields readable when the input carries extra keys.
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
