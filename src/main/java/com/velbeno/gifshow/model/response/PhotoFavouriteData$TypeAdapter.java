package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import app.util7.BooleanAdapter;

public final class PhotoFavouriteData$TypeAdapter extends StagTypeAdapter {
   /**
    * Public so PhotoFavouriteResponse$TypeAdapter can obtain this adapter for its "data" field.
    * Its type must stay PhotoFavouriteData.
    */
   public static final TypeToken<PhotoFavouriteData> typeToken = TypeToken.get(PhotoFavouriteData.class);

   public PhotoFavouriteData$TypeAdapter(Gson gson) {
   }

   @Override
   public Object createModel() {
      return new PhotoFavouriteData();
   }

   @Override
   public void parseToBean(final hd.a_2 reader, Object model, final StagTypeAdapter.UnknownFieldHandler fieldHandler) {
      PhotoFavouriteData data = (PhotoFavouriteData)model;
      String name = reader.W();
      if(fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
         switch(name) {
         case "first_favorite":
            // Assigned only when "first_favorite" arrives; otherwise the false from createModel
            // stays.
            data.firstFavorite = BooleanAdapter.readBoolean(reader, data.firstFavorite);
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
      PhotoFavouriteData data = (PhotoFavouriteData)object;
      if(data == null) {
         writer.B();
      } else {
         writer.e();
         writer.u("first_favorite");
         // Written unconditionally, since a primitive has no null case.
         writer.h0(data.firstFavorite);
         writer.q();
      }

   }
}
