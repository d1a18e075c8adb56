/*
 * Converts LoginConfigResponse to and from JSON. write emits whatsAppConfig and then
 * loginEveConfig, writing explicit nulls for missing values. parseToBean handles one name per
 * call. The constructor gets the WhatsappConfig adapter from Gson through the public token on
 * LoginConfigResponse$WhatsappConfig$TypeAdapter. loginEveConfig is kept as a raw JsonElement
 * tree, so its content is copied through without any schema.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.Objects;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Maps LoginConfigResponse. whatsAppConfig goes through the nested WhatsappConfig adapter, and
 * loginEveConfig goes through KnownTypeAdapters.JSON_ELEMENT in both directions.
 */
public final class LoginConfigResponse$TypeAdapter extends StagTypeAdapter {
  /**
   * Obtained once in the constructor and used for whatsAppConfig in both write and parseToBean.
   */
  public final TypeAdapter<LoginConfigResponse.WhatsappConfig> whatsappConfigAdapter;

  static {
    TypeToken.get(LoginConfigResponse.class);
  }

  @Override
  public Object createModel() {
      return new LoginConfigResponse();
  }

  public LoginConfigResponse$TypeAdapter(Gson gson) {
      // Looking the adapter up through Gson uses whatever adapter Gson has for WhatsappConfig,
      // instead of creating a new one here.
      this.whatsappConfigAdapter = gson.getAdapter(LoginConfigResponse$WhatsappConfig$TypeAdapter.whatsappConfigTypeToken);
  }

  @Override
  public void write(JsonWriter jsonWriter, Object src) throws IOException {
      LoginConfigResponse model = (LoginConfigResponse)src;
    if (model == null) {
      jsonWriter.nullValue();
    } else {
      jsonWriter.beginObject();
      jsonWriter.name("whatsAppConfig");
      LoginConfigResponse.WhatsappConfig tmpModel_mWhatsappConfig = model.mWhatsappConfig;
      // A missing config is written as JSON null, so the whatsAppConfig key is always present.
      if (tmpModel_mWhatsappConfig != null) {
        this.whatsappConfigAdapter.write(jsonWriter, tmpModel_mWhatsappConfig);
      } else {
        jsonWriter.nullValue();
      }

      jsonWriter.name("loginEveConfig");
      com.google.gson.JsonElement tmpModel_mLoginEveConfig = model.mLoginEveConfig;
      // A Java null is written as JSON null; a non-null element is written back as its full tree.
      if (tmpModel_mLoginEveConfig != null) {
        KnownTypeAdapters.JSON_ELEMENT.write(jsonWriter, tmpModel_mLoginEveConfig);
      } else {
        jsonWriter.nullValue();
      }

      jsonWriter.endObject();
    }
  }

  @Override
  public void parseToBean(JsonReader jsonReader, Object src, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
      LoginConfigResponse model = (LoginConfigResponse)src;
    String identifier = jsonReader.nextName();
    if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(identifier, jsonReader)) {
      Objects.requireNonNull(identifier);
      switch (identifier) {
        case "whatsAppConfig":
          LoginConfigResponse.WhatsappConfig tmpModel_mWhatsappConfig = this.whatsappConfigAdapter.read(jsonReader);
          model.mWhatsappConfig = tmpModel_mWhatsappConfig;
          return;
        case "loginEveConfig":
          // Reads the entire value at this name, whether object, array or primitive, into one
          // JsonElement.
          com.google.gson.JsonElement tmpModel_mLoginEveConfig = KnownTypeAdapters.JSON_ELEMENT.read(jsonReader);
          model.mLoginEveConfig = tmpModel_mLoginEveConfig;
          return;
        default:
          // With a handler, the unknown name is passed on; without one, its value is skipped so
          // the next name can be read.
          if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(identifier, jsonReader);
          } else {
            jsonReader.skipValue();
            return;
          }
      }
    }
  }
}
