package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.List;

/**
 * Adapter for PromotionLoginData. Nested objects go through adapters fetched from Gson, so the
 * caching and registration in Gson apply to them.
 */
public final class PromotionLoginResponse$Data$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<PromotionLoginResponse.PromotionLoginData> TYPE_TOKEN = TypeToken.get(PromotionLoginResponse.PromotionLoginData.class);

  public final TypeAdapter<PromotionLoginResponse.PromotionLoginPlatformsConfig> platformsConfigAdapter;

  public final TypeAdapter<PromotionLoginResponse.PromotionLoginChannelBg> channelBgAdapter;

  public final TypeAdapter<List<PromotionLoginResponse.PromotionLoginRunningLamp>> runningLampAdapter;

  @Override public Object createModel() {
    return new PromotionLoginResponse.PromotionLoginData();
  }

  public PromotionLoginResponse$Data$TypeAdapter(Gson gson) {
    // List elements use the running lamp adapter; a null list is written as JSON null rather than
    // an empty array.
    this.runningLampAdapter = new KnownTypeAdapters.ListTypeAdapter<>(gson.getAdapter(PromotionLoginResponse$RunningLampConfig$TypeAdapter.TYPE_TOKEN), new KnownTypeAdapters.ListInstantiator<>());
    // The key packedUpLoginPlatformsConfig maps to platformExpandAreaConfig, not to a field of the
    // same name.
    this.platformsConfigAdapter = gson.getAdapter(PromotionLoginResponse$PackedUpPlatformsConfig$TypeAdapter.TYPE_TOKEN);
    // One adapter instance serves both the normal and the enhanced channel backgrounds, since they
    // share a type.
    this.channelBgAdapter = gson.getAdapter(PromotionLoginResponse$LoginChannelBg$TypeAdapter.TYPE_TOKEN);
  }

  @Override public void write(hd.c_2 writer, Object value) {
    PromotionLoginResponse.PromotionLoginData model = (PromotionLoginResponse.PromotionLoginData)value;
    if (model == null) {
      writer.B();
      return;
    }
    writer.e();
    writer.u("runningLampText");
    List<PromotionLoginResponse.PromotionLoginRunningLamp> runningLampText = model.runningLampText;
    if (runningLampText != null) {
      this.runningLampAdapter.write(writer, runningLampText);
    } else {
      writer.B();
    }
    writer.u("title");
    String title = model.title;
    if (title != null) {
      TypeAdapters.STRING.write(writer, title);
    } else {
      writer.B();
    }
    writer.u("title2");
    String title2 = model.title2;
    if (title2 != null) {
      TypeAdapters.STRING.write(writer, title2);
    } else {
      writer.B();
    }
    writer.u("icon");
    String icon = model.icon;
    if (icon != null) {
      TypeAdapters.STRING.write(writer, icon);
    } else {
      writer.B();
    }
    writer.u("packedUpLoginPlatformsConfig");
    PromotionLoginResponse.PromotionLoginPlatformsConfig platformExpandAreaConfig = model.platformExpandAreaConfig;
    if (platformExpandAreaConfig != null) {
      this.platformsConfigAdapter.write(writer, platformExpandAreaConfig);
    } else {
      writer.B();
    }
    // The two background keys differ only in suffix; swapping them in either write or parse would
    // silently exchange the styles.
    writer.u("loginChannelBgNormal");
    PromotionLoginResponse.PromotionLoginChannelBg channelBgNormal = model.channelBgNormal;
    if (channelBgNormal != null) {
      this.channelBgAdapter.write(writer, channelBgNormal);
    } else {
      writer.B();
    }
    writer.u("loginChannelBgEnhanced");
    PromotionLoginResponse.PromotionLoginChannelBg channelBgEnhanced = model.channelBgEnhanced;
    if (channelBgEnhanced != null) {
      this.channelBgAdapter.write(writer, channelBgEnhanced);
    } else {
      writer.B();
    }
    writer.q();
  }

  /**
   * Same per-key contract as the other adapters: exactly one value consumed per call, unknown keys
   * handed off or skipped.
   */
  @Override public void parseToBean(hd.a_2 reader, Object value,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) {
    PromotionLoginResponse.PromotionLoginData instance = (PromotionLoginResponse.PromotionLoginData)value;
    String fieldName = reader.W();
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
        instance.channelBgNormal = this.channelBgAdapter.read(reader);
        return;
      }
      case "loginChannelBgEnhanced": {
        instance.channelBgEnhanced = this.channelBgAdapter.read(reader);
        return;
      }
      default:
    }
    if (unknownFieldHandler != null) {
      unknownFieldHandler.handleUnknownField(fieldName, reader);
      return;
    }
    reader.v0();
  }
}
