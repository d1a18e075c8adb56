/*
 * Converts the import-bubble guide model to and from a JSON object with the keys guideDesc,
 * pendantImage and showPeriodTime. createModel supplies the empty instance, parseToBean fills one
 * named field per call, and write emits the whole object at once. Both directions use the CDN URL
 * adapter taken from Gson in the constructor for each element of pendantImage.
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
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;

public final class ProductActivityConfig$ImportBubbleGuide$TypeAdapter extends StagTypeAdapter {
   /**
    * Public so other adapters can resolve this one through Gson, the way the constructor here
    * resolves the CDN URL adapter by its token.
    */
   public static final TypeToken<ProductActivityConfig.ImportBubbleGuide> typeToken;
   public final TypeAdapter<CDNUrl> cdnUrlAdapter;

   static {
      typeToken = TypeToken.get(ProductActivityConfig.ImportBubbleGuide.class);
   }

   public ProductActivityConfig$ImportBubbleGuide$TypeAdapter(Gson gson) {
      // Looked up once and reused by every read and write of pendantImage.
      this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.typeToken);
   }

   @Override
   public Object createModel() {
      return new ProductActivityConfig.ImportBubbleGuide();
   }

   @Override
   public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
      ProductActivityConfig.ImportBubbleGuide guide = (ProductActivityConfig.ImportBubbleGuide) model;
      String name = reader.nextName();
      // An intercepting handler replaces the switch for that name, so it has to consume the value
      // itself.
      if (handler == null || !handler.interceptField(name, reader)) {
         switch (name) {
         case "guideDesc":
            guide.guideDesc = TypeAdapters.STRING.read(reader);
            break;
         case "pendantImage":
            guide.pendantImage = new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, size -> new CDNUrl[size]).read(reader);
            break;
         case "showPeriodTime":
            guide.showPeriodTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, guide.showPeriodTime);
            break;
         default:
            if (handler != null) {
               handler.handleUnknownField(name, reader);
               break;
            }
            // With no handler, an unknown value is skipped so the reader stands at the next name;
            // left unread, the following nextName call would fail.
            reader.skipValue();
            break;
         }
      }
   }

   @Override
   public void write(JsonWriter writer, Object value) throws IOException {
      ProductActivityConfig.ImportBubbleGuide guide = (ProductActivityConfig.ImportBubbleGuide) value;
      if (guide == null) {
         writer.nullValue();
      } else {
         writer.beginObject();
         writer.name("guideDesc");
         String guideDesc = guide.guideDesc;
         // Null strings and arrays are written as explicit nulls, so every key is present: a guide
         // with only showPeriodTime = 3000 becomes
         // {"guideDesc":null,"showPeriodTime":3000,"pendantImage":null}.
         if (guideDesc != null) {
            TypeAdapters.STRING.write(writer, guideDesc);
         } else {
            writer.nullValue();
         }

         writer.name("showPeriodTime");
         writer.value(guide.showPeriodTime);
         writer.name("pendantImage");
         if (guide.pendantImage != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, size -> new CDNUrl[size]).write(writer, guide.pendantImage);
         } else {
            writer.nullValue();
         }

         writer.endObject();
      }
   }
}
