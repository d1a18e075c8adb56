/*
 * Converts LoginConfigResponse.WhatsappConfig to and from JSON. The JSON key
 * preDefaultWhatsAppMessage maps to the field mPreloadedWhatsAppUrl, and expireTime maps to
 * mExpireTime. parseToBean handles one name per call, and unknown names go to the handler or are
 * skipped.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.Objects;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class LoginConfigResponse$WhatsappConfig$TypeAdapter extends StagTypeAdapter {
  /**
   * Published so that LoginConfigResponse$TypeAdapter can get this adapter from Gson.
   */
  public static final TypeToken<LoginConfigResponse.WhatsappConfig> whatsappConfigTypeToken = TypeToken.get(LoginConfigResponse.WhatsappConfig.class);

  @Override
  public Object createModel() {
      return new LoginConfigResponse.WhatsappConfig();
    }

  /**
   * No adapters need resolving because the fields are one String and one long.
   */
  public LoginConfigResponse$WhatsappConfig$TypeAdapter(Gson ignored) {

  }

  @Override
  public void write(JsonWriter jsonWriter, Object src) throws IOException {
    LoginConfigResponse.WhatsappConfig model = (LoginConfigResponse.WhatsappConfig) src;
    if (model == null) {
      jsonWriter.nullValue();
    } else {
      jsonWriter.beginObject();
      jsonWriter.name("preDefaultWhatsAppMessage");
      // The field name and the JSON key differ, so renaming either side requires changing write
      // and parseToBean together.
      String tmpModel_mPreloadedWhatsAppUrl = model.mPreloadedWhatsAppUrl;
      if (tmpModel_mPreloadedWhatsAppUrl != null) {
        TypeAdapters.STRING.write(jsonWriter, tmpModel_mPreloadedWhatsAppUrl);
      } else {
        jsonWriter.nullValue();
      }

      jsonWriter.name("expireTime");
      long tmpModel_mExpireTime = model.mExpireTime;
      // mExpireTime is a primitive and is always written; it is 0 when never set.
      jsonWriter.value(tmpModel_mExpireTime);
      jsonWriter.endObject();
    }
  }

  @Override
  public void parseToBean(JsonReader jsonReader, Object src, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    LoginConfigResponse.WhatsappConfig model = (LoginConfigResponse.WhatsappConfig) src;
    String identifier = jsonReader.nextName();
    if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(identifier, jsonReader)) {
      Objects.requireNonNull(identifier);
      // These branches have no early returns, but nothing follows the chain, so the effect matches
      // the return-based adapters.
      if (identifier.equals("expireTime")) {
        model.mExpireTime =
            KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, model.mExpireTime);
      } else if (identifier.equals("preDefaultWhatsAppMessage")) {
        model.mPreloadedWhatsAppUrl = TypeAdapters.STRING.read(jsonReader);
      } else if (unknownFieldHandler != null) {
        unknownFieldHandler.handleUnknownField(identifier, jsonReader);
      } else {
        jsonReader.skipValue();
      }
    }
  }
}
