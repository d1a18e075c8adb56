package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

/**
 * Top-level adapter for PromotionLoginResponse; only the data key is recognised.
 */
public final class PromotionLoginResponse$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(PromotionLoginResponse.class);
  }

  public final TypeAdapter<PromotionLoginResponse.PromotionLoginData> dataAdapter;

  @Override public Object createModel() {
    return new PromotionLoginResponse();
  }

  public PromotionLoginResponse$TypeAdapter(Gson gson) {
    // Resolved through Gson, so the data adapter is built once per Gson instance.
    this.dataAdapter = gson.getAdapter(PromotionLoginResponse$Data$TypeAdapter.TYPE_TOKEN);
  }

  @Override public void write(hd.c_2 writer, Object value) {
    PromotionLoginResponse model = (PromotionLoginResponse)value;
    if (model == null) {
      writer.B();
      return;
    }
    writer.e();
    writer.u("data");
    PromotionLoginResponse.PromotionLoginData data = model.data;
    if (data != null) {
      this.dataAdapter.write(writer, data);
    } else {
      writer.B();
    }
    writer.q();
  }

  @Override public void parseToBean(hd.a_2 reader, Object value,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) {
    PromotionLoginResponse instance = (PromotionLoginResponse)value;
    String fieldName = reader.W();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, reader)) {
      return;
    }
    switch (fieldName) {
      case "data": {
        // Everything under data is delegated; a JSON null leaves the field null.
        instance.data = this.dataAdapter.read(reader);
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
