/*
 * Converts SettingsResult to and from JSON: an int "result" and a "currentSettings" object mapping
 * strings to booleans. The map goes through settingsAdapter, a stag MapTypeAdapter built once per
 * adapter instance and reused by both parseToBean and write. Each parseToBean call handles one
 * property name on the model from createModel, and unknown names go to the optional
 * UnknownFieldHandler or are skipped.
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

import java.util.Map;

import app.response.SettingsResult;

public final class NotificationSettingsResponse$TypeAdapter extends StagTypeAdapter {
   /**
    * Keys use Gson's built-in TypeAdapters.STRING and values TypeAdapters.BOOLEAN, and the
    * MapInstantiator is passed in to supply the Map that a read fills.
    */
   public final TypeAdapter<Map<String, Boolean>> settingsAdapter = new KnownTypeAdapters.MapTypeAdapter<>(TypeAdapters.STRING, TypeAdapters.BOOLEAN, new KnownTypeAdapters.MapInstantiator<>());

   static {
      TypeToken.get(SettingsResult.class);
   }

   public NotificationSettingsResponse$TypeAdapter(Gson gson) {
   }

   @Override
   public Object createModel() {
      return new SettingsResult();
   }

   @Override
   public void parseToBean(final JsonReader reader, Object model, final StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
      SettingsResult result = (SettingsResult)model;
      String name = reader.nextName();
      // If the handler intercepts the name, no value is read here and the handler is left to
      // consume it.
      if(fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
         switch(name) {
         case "result":
            result.mResult = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, result.mResult);
            return;
         case "currentSettings":
            // Assigning the freshly read map replaces any earlier mSettings instead of merging
            // into it, so {"currentSettings":{"push":true}} leaves a one-entry map.
            result.mSettings = this.settingsAdapter.read(reader);
            return;
         default:
            // unknown field: hand it to the handler, otherwise skip its value
            if(fieldHandler != null) {
               fieldHandler.handleUnknownField(name, reader);
            } else {
               // Without a handler, an unrecognised property is skipped whole so that parsing can
               // continue with the next name.
               reader.skipValue();
            }
         }
      }

   }

   @Override
   public void write(JsonWriter writer, Object object) throws IOException {
      SettingsResult result = (SettingsResult)object;
      if(result == null) {
         writer.nullValue();
      } else {
         writer.beginObject();
         writer.name("result");
         writer.value(result.mResult);
         writer.name("currentSettings");
         Map<String, Boolean> settings = result.mSettings;
         // A null map is written as JSON null instead of being passed to settingsAdapter, so the
         // "currentSettings" key is always present.
         if(settings != null) {
            this.settingsAdapter.write(writer, settings);
         } else {
            writer.nullValue();
         }

         writer.endObject();
      }

   }
}
