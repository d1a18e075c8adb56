/*
 * Turns PhotoExtraLink objects into JSON and back for Gson, on top of the stag base adapter. write
 * emits one object with the keys title, url and icon in that order, and puts JSON null for any
 * null field. Each parseToBean call reads one name and its value and stores the value in the
 * matching public field. The icon list goes through a list adapter built once in the constructor
 * around the adapter Gson supplies for CDNUrl.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;

public final class PhotoExtraLink$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<PhotoExtraLink> typeToken = TypeToken.get(PhotoExtraLink.class);

  public final TypeAdapter<List<CDNUrl>> iconAdapter;

  public PhotoExtraLink$TypeAdapter(Gson gson) {
    TypeAdapter<CDNUrl> iconItemAdapter = gson.getAdapter(CDNUrl$TypeAdapter.typeToken);
    // Wraps the CDNUrl adapter into a list adapter once per instance, so write and parseToBean
    // reuse it for every icon array.
    this.iconAdapter = new KnownTypeAdapters.ListTypeAdapter<>(iconItemAdapter, new KnownTypeAdapters.ListInstantiator<>());
  }

  @Override
  public Object createModel() {
    return new PhotoExtraLink();
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public void write(JsonWriter $writer, Object $object) throws IOException {
    PhotoExtraLink model = (PhotoExtraLink) $object;
    if (model == null) {
      $writer.nullValue();
      return;
    }
    $writer.beginObject();
    $writer.name("title");
    String title = model.mTitle;
    if (title == null) {
      $writer.nullValue();
    } else {
      TypeAdapters.STRING.write($writer, title);
    }
    $writer.name("url");
    String url = model.mUrl;
    if (url == null) {
      $writer.nullValue();
    } else {
      TypeAdapters.STRING.write($writer, url);
    }
    $writer.name("icon");
    List<CDNUrl> icon = model.mIcon;
    // The null check means iconAdapter is never given a null list; a null field becomes a JSON
    // null under the icon key.
    if (icon == null) {
      $writer.nullValue();
    } else {
      iconAdapter.write($writer, icon);
    }
    $writer.endObject();
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public void parseToBean(JsonReader $reader, Object $object,
      StagTypeAdapter.UnknownFieldHandler $handler) throws IOException {
    String $fieldName = $reader.nextName();
    PhotoExtraLink model = (PhotoExtraLink) $object;

    // A handler that intercepts a name has taken over its value, so nothing is assigned and the
    // reader is left where the handler leaves it.
    boolean $consumed = $handler != null && $handler.interceptField($fieldName, $reader);
    if ($consumed) {
      return;
    }

    switch ($fieldName) {
      case "title":
        model.mTitle = TypeAdapters.STRING.read($reader);
        return;
      case "url":
        model.mUrl = TypeAdapters.STRING.read($reader);
        return;
      case "icon":
        model.mIcon = iconAdapter.read($reader);
        return;
      default:
        if ($handler != null) {
          $handler.handleUnknownField($fieldName, $reader);
          return;
        }
        // Skipping the value keeps the reader in step, so the next name can be read; an unknown
        // key such as "color" is dropped without error.
        $reader.skipValue();
        return;
    }
  }
}
