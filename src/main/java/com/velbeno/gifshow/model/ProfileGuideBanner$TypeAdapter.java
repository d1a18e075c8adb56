/*
 * Turns ProfileGuideBanner into JSON and back for Gson, on top of the stag base adapter. write
 * emits postGuide, localPostGuide and thresholdInfo in that order and puts JSON null for any null
 * field. Each parseToBean call reads one name and its value into the matching public field. Both
 * banner fields share one GuideBanner adapter, fetched from Gson in the constructor.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ProfileGuideBanner$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<ProfileGuideBanner> typeToken = TypeToken.get(ProfileGuideBanner.class);

  public final TypeAdapter<ProfileGuideBanner.GuideBanner> guideBannerAdapter;

  public ProfileGuideBanner$TypeAdapter(Gson gson) {
    // Gson supplies whatever adapter it resolves for GuideBanner, and the same instance serves
    // both postGuide and localPostGuide.
    this.guideBannerAdapter = gson.getAdapter(TypeToken.get(ProfileGuideBanner.GuideBanner.class));
  }

  @Override
  public Object createModel() {
    return new ProfileGuideBanner();
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public void write(JsonWriter $writer, Object $object) throws IOException {
    ProfileGuideBanner model = (ProfileGuideBanner) $object;
    if (model == null) {
      $writer.nullValue();
      return;
    }
    $writer.beginObject();
    $writer.name("postGuide");
    ProfileGuideBanner.GuideBanner postGuide = model.mPostGuide;
    if (postGuide == null) {
      $writer.nullValue();
    } else {
      guideBannerAdapter.write($writer, postGuide);
    }
    $writer.name("localPostGuide");
    ProfileGuideBanner.GuideBanner localPostGuide = model.mLocalPostGuide;
    if (localPostGuide == null) {
      $writer.nullValue();
    } else {
      // Null banners are written as JSON null here, so guideBannerAdapter is only ever given a
      // non-null GuideBanner.
      guideBannerAdapter.write($writer, localPostGuide);
    }
    $writer.name("thresholdInfo");
    String thresholdInfo = model.mThresholdInfo;
    if (thresholdInfo == null) {
      $writer.nullValue();
    } else {
      TypeAdapters.STRING.write($writer, thresholdInfo);
    }
    $writer.endObject();
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public void parseToBean(JsonReader $reader, Object $object,
      StagTypeAdapter.UnknownFieldHandler $handler) throws IOException {
    String $fieldName = $reader.nextName();
    ProfileGuideBanner model = (ProfileGuideBanner) $object;

    // A handler that intercepts a name has taken over its value, so the model is left unchanged
    // for that key.
    boolean $consumed = $handler != null && $handler.interceptField($fieldName, $reader);
    if ($consumed) {
      return;
    }

    switch ($fieldName) {
      case "postGuide":
        model.mPostGuide = guideBannerAdapter.read($reader);
        return;
      case "localPostGuide":
        model.mLocalPostGuide = guideBannerAdapter.read($reader);
        return;
      case "thresholdInfo":
        model.mThresholdInfo = TypeAdapters.STRING.read($reader);
        return;
      default:
        if ($handler != null) {
          $handler.handleUnknownField($fieldName, $reader);
          return;
        }
        // Without a handler the unknown value is skipped, so the reader stays positioned for the
        // next name.
        $reader.skipValue();
        return;
    }
  }
}
