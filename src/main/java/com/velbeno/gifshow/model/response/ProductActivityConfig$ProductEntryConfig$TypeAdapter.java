/*
 * Maps the product entry config to and from JSON: strings, long, int and double values, two CDN
 * URL arrays and two Action objects. The constructor resolves a CDN URL adapter and an Action
 * adapter from Gson, and both parseToBean and write route the nested values through them.
 * parseToBean consumes a single name and its value per call, while write emits all fifteen keys
 * that the switch recognises, so a written object reads back into the same fields. Three keys
 * differ from their fields: entryType fills type, _iconStyle fills iconStyle, and id stays id but
 * is a string here.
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
import com.velbeno.gifshow.model.common.Action;
import com.velbeno.gifshow.model.Action$TypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;

public final class ProductActivityConfig$ProductEntryConfig$TypeAdapter extends StagTypeAdapter {
   public static final TypeToken<ProductActivityConfig.ProductEntryConfig> typeToken;
   /**
    * Serves both iconAction and bubbleAction.
    */
   public final TypeAdapter<Action> actionAdapter;
   /**
    * Serves both the cameraIcon and bubblePic arrays.
    */
   public final TypeAdapter<CDNUrl> cdnUrlAdapter;

   static {
      typeToken = TypeToken.get(ProductActivityConfig.ProductEntryConfig.class);
   }

   public ProductActivityConfig$ProductEntryConfig$TypeAdapter(Gson gson) {
      this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.typeToken);
      this.actionAdapter = gson.getAdapter(Action$TypeAdapter.typeToken);
   }

   @Override
   public Object createModel() {
      return new ProductActivityConfig.ProductEntryConfig();
   }

   @Override
   public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
      ProductActivityConfig.ProductEntryConfig config = (ProductActivityConfig.ProductEntryConfig) model;
      String name = reader.nextName();
      // When the handler intercepts a name it owns the value and the switch is skipped.
      if (handler == null || !handler.interceptField(name, reader)) {
         switch (name) {
         case "cameraIcon":
            config.cameraIcon = new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, size -> new CDNUrl[size]).read(reader);
            break;
         case "animationCount":
            config.animationCount = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, config.animationCount);
            break;
         case "extInfo":
            config.extInfo = TypeAdapters.STRING.read(reader);
            break;
         case "videoProgress":
            // videoProgress is the only double; animationCount, zoomLimitTime, showPeriodTime and
            // animationType are longs.
            config.videoProgress = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(reader, config.videoProgress);
            break;
         case "iconAction":
            config.iconAction = this.actionAdapter.read(reader);
            break;
         case "triggerType":
            // triggerType and iconStyle are the int fields; they are written through the long
            // overload of JsonWriter.value.
            config.triggerType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.triggerType);
            break;
         case "entryType":
            // Key entryType fills field type; keep write in step if either changes.
            config.type = TypeAdapters.STRING.read(reader);
            break;
         case "id":
            // Read as a string, unlike the long id in the always-stay config adapter.
            config.id = TypeAdapters.STRING.read(reader);
            break;
         case "noahResourceId":
            config.noahResourceId = TypeAdapters.STRING.read(reader);
            break;
         case "bubblePic":
            config.bubblePic = new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, size -> new CDNUrl[size]).read(reader);
            break;
         // The underscore belongs to the JSON key only; the field is iconStyle.
         case "_iconStyle":
            config.iconStyle = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.iconStyle);
            break;
         case "bubbleAction":
            config.bubbleAction = this.actionAdapter.read(reader);
            break;
         case "zoomLimitTime":
            config.zoomLimitTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, config.zoomLimitTime);
            break;
         case "showPeriodTime":
            config.showPeriodTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, config.showPeriodTime);
            break;
         case "animationType":
            config.animationType = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, config.animationType);
            break;
         default:
            if (handler != null) {
               handler.handleUnknownField(name, reader);
               break;
            }
            // Without a handler, unknown values are skipped so the reader is left at the next
            // name.
            reader.skipValue();
            break;
         }
      }
   }

   @Override
   public void write(JsonWriter writer, Object value) throws IOException {
      ProductActivityConfig.ProductEntryConfig config = (ProductActivityConfig.ProductEntryConfig) value;
      if (config == null) {
         writer.nullValue();
      } else {
         writer.beginObject();
         writer.name("id");
         // One local is reused for each string field to test it for null before writing.
         String text = config.id;
         if (text != null) {
            TypeAdapters.STRING.write(writer, text);
         } else {
            writer.nullValue();
         }

         writer.name("noahResourceId");
         text = config.noahResourceId;
         if (text != null) {
            TypeAdapters.STRING.write(writer, text);
         } else {
            writer.nullValue();
         }

         writer.name("entryType");
         text = config.type;
         if (text != null) {
            TypeAdapters.STRING.write(writer, text);
         } else {
            writer.nullValue();
         }

         writer.name("animationType");
         // Primitive fields are always written with a value and are never null.
         writer.value(config.animationType);
         writer.name("triggerType");
         writer.value(config.triggerType);
         writer.name("videoProgress");
         // JsonWriter refuses NaN and infinite doubles unless it is lenient, so such a
         // videoProgress makes write throw IllegalArgumentException.
         writer.value(config.videoProgress);
         writer.name("animationCount");
         writer.value(config.animationCount);
         writer.name("showPeriodTime");
         writer.value(config.showPeriodTime);
         writer.name("zoomLimitTime");
         writer.value(config.zoomLimitTime);
         writer.name("cameraIcon");
         // A null array is written as an explicit null, e.g. "cameraIcon":null, so the key is
         // always present.
         if (config.cameraIcon != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, size -> new CDNUrl[size]).write(writer, config.cameraIcon);
         } else {
            writer.nullValue();
         }

         writer.name("bubblePic");
         if (config.bubblePic != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, size -> new CDNUrl[size]).write(writer, config.bubblePic);
         } else {
            writer.nullValue();
         }

         writer.name("iconAction");
         Action action = config.iconAction;
         // A null Action is written as JSON null instead of being passed to the Action adapter.
         if (action != null) {
            this.actionAdapter.write(writer, action);
         } else {
            writer.nullValue();
         }

         writer.name("_iconStyle");
         writer.value(config.iconStyle);
         writer.name("bubbleAction");
         action = config.bubbleAction;
         if (action != null) {
            this.actionAdapter.write(writer, action);
         } else {
            writer.nullValue();
         }

         writer.name("extInfo");
         // extInfo is the last key written; like the other strings, null becomes "extInfo":null.
         text = config.extInfo;
         if (text != null) {
            TypeAdapters.STRING.write(writer, text);
         } else {
            writer.nullValue();
         }

         writer.endObject();
      }
   }
}
