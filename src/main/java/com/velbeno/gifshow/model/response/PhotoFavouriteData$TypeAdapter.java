/*
 * Converts PhotoFavouriteData to and from JSON through its single boolean "first_favorite". The
 * public typeToken lets PhotoFavouriteResponse$TypeAdapter get this adapter from Gson for its
 * nested "data" object.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import app.util7.BooleanAdapter;

public final class PhotoFavouriteData$TypeAdapter extends StagTypeAdapter {
   /**
    * PhotoFavouriteResponse$TypeAdapter passes this token to Gson.getAdapter to get the adapter
    * for its "data" field.
    */
   public static final TypeToken<PhotoFavouriteData> typeToken = TypeToken.get(PhotoFavouriteData.class);

   public PhotoFavouriteData$TypeAdapter(Gson gson) {
   }

   @Override
   public Object createModel() {
      return new PhotoFavouriteData();
   }

   @Override
   public void parseToBean(final JsonReader reader, Object model, final StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
      PhotoFavouriteData data = (PhotoFavouriteData)model;
      String name = reader.nextName();
      if(fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
         switch(name) {
         case "first_favorite":
            // The current firstFavorite is passed to BooleanAdapter.readBoolean with the reader,
            // and the returned value is stored back.
            data.firstFavorite = BooleanAdapter.readBoolean(reader, data.firstFavorite);
            return;
         default:
            // unknown field: hand it to the handler, otherwise skip its value
            if(fieldHandler != null) {
               fieldHandler.handleUnknownField(name, reader);
            } else {
               // Without a handler, any property other than "first_favorite" has its value skipped
               // whole.
               reader.skipValue();
            }
         }
      }

   }

   @Override
   public void write(JsonWriter writer, Object object) throws IOException {
      PhotoFavouriteData data = (PhotoFavouriteData)object;
      if(data == null) {
         writer.nullValue();
      } else {
         writer.beginObject();
         writer.name("first_favorite");
         // Always written as true or false, since the field is a primitive boolean.
         writer.value(data.firstFavorite);
         writer.endObject();
      }

   }
}
