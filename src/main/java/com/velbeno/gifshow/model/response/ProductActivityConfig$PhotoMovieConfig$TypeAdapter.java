/*
 * Reads and writes PhotoMovieConfig JSON with two keys, bucketSupport and maxImageCount. It has no
 * nested objects, so the constructor keeps nothing from Gson. Parsing takes one name per call
 * through an if/else chain and sends any other name to the UnknownFieldHandler when there is one,
 * or skips it otherwise.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.util7.BooleanAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

public final class ProductActivityConfig$PhotoMovieConfig$TypeAdapter extends StagTypeAdapter {
   public static final TypeToken<ProductActivityConfig.PhotoMovieConfig> typeToken;

   static {
      typeToken = TypeToken.get(ProductActivityConfig.PhotoMovieConfig.class);
   }

   public ProductActivityConfig$PhotoMovieConfig$TypeAdapter(Gson gson) {
   }

   @Override
   public Object createModel() {
      return new ProductActivityConfig.PhotoMovieConfig();
   }

   @Override
   public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
      ProductActivityConfig.PhotoMovieConfig config = (ProductActivityConfig.PhotoMovieConfig) model;
      String name = reader.nextName();
      if (handler == null || !handler.interceptField(name, reader)) {
         if (name.equals("bucketSupport")) {
            // BooleanAdapter receives the current flag, false on a fresh model, as its fallback.
            config.mBucketSupport = BooleanAdapter.readBoolean(reader, config.mBucketSupport);
         } else if (name.equals("maxImageCount")) {
            // With the current value as the fallback, a config whose JSON lacks maxImageCount
            // keeps 0.
            config.mMaxImageCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mMaxImageCount);
         } else if (handler != null) {
            handler.handleUnknownField(name, reader);
         } else {
            // Skipping the value keeps the stream positioned on the next name.
            reader.skipValue();
         }
      }
   }

   @Override
   public void write(JsonWriter writer, Object value) throws IOException {
      ProductActivityConfig.PhotoMovieConfig config = (ProductActivityConfig.PhotoMovieConfig) value;
      if (config == null) {
         writer.nullValue();
      } else {
         writer.beginObject();
         writer.name("bucketSupport");
         // Both values are primitives, so both keys are always written; a fresh config gives
         // {"bucketSupport":false,"maxImageCount":0}.
         writer.value(config.mBucketSupport);
         writer.name("maxImageCount");
         writer.value(config.mMaxImageCount);
         writer.endObject();
      }
   }
}
