package com.vimeo.stag;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

/**
 * Base of the generated {@code $TypeAdapter} classes: reads a JSON object into a fresh model one
 * name/value pair at a time through {@link #parseToBean}; subclasses write the model themselves.
 */
public abstract class StagTypeAdapter<T> extends TypeAdapter<T> {

  /**
   * Sees each field name before the adapter does. {@link #interceptField} returns true when it has
   * consumed the value; {@link #handleUnknownField} consumes the value of a name the adapter does
   * not know.
   */
  public interface UnknownFieldHandler {
    boolean interceptField(String fieldName, JsonReader reader) throws IOException;

    void handleUnknownField(String fieldName, JsonReader reader) throws IOException;
  }

  public abstract T createModel();

  public abstract void parseToBean(JsonReader reader, T model, UnknownFieldHandler handler)
      throws IOException;

  /** Reads one object into {@link #createModel()}; a JSON null or a non-object value gives null. */
  @Override
  public T read(JsonReader reader) throws IOException {
    JsonToken token = reader.peek();
    if (token == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    if (token != JsonToken.BEGIN_OBJECT) {
      reader.skipValue();
      return null;
    }
    reader.beginObject();
    T model = createModel();
    while (reader.hasNext()) {
      parseToBean(reader, model, null);
    }
    reader.endObject();
    return model;
  }
}
