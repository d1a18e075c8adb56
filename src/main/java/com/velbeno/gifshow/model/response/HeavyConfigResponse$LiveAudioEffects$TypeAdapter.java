/*
 * Maps the live audio effects holder to a JSON object whose single key, mAudioEffects, carries an
 * array of AudioEffect values. Each element is handled by the adapter Gson supplies for
 * AudioEffect, which is fetched once in the constructor. The array itself goes through a stag
 * ArrayTypeAdapter, built around that element adapter on each write or read.
 */
package com.velbeno.gifshow.model.response;

import android.media.audiofx.AudioEffect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.response.HeavyConfigResponse.LiveAudioEffects;

import java.io.IOException;

public final class HeavyConfigResponse$LiveAudioEffects$TypeAdapter extends StagTypeAdapter<LiveAudioEffects> {
  public static final TypeToken<LiveAudioEffects> typeToken = TypeToken.get(LiveAudioEffects.class);

  /**
   * Element adapter shared by write and parseToBean. It comes from the Gson passed in, so the
   * element format follows that Gson's registrations.
   */
  public final TypeAdapter<AudioEffect> effectAdapter;

  @Override
  public LiveAudioEffects createModel() {
    return new LiveAudioEffects();
  }

  public HeavyConfigResponse$LiveAudioEffects$TypeAdapter(Gson gson) {
    effectAdapter = gson.getAdapter(TypeToken.get(AudioEffect.class));
  }

  @Override
  public void write(JsonWriter out, LiveAudioEffects model) throws IOException {
    if (model == null) {
      out.nullValue();
      return;
    }

    out.beginObject();
    out.name("mAudioEffects");
    // The JSON key is mAudioEffects while the Java field is effects. Both methods use the same
    // key, so written output reads back.
    AudioEffect[] mAudioEffects = model.effects;
    if (mAudioEffects != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<AudioEffect>(effectAdapter, new AudioEffectArrayCreator(this))
          .write(out, mAudioEffects);
    }
    else {
      out.nullValue();
    }
    out.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, LiveAudioEffects model,
      StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    String fieldName = reader.nextName();
    if (handler == null || !handler.interceptField(fieldName, reader)) {
      switch (fieldName) {
        case "mAudioEffects":
          model.effects = new KnownTypeAdapters.ArrayTypeAdapter<AudioEffect>(effectAdapter, new AudioEffectArrayCreator(this)).read(reader);
          break;
        default:
          if (handler != null) {
            handler.handleUnknownField(fieldName, reader);
          }
          else {
            reader.skipValue();
          }
          break;
      }
    }
  }
}
