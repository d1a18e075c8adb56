package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

/**
 * Delegates both the "camera" and "edit" guides to the Gson-registered ImportBubbleGuide adapter.
 */
public final class ProductActivityConfig$ShootChainBubbleGuide$TypeAdapter extends StagTypeAdapter {
   public static final TypeToken<ProductActivityConfig.ShootChainBubbleGuide> typeToken;
   public final TypeAdapter<ProductActivityConfig.ImportBubbleGuide> importBubbleGuideAdapter;

   static {
      typeToken = TypeToken.get(ProductActivityConfig.ShootChainBubbleGuide.class);
   }

   public ProductActivityConfig$ShootChainBubbleGuide$TypeAdapter(Gson gson) {
      // The nested adapter comes from Gson rather than being built directly, so any adapter
      // registered for that type is used.
      this.importBubbleGuideAdapter = gson.getAdapter(ProductActivityConfig$ImportBubbleGuide$TypeAdapter.typeToken);
   }

   @Override
   public Object createModel() {
      return new ProductActivityConfig.ShootChainBubbleGuide();
   }

   @Override
   public void parseToBean(hd.a_2 reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) {
      ProductActivityConfig.ShootChainBubbleGuide guide = (ProductActivityConfig.ShootChainBubbleGuide) model;
      String name = reader.W();
      if (handler == null || !handler.interceptField(name, reader)) {
         switch (name) {
         case "camera":
            // "camera" and "edit" go through the same adapter, so both get the default
            // showPeriodTime of 12 when it is missing.
            guide.mCameraImportBubbleGuide = this.importBubbleGuideAdapter.read(reader);
            break;
         case "id":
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
            reader.v0();
            break;
         }
      }
   }

   @Override
   public void write(hd.c_2 writer, Object value) {
      ProductActivityConfig.ShootChainBubbleGuide guide = (ProductActivityConfig.ShootChainBubbleGuide) value;
      if (guide == null) {
         writer.B();
      } else {
         writer.e();
         writer.u("id");
         // mId is a primitive, so it is always written, as 0 if it was never read.
         writer.W(guide.mId);
         writer.u("camera");
         ProductActivityConfig.ImportBubbleGuide importGuide = guide.mCameraImportBubbleGuide;
         if (importGuide != null) {
            this.importBubbleGuideAdapter.write(writer, importGuide);
         } else {
            writer.B();
         }

         writer.u("edit");
         importGuide = guide.mEditImportBubbleGuide;
         if (importGuide != null) {
            this.importBubbleGuideAdapter.write(writer, importGuide);
         } else {
            writer.B();
         }

         writer.q();
      }
   }
}
