package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

/**
 * Adapter for PromotionLoginPlatformsConfig.
 */
public final class PromotionLoginResponse$PackedUpPlatformsConfig$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<PromotionLoginResponse.PromotionLoginPlatformsConfig> TYPE_TOKEN = TypeToken.get(PromotionLoginResponse.PromotionLoginPlatformsConfig.class);

  @Override public Object createModel() {
    return new PromotionLoginResponse.PromotionLoginPlatformsConfig();
  }

  public PromotionLoginResponse$PackedUpPlatformsConfig$TypeAdapter(Gson gson) {
  }

  @Override public void write(hd.c_2 writer, Object value) {
    PromotionLoginResponse.PromotionLoginPlatformsConfig model = (PromotionLoginResponse.PromotionLoginPlatformsConfig)value;
    if (model == null) {
      writer.B();
      return;
    }
    writer.e();
    writer.u("textColor");
    String textColor = model.textColor;
    if (textColor != null) {
      TypeAdapters.STRING.write(writer, textColor);
    } else {
      writer.B();
    }
    // The JSON key textSize maps to the field texSize; keep both spellings as they are or the
    // value is lost in parsing.
    writer.u("textSize");
    writer.Q(model.texSize);
    writer.q();
  }

  @Override public void parseToBean(hd.a_2 reader, Object value,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) {
    PromotionLoginResponse.PromotionLoginPlatformsConfig instance = (PromotionLoginResponse.PromotionLoginPlatformsConfig)value;
    String fieldName = reader.W();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, reader)) {
      return;
    }
    switch (fieldName) {
      case "textColor": {
        instance.textColor = TypeAdapters.STRING.read(reader);
        return;
      }
      case "textSize": {
        // The previous texSize is the fallback when the JSON value cannot be read as a number.
        instance.texSize = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, instance.texSize);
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
