/*
 * Serializes the migration guide dialog text model as a flat JSON object of five strings and fills
 * the model back from one. The parent config adapter gets it once through the public type token
 * and uses that single instance for four separate dialog keys. write always emits all five names
 * in the same order. parseToBean consumes one name and value pair per call, and it matches on the
 * JSON key rather than the Java field name.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.response.HeavyConfigResponse.LiteMigrationGuideDialogConfig;

import java.io.IOException;

public final class HeavyConfigResponse$LiteMigrationGuideDialogConfig$TypeAdapter extends StagTypeAdapter<LiteMigrationGuideDialogConfig> {
  public static final TypeToken<LiteMigrationGuideDialogConfig> typeToken = TypeToken.get(LiteMigrationGuideDialogConfig.class);

  @Override
  public LiteMigrationGuideDialogConfig createModel() {
    return new LiteMigrationGuideDialogConfig();
  }

  public HeavyConfigResponse$LiteMigrationGuideDialogConfig$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter out, LiteMigrationGuideDialogConfig model) throws IOException {
    if (model == null) {
      out.nullValue();
      return;
    }

    out.beginObject();
    out.name("title");
    // A null string becomes a JSON null rather than an omitted key, so a round trip keeps every
    // key present.
    if (model.mTitle != null) {
      TypeAdapters.STRING.write(out, model.mTitle);
    }
    else {
      out.nullValue();
    }
    out.name("content");
    if (model.mContent != null) {
      TypeAdapters.STRING.write(out, model.mContent);
    }
    else {
      out.nullValue();
    }
    out.name("okButtonText");
    if (model.mOkButtonText != null) {
      TypeAdapters.STRING.write(out, model.mOkButtonText);
    }
    else {
      out.nullValue();
    }
    out.name("cancelButtonText");
    if (model.mCancelButtonText != null) {
      TypeAdapters.STRING.write(out, model.mCancelButtonText);
    }
    else {
      out.nullValue();
    }
    out.name("giveUpWithdrawButton");
    if (model.mGiveUpWithdrawButton != null) {
      TypeAdapters.STRING.write(out, model.mGiveUpWithdrawButton);
    }
    else {
      out.nullValue();
    }
    out.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, LiteMigrationGuideDialogConfig model,
      StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    String fieldName = reader.nextName();
    if (handler == null || !handler.interceptField(fieldName, reader)) {
      // Case order carries no meaning, and input keys may come in any order. Example:
      // {"title":"Hi","okButtonText":null} sets mTitle to "Hi" and mOkButtonText to null, and
      // leaves the other three fields as they were.
      switch (fieldName) {
        case "giveUpWithdrawButton":
          model.mGiveUpWithdrawButton = TypeAdapters.STRING.read(reader);
          break;
        case "cancelButtonText":
          model.mCancelButtonText = TypeAdapters.STRING.read(reader);
          break;
        case "title":
          model.mTitle = TypeAdapters.STRING.read(reader);
          break;
        case "okButtonText":
          model.mOkButtonText = TypeAdapters.STRING.read(reader);
          break;
        case "content":
          model.mContent = TypeAdapters.STRING.read(reader);
          break;
        default:
          if (handler != null) {
            handler.handleUnknownField(fieldName, reader);
          }
          else {
            // Skipping consumes the whole unknown value, nested objects included, so the reader
            // stands at the next name.
            reader.skipValue();
          }
          break;
      }
    }
  }
}
