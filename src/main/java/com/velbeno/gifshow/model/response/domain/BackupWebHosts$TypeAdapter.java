/*
 * Serializes and deserializes BackupWebHosts for Gson on top of the Stag adapter base class.
 * createModel supplies an empty instance, parseToBean fills in one property per call, and write
 * emits both string fields as one JSON object.
 */
package com.velbeno.gifshow.model.response.domain;

import java.io.IOException;
import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import hosts.BackupWebHosts;

public final class BackupWebHosts$TypeAdapter extends com.vimeo.stag.StagTypeAdapter {

  /**
   * Type token for BackupWebHosts, built once when the class loads.
   */
  public  static final com.google.gson.reflect.TypeToken<BackupWebHosts> backupWebHostsToken = TypeToken.get(BackupWebHosts.class);

  @Override
  public Object createModel() {
    return new BackupWebHosts();
  }

  public BackupWebHosts$TypeAdapter(com.google.gson.Gson __gson) {
    
  }

  @Override
  public void write(JsonWriter __writer, Object __model) throws IOException {
    // A null model becomes a JSON null rather than an empty object.
    if (__model == null) {
      __writer.nullValue();
    } else {
      BackupWebHosts __typedModel = (BackupWebHosts) __model;
      __writer.beginObject();

      // Prop: deleteAccountHost
      __writer.name("deleteAccountHost");
      String deleteAccountHost = __typedModel.deleteAccountHost;
      // Null fields are passed to nullValue after their key is named, rather than being skipped
      // here.
      if (deleteAccountHost != null) {
        com.google.gson.internal.bind.TypeAdapters.STRING.write(__writer, deleteAccountHost);
      } else {
        __writer.nullValue();
      }

      // Prop: liveStaticHost
      __writer.name("liveStaticHost");
      String liveStaticHost = __typedModel.liveStaticHost;
      if (liveStaticHost != null) {
        com.google.gson.internal.bind.TypeAdapters.STRING.write(__writer, liveStaticHost);
      } else {
        __writer.nullValue();
      }

      __writer.endObject();
    }
  }

  @Override
  public void parseToBean(JsonReader __reader, Object __model, com.vimeo.stag.StagTypeAdapter.UnknownFieldHandler __unknownFieldHandler) throws IOException {
    BackupWebHosts __typedModel = (BackupWebHosts) __model;
    // Reads exactly one property name; the branch taken below must consume its value so the reader
    // ends up before the next name.
    String __name = __reader.nextName();
    // When the handler intercepts, nothing more is read here, so the handler must consume the
    // value itself.
    if (__unknownFieldHandler != null && __unknownFieldHandler.interceptField(__name, __reader)){
    } else if (__name.equals("liveStaticHost")) {
      __typedModel.liveStaticHost = com.google.gson.internal.bind.TypeAdapters.STRING.read(__reader);
    } else if (__name.equals("deleteAccountHost")) {
      __typedModel.deleteAccountHost = com.google.gson.internal.bind.TypeAdapters.STRING.read(__reader);
    } else if (__unknownFieldHandler != null){
      __unknownFieldHandler.handleUnknownField(__name, __reader);
    } else {
      // With no handler, unknown values are skipped so parsing can move on.
      __reader.skipValue();
    }
  }
}
