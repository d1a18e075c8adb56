package com.velbeno.gifshow.model.response;

import app.util7.BooleanAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

/**
 * No nested adapters are needed, so the Gson argument is unused.
 */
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
   public void parseToBean(hd.a_2 reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) {
      ProductActivityConfig.PhotoMovieConfig config = (ProductActivityConfig.PhotoMovieConfig) model;
      String name = reader.W();
      // Uses an if chain instead of a switch; the behaviour is the same: the handler goes first,
      // then the known keys, then the handler or a skip.
      if (handler == null || !handler.interceptField(name, reader)) {
         if (name.equals("bucketSupport")) {
            // Goes through BooleanAdapter with the current value as fallback, so a missing value
            // leaves false.
            config.mBucketSupport = BooleanAdapter.readBoolean(reader, config.mBucketSupport);
         } else if (name.equals("maxImageCount")) {
            config.mMaxImageCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mMaxImageCount);
         } else if (handler != null) {
            handler.handleUnknownField(name, reader);
         } else {
            reader.v0();
         }
      }
   }

   @Override
   public void write(hd.c_2 writer, Object value) {
      ProductActivityConfig.PhotoMovieConfig config = (ProductActivityConfig.PhotoMovieConfig) value;
      if (config == null) {
         writer.B();
      } else {
         writer.e();
         writer.u("bucketSupport");
         // The boolean is written with the writer's boolean method, and the int with the numeric
         // one.
         writer.h0(config.mBucketSupport);
         writer.u("maxImageCount");
         writer.W(config.mMaxImageCount);
         writer.q();
      }
   }
}
