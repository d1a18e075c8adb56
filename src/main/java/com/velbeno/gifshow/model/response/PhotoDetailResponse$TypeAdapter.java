package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.QPhoto;

import app.response.PhotoLinkInfo;

/**
 * Adapter for PhotoLinkInfo. Unlike the others, it reads and writes through setters and getters
 * rather than fields.
 */
public final class PhotoDetailResponse$TypeAdapter extends StagTypeAdapter {
   public final TypeAdapter<QPhoto> qPhotoAdapter;

   static {
      TypeToken.get(PhotoLinkInfo.class);
   }

   public PhotoDetailResponse$TypeAdapter(Gson gson) {
      // Looked up once per instance and reused for every "photo" value.
      this.qPhotoAdapter = gson.getAdapter(TypeToken.get(QPhoto.class));
   }

   @Override
   public Object createModel() {
      return new PhotoLinkInfo();
   }

   @Override
   public void parseToBean(final hd.a_2 reader, Object model, final StagTypeAdapter.UnknownFieldHandler fieldHandler) {
      PhotoLinkInfo info = (PhotoLinkInfo)model;
      String name = reader.W();
      if(fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
         switch(name) {
         case "link":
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
               reader.v0();
            }
         }
      }

   }

   @Override
   public void write(hd.c_2 writer, Object object) {
      PhotoLinkInfo info = (PhotoLinkInfo)object;
      if(info == null) {
         writer.B();
      } else {
         // Writes "photo" before "link", the reverse of the switch. Parsing matches by name, so
         // the order is free.
         writer.e();
         writer.u("photo");
         // These null branches keep both adapters from receiving null.
         if(info.getQPhoto() != null) {
            this.qPhotoAdapter.write(writer, info.getQPhoto());
         } else {
            writer.B();
         }

         writer.u("link");
         if(info.getLongLink() != null) {
            TypeAdapters.STRING.write(writer, info.getLongLink());
         } else {
            writer.B();
         }

         writer.q();
      }

   }
}
