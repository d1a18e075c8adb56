/*
 * Converts RecoCommonAttrs to and from a JSON object with the keys prefetchPosFromBottom,
 * device_login_signal and ad_mix_rank_config. The constructor looks up Gson adapters for the two
 * nested config types once, and both write and parseToBean hand nested objects to them. Each
 * parseToBean call reads one name and its value into a model made by createModel, so a whole
 * object is filled by repeated calls.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class RecoCommonAttrs$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(RecoCommonAttrs.class);
  }

  public final TypeAdapter<RecoCommonAttrs.PersonalizedLoginConfig> personalizedLoginAdapter;

  public final TypeAdapter<RecoCommonAttrs.AdMixRankConfig> adMixRankAdapter;

  /**
   * The adapters come from the given Gson, so nested configs follow whatever adapters that Gson
   * has registered.
   */
  public RecoCommonAttrs$TypeAdapter(Gson gson) {
    this.personalizedLoginAdapter = gson.getAdapter(TypeToken.get(RecoCommonAttrs.PersonalizedLoginConfig.class));
    this.adMixRankAdapter = gson.getAdapter(TypeToken.get(RecoCommonAttrs.AdMixRankConfig.class));
  }

  @Override
  public Object createModel() {
    return new RecoCommonAttrs();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void write(JsonWriter writer, Object obj) throws IOException {
    RecoCommonAttrs model = (RecoCommonAttrs) obj;
    // A null model is written as JSON null, not as an empty object.
    if (model == null) {
      writer.nullValue();
      return;
    }
    // Start
    writer.beginObject();
    // prefetchPosFromBottom
    writer.name("prefetchPosFromBottom");
    // The int is always written, so an unset field still appears in the output as 0.
    writer.value(model.feedPrefetchFromBottomPos);
    // device_login_signal
    writer.name("device_login_signal");
    RecoCommonAttrs.PersonalizedLoginConfig personalizedLoginConfig = model.mPersonalizedLoginConfig;
    // A null config is written as an explicit null instead of leaving the key out, so the output
    // always has all three keys.
    if (personalizedLoginConfig != null) {
      personalizedLoginAdapter.write(writer, personalizedLoginConfig);
    } else {
      writer.nullValue();
    }
    // ad_mix_rank_config
    writer.name("ad_mix_rank_config");
    RecoCommonAttrs.AdMixRankConfig adMixRankConfig = model.mAdMixRankConfig;
    if (adMixRankConfig != null) {
      adMixRankAdapter.write(writer, adMixRankConfig);
    } else {
      writer.nullValue();
    }
    // End
    writer.endObject();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    RecoCommonAttrs model = (RecoCommonAttrs) obj;
     String key=reader.nextName();
    // If interceptField returns true, the handler has taken this field and the switch is skipped.
    if (handler == null || !handler.interceptField(key, reader)) {
      // A failure while reading one of these fields is swallowed and leaves the field unchanged.
      switch (key) {
        case "prefetchPosFromBottom": {
          try {
            model.feedPrefetchFromBottomPos=KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.feedPrefetchFromBottomPos);
            // On success, break leaves the switch; the return below the try is reached only after
            // an exception.
            break;
          } catch (Throwable e) {
            e.getLocalizedMessage();
            // Skipping the value moves the reader past the bad value to the next name.
            reader.skipValue();
          }
        }
        return;
        case "device_login_signal": {
          try {
            model.mPersonalizedLoginConfig=personalizedLoginAdapter.read(reader);
            break;
          } catch (Throwable e) {
            e.getLocalizedMessage();
          }
        }
        return;
        case "ad_mix_rank_config": {
          try {
            model.mAdMixRankConfig=adMixRankAdapter.read(reader);
            break;
          } catch (Throwable e) {
            e.getLocalizedMessage();
          }
        }
        return;
        default: {
          // Unknown keys go to the handler when there is one; otherwise their values are skipped,
          // so an unrecognised key with any value is dropped.
          if (handler != null) {
            handler.handleUnknownField(key, reader);
          } else {
            reader.skipValue();
          }
        }
      }
    }
  }
}
