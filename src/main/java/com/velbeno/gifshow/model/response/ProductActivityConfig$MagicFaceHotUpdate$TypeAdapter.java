/*
 * Converts MagicFaceHotUpdate objects to and from JSON. The constructor sets up two nested
 * adapters once: the magic face adapter obtained from Gson, and a list adapter that wraps the Gson
 * CDNUrl adapter so the icon entries become a List. parseToBean maps one JSON name per call onto
 * its field, and several keys differ from the field names, such as hotUpdateLevel filling
 * mConfigRank. write outputs all six keys. An optional UnknownFieldHandler may claim any name
 * first and receives the names this adapter does not handle.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MagicEmoji$MagicFace$TypeAdapter;

import java.util.List;

public final class ProductActivityConfig$MagicFaceHotUpdate$TypeAdapter extends StagTypeAdapter {
   public static final TypeToken<ProductActivityConfig.MagicFaceHotUpdate> typeToken;
   /**
    * Unlike the CDNUrl array adapters in the sibling adapters, this list adapter is built once and
    * reused for every read and write.
    */
   public final TypeAdapter<List<CDNUrl>> cdnUrlListAdapter;
   public final TypeAdapter<MagicEmoji.MagicFace> magicFaceAdapter;

   static {
      typeToken = TypeToken.get(ProductActivityConfig.MagicFaceHotUpdate.class);
   }

   public ProductActivityConfig$MagicFaceHotUpdate$TypeAdapter(Gson gson) {
      this.magicFaceAdapter = gson.getAdapter(MagicEmoji$MagicFace$TypeAdapter.MAGIC_FACE_TYPE_TOKEN);
      // ListInstantiator supplies the List that receives the parsed CDNUrl elements.
      this.cdnUrlListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(gson.getAdapter(CDNUrl$TypeAdapter.typeToken), new KnownTypeAdapters.ListInstantiator<>());
   }

   @Override
   public Object createModel() {
      return new ProductActivityConfig.MagicFaceHotUpdate();
   }

   @Override
   public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
      ProductActivityConfig.MagicFaceHotUpdate hotUpdate = (ProductActivityConfig.MagicFaceHotUpdate) model;
      String name = reader.nextName();
      // When the handler claims the name, nothing more is read here, so consuming that value is
      // left to the handler.
      if (handler == null || !handler.interceptField(name, reader)) {
         switch (name) {
         case "hotUpdateStartTime":
            // Start and end times are longs while zoomLimitTime and hotUpdateLevel are ints; each
            // read passes the field's current value, 0 on a fresh model, as its fallback.
            hotUpdate.mStartTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, hotUpdate.mStartTime);
            break;
         case "hotUpdateLevel":
            hotUpdate.mConfigRank = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, hotUpdate.mConfigRank);
            break;
         case "hotUpdateIcon":
            // A JSON array of CDNUrl objects becomes the List; a missing key leaves the field
            // null.
            hotUpdate.mHotUpdateIcon = this.cdnUrlListAdapter.read(reader);
            break;
         case "hotUpdateEndTime":
            hotUpdate.mEndTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, hotUpdate.mEndTime);
            break;
         case "zoomLimitTime":
            hotUpdate.mZoomLimitTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, hotUpdate.mZoomLimitTime);
            break;
         case "magicFace":
            hotUpdate.mMagicFace = this.magicFaceAdapter.read(reader);
            break;
         default:
            if (handler != null) {
               handler.handleUnknownField(name, reader);
               break;
            }
            // Skipping drops the whole value, nested objects and arrays included, so the next call
            // finds a name again.
            reader.skipValue();
            break;
         }
      }
   }

   @Override
   public void write(JsonWriter writer, Object value) throws IOException {
      ProductActivityConfig.MagicFaceHotUpdate hotUpdate = (ProductActivityConfig.MagicFaceHotUpdate) value;
      if (hotUpdate == null) {
         writer.nullValue();
      } else {
         // Keys are written in a different order from the read cases, which a JSON object does not
         // depend on.
         writer.beginObject();
         writer.name("magicFace");
         MagicEmoji.MagicFace magicFace = hotUpdate.mMagicFace;
         if (magicFace != null) {
            this.magicFaceAdapter.write(writer, magicFace);
         } else {
            writer.nullValue();
         }

         writer.name("hotUpdateIcon");
         List<CDNUrl> hotUpdateIcon = hotUpdate.mHotUpdateIcon;
         if (hotUpdateIcon != null) {
            this.cdnUrlListAdapter.write(writer, hotUpdateIcon);
         } else {
            writer.nullValue();
         }

         writer.name("zoomLimitTime");
         // The four numeric fields are written unconditionally, so a fresh model still outputs
         // each of them as 0.
         writer.value(hotUpdate.mZoomLimitTime);
         writer.name("hotUpdateLevel");
         writer.value(hotUpdate.mConfigRank);
         writer.name("hotUpdateStartTime");
         writer.value(hotUpdate.mStartTime);
         writer.name("hotUpdateEndTime");
         writer.value(hotUpdate.mEndTime);
         writer.endObject();
      }
   }
}
