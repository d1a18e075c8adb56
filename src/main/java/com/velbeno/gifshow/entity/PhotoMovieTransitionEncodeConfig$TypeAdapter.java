/*
 * Converts PhotoMovieTransitionEncodeConfig to and from JSON through Gson's streaming reader and
 * writer. write emits width, height, videoBitrate and gopSize as one object. Each parseToBean call
 * consumes a single member name and its value and stores the value into a model that createModel
 * supplies. The JSON name gopSize maps to the videoGopSize field.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class PhotoMovieTransitionEncodeConfig$TypeAdapter extends StagTypeAdapter<PhotoMovieTransitionEncodeConfig> {
  public static final TypeToken<PhotoMovieTransitionEncodeConfig> typeToken = TypeToken.get(PhotoMovieTransitionEncodeConfig.class);

  public PhotoMovieTransitionEncodeConfig$TypeAdapter(Gson gson) {
  }

  @Override
  public PhotoMovieTransitionEncodeConfig createModel() {
    return new PhotoMovieTransitionEncodeConfig();
  }

  @Override
  public void write(JsonWriter writer, PhotoMovieTransitionEncodeConfig model) throws IOException {
    // A null model is written as JSON null, and no object is opened.
    if(model == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("width");
    writer.value(model.getWidth());
    writer.name("height");
    writer.value(model.getHeight());
    writer.name("videoBitrate");
    writer.value(model.videoBitrate);
    writer.name("gopSize");
    writer.value(model.videoGopSize);
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader in, PhotoMovieTransitionEncodeConfig model,
      StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    // Exactly one member name is read per call. If the handler intercepts that name, it takes over
    // the value and the model is left unchanged.
    String _name = in.nextName();
    if(handler != null && handler.interceptField(_name, in)) {
      return;
    }
    switch(_name) {
      case "width": {
        // Each numeric case passes the model's present value to the int reader along with the
        // stream, then stores the result through the setter or by direct assignment.
        model.setWidth(KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.getWidth()));
        break;
      }
      case "height": {
        model.setHeight(KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.getHeight()));
        break;
      }
      case "videoBitrate": {
        model.videoBitrate = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.videoBitrate);
        break;
      }
      case "gopSize": {
        model.videoGopSize = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.videoGopSize);
        break;
      }
      // The value of an unrecognised name must still be consumed, by the handler or by skipValue.
      // Otherwise the reader would be left on a value where the next name is expected.
      default: {
        if(handler != null) {
          handler.handleUnknownField(_name, in);
        } else {
          in.skipValue();
        }
        break;
      }
    }
  }
}
