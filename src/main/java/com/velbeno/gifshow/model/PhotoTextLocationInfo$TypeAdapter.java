/*
 * Turns PhotoTextLocationInfo into JSON and back for Gson, going through its getters and setters
 * because the fields are private. write always emits the four keys left_ratio, top_ratio,
 * width_ratio and height_ratio as numbers, with no null checks, since the values are primitive
 * floats. Each parseToBean call reads one name and its float value and passes the value to the
 * matching setter.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class PhotoTextLocationInfo$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<PhotoTextLocationInfo> typeToken = TypeToken.get(PhotoTextLocationInfo.class);

  /**
   * No nested adapters are needed because every field is a float, so the Gson argument goes
   * unused.
   */
  public PhotoTextLocationInfo$TypeAdapter(Gson gson) {
  }

  @Override
  public Object createModel() {
    return new PhotoTextLocationInfo();
  }

  @Override
  public void write(JsonWriter $writer, Object $object) throws IOException {
    PhotoTextLocationInfo model = (PhotoTextLocationInfo) $object;
    if (model == null) {
      $writer.nullValue();
      return;
    }
    $writer.beginObject();
    $writer.name("left_ratio");
    $writer.value(model.getLeftRatio());
    $writer.name("top_ratio");
    $writer.value(model.getTopRatio());
    $writer.name("width_ratio");
    $writer.value(model.getWidthRatio());
    $writer.name("height_ratio");
    $writer.value(model.getHeightRatio());
    $writer.endObject();
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public void parseToBean(JsonReader $reader, Object $object,
      StagTypeAdapter.UnknownFieldHandler $handler) throws IOException {
    String $fieldName = $reader.nextName();
    PhotoTextLocationInfo model = (PhotoTextLocationInfo) $object;

    boolean $consumed = $handler != null && $handler.interceptField($fieldName, $reader);
    if ($consumed) {
      return;
    }

    switch ($fieldName) {
      case "width_ratio":
        // The field's current value is passed as the default argument of the float reader; for a
        // fresh model from createModel that value is 0.
        model.setWidthRatio(KnownTypeAdapters.PrimitiveFloatTypeAdapter.read($reader, model.getWidthRatio()));
        return;
      case "height_ratio":
        model.setHeightRatio(KnownTypeAdapters.PrimitiveFloatTypeAdapter.read($reader, model.getHeightRatio()));
        return;
      case "left_ratio":
        model.setLeftRatio(KnownTypeAdapters.PrimitiveFloatTypeAdapter.read($reader, model.getLeftRatio()));
        return;
      case "top_ratio":
        model.setTopRatio(KnownTypeAdapters.PrimitiveFloatTypeAdapter.read($reader, model.getTopRatio()));
        return;
      default:
        if ($handler != null) {
          $handler.handleUnknownField($fieldName, $reader);
          return;
        }
        // Without a handler the unknown value is skipped, so the next name can be read.
        $reader.skipValue();
        return;
    }
  }
}
