/*
 * Converts PhotoFavouriteResponse to and from JSON; its only property, "data", holds a
 * PhotoFavouriteData object. The nested adapter is fetched from Gson once using
 * PhotoFavouriteData$TypeAdapter.typeToken and is shared by parseToBean and write.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

public final class PhotoFavouriteResponse$TypeAdapter extends StagTypeAdapter {
   public final TypeAdapter<PhotoFavouriteData> dataAdapter;

   static {
      TypeToken.get(PhotoFavouriteResponse.class);
   }

   public PhotoFavouriteResponse$TypeAdapter(Gson gson) {
      // With this adapter, {"data":{"first_favorite":true}} parses into a response whose
      // data.firstFavorite is true.
      this.dataAdapter = gson.getAdapter(PhotoFavouriteData$TypeAdapter.typeToken);
   }

   @Override
   public Object createModel() {
      return new PhotoFavouriteResponse();
   }

   @Override
   public void parseToBean(final JsonReader reader, Object model, final StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
      PhotoFavouriteResponse response = (PhotoFavouriteResponse)model;
      String name = reader.nextName();
      if(fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
         switch(name) {
         case "data":
            // The whole nested object is read by dataAdapter and replaces response.data.
            response.data = this.dataAdapter.read(reader);
            return;
         default:
            // unknown field: hand it to the handler, otherwise skip its value
            if(fieldHandler != null) {
               fieldHandler.handleUnknownField(name, reader);
            } else {
               // Without a handler, any property other than "data" has its value skipped whole.
               reader.skipValue();
            }
         }
      }

   }

   @Override
   public void write(JsonWriter writer, Object object) throws IOException {
      PhotoFavouriteResponse response = (PhotoFavouriteResponse)object;
      if(response == null) {
         writer.nullValue();
      } else {
         writer.beginObject();
         writer.name("data");
         PhotoFavouriteData data = response.data;
         // A missing data object is written as "data":null, so the key is always present.
         if(data != null) {
            this.dataAdapter.write(writer, data);
         } else {
            writer.nullValue();
         }

         writer.endObject();
      }

   }
}
