/*
 * Converts ShootChainBubbleGuide to and from JSON: a long id plus two ImportBubbleGuide entries
 * under the keys camera and edit. Both entries go to one adapter that the constructor looks up
 * from Gson with the ImportBubbleGuide token, so the two nested objects are parsed and written the
 * same way. parseToBean handles one name per call, and write emits id, camera and edit.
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

public final class ProductActivityConfig$ShootChainBubbleGuide$TypeAdapter extends StagTypeAdapter {
   public static final TypeToken<ProductActivityConfig.ShootChainBubbleGuide> typeToken;
   /**
    * A single delegate serves both the camera guide and the edit guide.
    */
   public final TypeAdapter<ProductActivityConfig.ImportBubbleGuide> importBubbleGuideAdapter;

   static {
      typeToken = TypeToken.get(ProductActivityConfig.ShootChainBubbleGuide.class);
   }

   public ProductActivityConfig$ShootChainBubbleGuide$TypeAdapter(Gson gson) {
      // Gson returns the adapter it has for ImportBubbleGuide under this public token.
      this.importBubbleGuideAdapter = gson.getAdapter(ProductActivityConfig$ImportBubbleGuide$TypeAdapter.typeToken);
   }

   @Override
   public Object createModel() {
      return new ProductActivityConfig.ShootChainBubbleGuide();
   }

   @Override
   public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
      ProductActivityConfig.ShootChainBubbleGuide guide = (ProductActivityConfig.ShootChainBubbleGuide) model;
      String name = reader.nextName();
      if (handler == null || !handler.interceptField(name, reader)) {
         switch (name) {
         case "camera":
            // A response with no camera key leaves this field null, and the same holds for edit.
            guide.mCameraImportBubbleGuide = this.importBubbleGuideAdapter.read(reader);
            break;
         case "id":
            // The current mId, 0 on a fresh model, is the fallback.
            guide.mId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, guide.mId);
            break;
         case "edit":
            guide.mEditImportBubbleGuide = this.importBubbleGuideAdapter.read(reader);
            break;
         default:
            if (handler != null) {
               handler.handleUnknownField(name, reader);
               break;
            }
            // Skipping the value keeps the reader on member names for the next call.
            reader.skipValue();
            break;
         }
      }
   }

   @Override
   public void write(JsonWriter writer, Object value) throws IOException {
      ProductActivityConfig.ShootChainBubbleGuide guide = (ProductActivityConfig.ShootChainBubbleGuide) value;
      if (guide == null) {
         writer.nullValue();
      } else {
         writer.beginObject();
         writer.name("id");
         // The id is always written, even when it is 0.
         writer.value(guide.mId);
         writer.name("camera");
         // The local is reused for the edit guide, and a null guide is written as a null value.
         ProductActivityConfig.ImportBubbleGuide importGuide = guide.mCameraImportBubbleGuide;
         if (importGuide != null) {
            this.importBubbleGuideAdapter.write(writer, importGuide);
         } else {
            writer.nullValue();
         }

         writer.name("edit");
         importGuide = guide.mEditImportBubbleGuide;
         if (importGuide != null) {
            this.importBubbleGuideAdapter.write(writer, importGuide);
         } else {
            writer.nullValue();
         }

         writer.endObject();
      }
   }
}
