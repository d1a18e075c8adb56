/*
 * Maps the always-stay entry config to and from JSON, reading one named field per parseToBean call
 * and writing the full object in write. Three JSON keys differ from the Java fields they fill:
 * entryType sets type, and the keys ending in Bar fill the cameraIconForWhite and
 * cameraIconForBlack arrays. Both methods use the same keys, so written output can be read back.
 * Icon arrays go element by element through the CDN URL adapter fetched from Gson at construction.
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

public final class ProductActivityConfig$ProductAlwaysStayConfig$TypeAdapter extends StagTypeAdapter {
   public static final TypeToken<ProductActivityConfig.ProductAlwaysStayConfig> typeToken;
   public final TypeAdapter<CDNUrl> cdnUrlAdapter;

   static {
      typeToken = TypeToken.get(ProductActivityConfig.ProductAlwaysStayConfig.class);
   }

   public ProductActivityConfig$ProductAlwaysStayConfig$TypeAdapter(Gson gson) {
      this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.typeToken);
   }

   @Override
   public Object createModel() {
      return new ProductActivityConfig.ProductAlwaysStayConfig();
   }

   @Override
   public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
      ProductActivityConfig.ProductAlwaysStayConfig config = (ProductActivityConfig.ProductAlwaysStayConfig) model;
      String name = reader.nextName();
      if (handler == null || !handler.interceptField(name, reader)) {
         switch (name) {
         case "entryType":
            // The JSON key is entryType, not the field name; a rename of either must be made in
            // write as well.
            config.type = TypeAdapters.STRING.read(reader);
            break;
         case "id":
            // Here id is a long, while the entry config adapter reads its id as a string.
            config.id = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, config.id);
            break;
         case "cameraIconForWhiteBar":
            // The white-bar and black-bar icons use separate keys but share one element adapter.
            config.cameraIconForWhite = new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, size -> new CDNUrl[size]).read(reader);
            break;
         case "cameraIconForBlackBar":
            config.cameraIconForBlack = new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, size -> new CDNUrl[size]).read(reader);
            break;
         default:
            // Unknown names go to the handler when there is one; otherwise the value is skipped so
            // the next name can be read.
            if (handler != null) {
               handler.handleUnknownField(name, reader);
               break;
            }
            reader.skipValue();
            break;
         }
      }
   }

   @Override
   public void write(JsonWriter writer, Object value) throws IOException {
      ProductActivityConfig.ProductAlwaysStayConfig config = (ProductActivityConfig.ProductAlwaysStayConfig) value;
      // A null config is written as a JSON null rather than an empty object.
      if (config == null) {
         writer.nullValue();
      } else {
         writer.beginObject();
         // Keys are written in a different order than the switch lists them; reading matches by
         // name, so order does not matter here.
         writer.name("id");
         writer.value(config.id);
         writer.name("entryType");
         String type = config.type;
         if (type != null) {
            TypeAdapters.STRING.write(writer, type);
         } else {
            writer.nullValue();
         }

         writer.name("cameraIconForWhiteBar");
         // A missing array is written as null, e.g. "cameraIconForWhiteBar":null, keeping the key
         // present.
         if (config.cameraIconForWhite != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, size -> new CDNUrl[size]).write(writer, config.cameraIconForWhite);
         } else {
            writer.nullValue();
         }

         writer.name("cameraIconForBlackBar");
         if (config.cameraIconForBlack != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, size -> new CDNUrl[size]).write(writer, config.cameraIconForBlack);
         } else {
            writer.nullValue();
         }

         writer.endObject();
      }
   }
}
