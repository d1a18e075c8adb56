/*
 * Converts Banner objects to and from JSON as a StagTypeAdapter. The constructor gets the nested
 * adapters from Gson once: one for BannerType, one for Image, and an Action adapter wrapped in a
 * list adapter. write emits every field as a single JSON object in a fixed order, and nested
 * objects that are null are written as JSON null. parseToBean handles one name/value pair per
 * call: it updates the matching field on a model that createModel supplied, and it either hands
 * unknown names to the handler or skips them.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;
import java.util.List;

import beans.BannerType;
import com.velbeno.gifshow.model.common.Action;
import app.util7.BooleanAdapter;

public final class Banner$TypeAdapter extends StagTypeAdapter<Banner> {
  public static final TypeToken<Banner> typeToken = TypeToken.get(Banner.class);

  /**
   * Serializes the "resource" key, which maps to mImage rather than to a key named image.
   */
  public final TypeAdapter<Image> imageAdapter;

  public final TypeAdapter<BannerType> typeAdapter;

  public final TypeAdapter<List<Action>> actionListAdapter;

  public Banner$TypeAdapter(Gson gson) {
    super();
    this.typeAdapter = gson.getAdapter(TypeToken.get(BannerType.class));
    this.imageAdapter = gson.getAdapter(Image$TypeAdapter.TYPE_TOKEN);
    TypeAdapter<Action> tmpactionadapter = gson.getAdapter(Action$TypeAdapter.typeToken);
    // Wraps the element adapter so the "actions" array is read into a list and written back
    // element by element through the Action adapter.
    this.actionListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(tmpactionadapter, new KnownTypeAdapters.ListInstantiator<>());
  }

  @Override
  public void write(JsonWriter out, Banner model) throws IOException {
    // A null Banner becomes the JSON literal null instead of an empty object.
    if (model == null) {
      out.nullValue();
      return;
    }

    out.beginObject();
    out.name("id");
    out.value(model.mId);
    out.name("type");
    // Nested adapters are called only with non-null values, and a null field is written explicitly
    // as null so the key is still present.
    if (model.mType != null) {
      typeAdapter.write(out, model.mType);
    } else {
      out.nullValue();
    }
    out.name("displayTimes");
    out.value(model.mDisplayTimes);
    out.name("displayDuration");
    out.value(model.mDisplayDuration);
    out.name("canSkip");
    // Booleans are written as JSON true/false even though reading goes through BooleanAdapter.
    out.value(model.mCanSkip);
    out.name("rank");
    out.value(model.mRank);
    out.name("startTime");
    out.value(model.mStartTime);
    out.name("endTime");
    out.value(model.mEndTime);
    out.name("resource");
    if (model.mImage != null) {
      imageAdapter.write(out, model.mImage);
    } else {
      out.nullValue();
    }
    out.name("actions");
    if (model.mActions != null) {
      actionListAdapter.write(out, model.mActions);
    } else {
      out.nullValue();
    }
    out.name("width");
    out.value(model.mWidth);
    out.name("height");
    out.value(model.mHeight);
    out.name("snapshow");
    out.value(model.mSnapshow);
    out.endObject();
  }

  @Override
  public Banner createModel() {
    return new Banner();
  }

  @Override
  @SuppressWarnings({"unchecked", "IfCanBeSwitch"})
  public void parseToBean(JsonReader reader, Banner model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    // Each call consumes exactly one name and then its value, so the caller drives the loop over
    // the object's members.
    String fieldName = reader.nextName();
    // When a handler intercepts the name, the switch is skipped completely and no model field is
    // set for it.
    if (!(unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, reader))) {
      switch(fieldName) {
        case "id": {
          // Primitive fields pass the model's current value to the read helper along with the
          // reader.
          model.mId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mId);
          break;
        }
        case "type": {
          model.mType = typeAdapter.read(reader);
          break;
        }
        case "displayTimes": {
          model.mDisplayTimes = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mDisplayTimes);
          break;
        }
        case "displayDuration": {
          model.mDisplayDuration = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mDisplayDuration);
          break;
        }
        case "canSkip": {
          model.mCanSkip = BooleanAdapter.readBoolean(reader, model.mCanSkip);
          break;
        }
        case "rank": {
          model.mRank = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mRank);
          break;
        }
        case "startTime": {
          model.mStartTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mStartTime);
          break;
        }
        case "endTime": {
          model.mEndTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mEndTime);
          break;
        }
        case "resource": {
          // The JSON key "resource" fills mImage.
          model.mImage = imageAdapter.read(reader);
          break;
        }
        case "actions": {
          model.mActions = actionListAdapter.read(reader);
          break;
        }
        case "width": {
          model.mWidth = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mWidth);
          break;
        }
        case "height": {
          model.mHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mHeight);
          break;
        }
        case "snapshow": {
          model.mSnapshow = BooleanAdapter.readBoolean(reader, model.mSnapshow);
          break;
        }
        // Names not listed above must still have their value consumed, either by the handler or by
        // skipValue, or the next nextName call would land on a value instead of a name.
        default: {
          if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(fieldName, reader);
          } else {
            reader.skipValue();
          }
          break;
        }
      }
    }
  }
}
