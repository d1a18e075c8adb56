/*
 * Converts ThirdWebHosts to and from JSON for Gson on the Stag adapter base. write emits its four
 * string properties in a fixed order as one object. parseToBean maps one incoming name at a time
 * onto the matching field through a switch, so input order does not matter.
 */
package com.velbeno.gifshow.model.response.domain;

import java.io.IOException;
import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import hosts.ThirdWebHosts;

public final class ThirdWebHosts$TypeAdapter extends com.vimeo.stag.StagTypeAdapter {

  /**
   * Type token for ThirdWebHosts, resolved once at class load.
   */
  public  static final com.google.gson.reflect.TypeToken<ThirdWebHosts> thirdWebHostsToken = TypeToken.get(ThirdWebHosts.class);

  @Override
  public Object createModel() {
    // Fresh empty model that parseToBean then fills.
    return new ThirdWebHosts();
  }

  public ThirdWebHosts$TypeAdapter(com.google.gson.Gson __gson) {
    
  }

  @Override
  public void write(JsonWriter __writer, Object __model) throws IOException {
    // A null model is written as a JSON null.
    if (__model == null) {
      __writer.nullValue();
    } else {
      ThirdWebHosts __typedModel = (ThirdWebHosts) __model;
      __writer.beginObject();

      // Prop: youtubeHost
      __writer.name("youtubeHost");
      String youtubeHost = __typedModel.youtubeHost;
      // Output key order is youtubeHost, googleAccountHost, googleApisHost, googlePlayUrl; null
      // values go through nullValue rather than being omitted here.
      if (youtubeHost != null) {
        com.google.gson.internal.bind.TypeAdapters.STRING.write(__writer, youtubeHost);
      } else {
        __writer.nullValue();
      }

      // Prop: googleAccountHost
      __writer.name("googleAccountHost");
      String googleAccountHost = __typedModel.googleAccountHost;
      if (googleAccountHost != null) {
        com.google.gson.internal.bind.TypeAdapters.STRING.write(__writer, googleAccountHost);
      } else {
        __writer.nullValue();
      }

      // Prop: googleApisHost
      __writer.name("googleApisHost");
      String googleApisHost = __typedModel.googleApisHost;
      if (googleApisHost != null) {
        com.google.gson.internal.bind.TypeAdapters.STRING.write(__writer, googleApisHost);
      } else {
        __writer.nullValue();
      }

      // Prop: googlePlayUrl
      __writer.name("googlePlayUrl");
      String googlePlayUrl = __typedModel.googlePlayUrl;
      if (googlePlayUrl != null) {
        com.google.gson.internal.bind.TypeAdapters.STRING.write(__writer, googlePlayUrl);
      } else {
        __writer.nullValue();
      }

      __writer.endObject();
    }
  }

  @Override
  public void parseToBean(JsonReader __reader, Object __model, com.vimeo.stag.StagTypeAdapter.UnknownFieldHandler __unknownFieldHandler) throws IOException {
    ThirdWebHosts __typedModel = (ThirdWebHosts) __model;
    // One property name per call; each branch below consumes the value that follows it.
    String __name = __reader.nextName();
    // If the handler intercepts the name, no branch runs and the handler must read the value.
    if (__unknownFieldHandler != null && __unknownFieldHandler.interceptField(__name, __reader)){
    } else {
      switch (__name) {
        case "googlePlayUrl": {
          // Gson's STRING adapter returns null for a JSON null, clearing the field.
          __typedModel.googlePlayUrl = com.google.gson.internal.bind.TypeAdapters.STRING.read(__reader);
          break;
        }
        case "youtubeHost": {
          __typedModel.youtubeHost = com.google.gson.internal.bind.TypeAdapters.STRING.read(__reader);
          break;
        }
        case "googleApisHost": {
          __typedModel.googleApisHost = com.google.gson.internal.bind.TypeAdapters.STRING.read(__reader);
          break;
        }
        case "googleAccountHost": {
          __typedModel.googleAccountHost = com.google.gson.internal.bind.TypeAdapters.STRING.read(__reader);
          break;
        }
        // Unknown names go to the handler when one is present; otherwise their value is skipped so
        // the reader stays aligned on the next name.
        default: {
          if (__unknownFieldHandler != null){
            __unknownFieldHandler.handleUnknownField(__name, __reader);
          } else {
            __reader.skipValue();
          }
        }
      }
    }
  }
}
