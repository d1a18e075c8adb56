/*
 * Serialises the data payload of a promotion-login response. Its fields are a list of running-lamp
 * entries, three strings, a platforms config and two channel backgrounds. The constructor fetches
 * adapters for the nested types from the Gson instance through the TYPE_TOKEN constants of the
 * sibling adapters, so nested objects are handled by whatever Gson supplies for those types. write
 * emits all seven keys in a fixed order, while parseToBean fills one field per call in any order.
 * TYPE_TOKEN lets the top-level response adapter request this type the same way.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.List;

public final class PromotionLoginResponse$Data$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<PromotionLoginResponse.PromotionLoginData> TYPE_TOKEN = TypeToken.get(PromotionLoginResponse.PromotionLoginData.class);

  public final TypeAdapter<PromotionLoginResponse.PromotionLoginPlatformsConfig> platformsConfigAdapter;

  /**
   * Serves both loginChannelBgNormal and loginChannelBgEnhanced, since the two keys hold the same
   * type.
   */
  public final TypeAdapter<PromotionLoginResponse.PromotionLoginChannelBg> channelBgAdapter;

  /**
   * Wraps the single-entry adapter obtained from Gson in a list adapter with a list instantiator,
   * so every element goes through the same running-lamp adapter.
   */
  public final TypeAdapter<List<PromotionLoginResponse.PromotionLoginRunningLamp>> runningLampAdapter;

  @Override public Object createModel() {
    return new PromotionLoginResponse.PromotionLoginData();
  }

  /**
   * All three nested adapters are fetched once here and reused for every later read and write.
   */
  public PromotionLoginResponse$Data$TypeAdapter(Gson gson) {
    this.runningLampAdapter = new KnownTypeAdapters.ListTypeAdapter<>(gson.getAdapter(PromotionLoginResponse$RunningLampConfig$TypeAdapter.TYPE_TOKEN), new KnownTypeAdapters.ListInstantiator<>());
    this.platformsConfigAdapter = gson.getAdapter(PromotionLoginResponse$PackedUpPlatformsConfig$TypeAdapter.TYPE_TOKEN);
    this.channelBgAdapter = gson.getAdapter(PromotionLoginResponse$LoginChannelBg$TypeAdapter.TYPE_TOKEN);
  }

  @Override public void write(JsonWriter writer, Object value) throws IOException {
    PromotionLoginResponse.PromotionLoginData model = (PromotionLoginResponse.PromotionLoginData)value;
    if (model == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("runningLampText");
    List<PromotionLoginResponse.PromotionLoginRunningLamp> runningLampText = model.runningLampText;
    if (runningLampText != null) {
      this.runningLampAdapter.write(writer, runningLampText);
    } else {
      writer.nullValue();
    }
    writer.name("title");
    String title = model.title;
    if (title != null) {
      TypeAdapters.STRING.write(writer, title);
    } else {
      writer.nullValue();
    }
    writer.name("title2");
    String title2 = model.title2;
    if (title2 != null) {
      TypeAdapters.STRING.write(writer, title2);
    } else {
      writer.nullValue();
    }
    writer.name("icon");
    String icon = model.icon;
    if (icon != null) {
      TypeAdapters.STRING.write(writer, icon);
    } else {
      writer.nullValue();
    }
    // The key packedUpLoginPlatformsConfig fills the field platformExpandAreaConfig. Because the
    // names differ, a rename must touch both write and parseToBean.
    writer.name("packedUpLoginPlatformsConfig");
    PromotionLoginResponse.PromotionLoginPlatformsConfig platformExpandAreaConfig = model.platformExpandAreaConfig;
    if (platformExpandAreaConfig != null) {
      this.platformsConfigAdapter.write(writer, platformExpandAreaConfig);
    } else {
      writer.nullValue();
    }
    writer.name("loginChannelBgNormal");
    PromotionLoginResponse.PromotionLoginChannelBg channelBgNormal = model.channelBgNormal;
    if (channelBgNormal != null) {
      this.channelBgAdapter.write(writer, channelBgNormal);
    } else {
      writer.nullValue();
    }
    writer.name("loginChannelBgEnhanced");
    PromotionLoginResponse.PromotionLoginChannelBg channelBgEnhanced = model.channelBgEnhanced;
    if (channelBgEnhanced != null) {
      this.channelBgAdapter.write(writer, channelBgEnhanced);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }

  /**
   * Follows the same contract as the other Stag adapters here: one name per call, the chosen
   * branch must consume the value, and a handler that intercepts the name stops all further
   * processing.
   */
  @Override public void parseToBean(JsonReader reader, Object value,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    PromotionLoginResponse.PromotionLoginData instance = (PromotionLoginResponse.PromotionLoginData)value;
    String fieldName = reader.nextName();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, reader)) {
      return;
    }
    switch (fieldName) {
      case "runningLampText": {
        instance.runningLampText = this.runningLampAdapter.read(reader);
        return;
      }
      case "title": {
        instance.title = TypeAdapters.STRING.read(reader);
        return;
      }
      case "title2": {
        instance.title2 = TypeAdapters.STRING.read(reader);
        return;
      }
      case "icon": {
        instance.icon = TypeAdapters.STRING.read(reader);
        return;
      }
      case "packedUpLoginPlatformsConfig": {
        instance.platformExpandAreaConfig = this.platformsConfigAdapter.read(reader);
        return;
      }
      case "loginChannelBgNormal": {
        // Both background keys are read through the one shared adapter, each into its own field.
        instance.channelBgNormal = this.channelBgAdapter.read(reader);
        return;
      }
      case "loginChannelBgEnhanced": {
        instance.channelBgEnhanced = this.channelBgAdapter.read(reader);
        return;
      }
      default:
    }
    // Keys not matched above fall through to the handler or are skipped whole.
    if (unknownFieldHandler != null) {
      unknownFieldHandler.handleUnknownField(fieldName, reader);
      return;
    }
    reader.skipValue();
  }
}
