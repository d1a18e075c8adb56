/*
 * Maps WebDomains to and from JSON for Gson on the Stag adapter base. write opens an object and
 * emits the seven domain strings in a fixed order, each keyed by its field name. parseToBean is
 * called per property: it reads one name and dispatches through a switch to the matching field,
 * whatever the input order. createModel supplies the blank instance that parseToBean writes into,
 * and unlisted names go to the caller's unknown-field handler or are skipped.
 */
package com.velbeno.gifshow.model.response.domain;

import java.io.IOException;
import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import hosts.WebDomains;

public final class WebDomains$TypeAdapter extends com.vimeo.stag.StagTypeAdapter {

  /**
   * Type token for WebDomains, built once on class load.
   */
  public  static final com.google.gson.reflect.TypeToken<WebDomains> webDomainsToken = TypeToken.get(WebDomains.class);

  @Override
  public Object createModel() {
    // Each call returns a new empty WebDomains for parseToBean to fill.
    return new WebDomains();
  }

  public WebDomains$TypeAdapter(com.google.gson.Gson __gson) {
    
  }

  @Override
  public void write(JsonWriter __writer, Object __model) throws IOException {
    // A null model becomes a JSON null instead of an object.
    if (__model == null) {
      __writer.nullValue();
    } else {
      WebDomains __typedModel = (WebDomains) __model;
      // Opened here and closed only after all seven properties, so every output object carries the
      // same keys in the same order.
      __writer.beginObject();

      // Prop: liveWebDomain
      __writer.name("liveWebDomain");
      String liveWebDomain = __typedModel.liveWebDomain;
      // A null string is passed to nullValue after its key is named rather than being left out
      // here; the same pattern repeats for each field below.
      if (liveWebDomain != null) {
        com.google.gson.internal.bind.TypeAdapters.STRING.write(__writer, liveWebDomain);
      } else {
        __writer.nullValue();
      }

      // Prop: createWebDomain
      __writer.name("createWebDomain");
      String createWebDomain = __typedModel.createWebDomain;
      if (createWebDomain != null) {
        com.google.gson.internal.bind.TypeAdapters.STRING.write(__writer, createWebDomain);
      } else {
        __writer.nullValue();
      }

      // Prop: walletWebDomain
      __writer.name("walletWebDomain");
      String walletWebDomain = __typedModel.walletWebDomain;
      if (walletWebDomain != null) {
        com.google.gson.internal.bind.TypeAdapters.STRING.write(__writer, walletWebDomain);
      } else {
        __writer.nullValue();
      }

      // Prop: shareWebDomain
      __writer.name("shareWebDomain");
      String shareWebDomain = __typedModel.shareWebDomain;
      if (shareWebDomain != null) {
        com.google.gson.internal.bind.TypeAdapters.STRING.write(__writer, shareWebDomain);
      } else {
        __writer.nullValue();
      }

      // Prop: incentiveWebDomain
      __writer.name("incentiveWebDomain");
      String incentiveWebDomain = __typedModel.incentiveWebDomain;
      if (incentiveWebDomain != null) {
        com.google.gson.internal.bind.TypeAdapters.STRING.write(__writer, incentiveWebDomain);
      } else {
        __writer.nullValue();
      }

      // Prop: commonWebDomain
      __writer.name("commonWebDomain");
      String commonWebDomain = __typedModel.commonWebDomain;
      if (commonWebDomain != null) {
        com.google.gson.internal.bind.TypeAdapters.STRING.write(__writer, commonWebDomain);
      } else {
        __writer.nullValue();
      }

      // Prop: increaseWebDomain
      __writer.name("increaseWebDomain");
      String increaseWebDomain = __typedModel.increaseWebDomain;
      if (increaseWebDomain != null) {
        com.google.gson.internal.bind.TypeAdapters.STRING.write(__writer, increaseWebDomain);
      } else {
        __writer.nullValue();
      }

      // Closes the object begun above; begin and end calls must stay paired for JsonWriter to
      // accept the output.
      __writer.endObject();
    }
  }

  @Override
  public void parseToBean(JsonReader __reader, Object __model, com.vimeo.stag.StagTypeAdapter.UnknownFieldHandler __unknownFieldHandler) throws IOException {
    WebDomains __typedModel = (WebDomains) __model;
    // Only one name is consumed per call, and the branch taken must consume its value.
    String __name = __reader.nextName();
    // An intercepting handler takes over the value, so the switch is skipped entirely.
    if (__unknownFieldHandler != null && __unknownFieldHandler.interceptField(__name, __reader)){
    } else {
      // The string switch compares names case-sensitively, so a key that differs only in case
      // falls through to default.
      switch (__name) {
        case "increaseWebDomain": {
          // STRING.read yields null for a JSON null, clearing the field.
          __typedModel.increaseWebDomain = com.google.gson.internal.bind.TypeAdapters.STRING.read(__reader);
          break;
        }
        case "walletWebDomain": {
          __typedModel.walletWebDomain = com.google.gson.internal.bind.TypeAdapters.STRING.read(__reader);
          break;
        }
        case "liveWebDomain": {
          __typedModel.liveWebDomain = com.google.gson.internal.bind.TypeAdapters.STRING.read(__reader);
          break;
        }
        case "shareWebDomain": {
          __typedModel.shareWebDomain = com.google.gson.internal.bind.TypeAdapters.STRING.read(__reader);
          break;
        }
        case "commonWebDomain": {
          __typedModel.commonWebDomain = com.google.gson.internal.bind.TypeAdapters.STRING.read(__reader);
          break;
        }
        case "createWebDomain": {
          __typedModel.createWebDomain = com.google.gson.internal.bind.TypeAdapters.STRING.read(__reader);
          break;
        }
        case "incentiveWebDomain": {
          __typedModel.incentiveWebDomain = com.google.gson.internal.bind.TypeAdapters.STRING.read(__reader);
          break;
        }
        // Unmatched names go to the handler if one exists; otherwise skipValue drops the value,
        // including any nested object or array, leaving the reader on the next name.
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
