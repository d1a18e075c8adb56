/*
 * Converts PhotoLinkInfo to and from JSON with a string "link" and a nested QPhoto under "photo".
 * Values move through the model's setters and getters (setLongLink/getLongLink and
 * setQPhoto/getQPhoto) rather than through direct field access. The QPhoto adapter is fetched from
 * Gson once in the constructor and used in both directions.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.QPhoto;

import app.response.PhotoLinkInfo;

public final class PhotoDetailResponse$TypeAdapter extends StagTypeAdapter {
   public final TypeAdapter<QPhoto> qPhotoAdapter;

   static {
      TypeToken.get(PhotoLinkInfo.class);
   }

   public PhotoDetailResponse$TypeAdapter(Gson gson) {
      // QPhoto's adapter is obtained through a fresh TypeToken for the class rather than a shared
      // token field.
      this.qPhotoAdapter = gson.getAdapter(TypeToken.get(QPhoto.class));
   }

   @Override
   public Object createModel() {
      return new PhotoLinkInfo();
   }

   @Override
   public void parseToBean(final JsonReader reader, Object model, final StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
      PhotoLinkInfo info = (PhotoLinkInfo)model;
      String name = reader.nextName();
      // An intercepted name is not read here, so its value is left to the handler.
      if(fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
         switch(name) {
         case "link":
            // The string is stored through setLongLink, so whatever that setter does runs during
            // parsing.
            info.setLongLink(TypeAdapters.STRING.read(reader));
            return;
         case "photo":
            info.setQPhoto(this.qPhotoAdapter.read(reader));
            return;
         default:
            // unknown field: hand it to the handler, otherwise skip its value
            if(fieldHandler != null) {
               fieldHandler.handleUnknownField(name, reader);
            } else {
               reader.skipValue();
            }
         }
      }

   }

   @Override
   public void write(JsonWriter writer, Object object) throws IOException {
      PhotoLinkInfo info = (PhotoLinkInfo)object;
      if(info == null) {
         writer.nullValue();
      } else {
         writer.beginObject();
         // "photo" is written before "link", the reverse of the read switch; parsing matches by
         // name, so the order does not matter there.
         writer.name("photo");
         // getQPhoto is called once for the null test and again for the value, and a null result
         // is written as JSON null.
         if(info.getQPhoto() != null) {
            this.qPhotoAdapter.write(writer, info.getQPhoto());
         } else {
            writer.nullValue();
         }

         writer.name("link");
         if(info.getLongLink() != null) {
            TypeAdapters.STRING.write(writer, info.getLongLink());
         } else {
            writer.nullValue();
         }

         writer.endObject();
      }

   }
}
