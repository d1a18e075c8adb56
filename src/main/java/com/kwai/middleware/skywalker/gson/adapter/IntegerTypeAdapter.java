/*
 * Gson adapter that reads strings and numbers as Integer, falling back to 0 for null, other tokens
 * or text that does not parse. Writing passes the number through.
 */
package com.kwai.middleware.skywalker.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * TypeAdapter for Integer
 */
public final class IntegerTypeAdapter extends TypeAdapter<Number> {

  @Override
  public Number read(JsonReader jsonReader) throws IOException {
    if (jsonReader != null) {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.skipValue();
      } else if (jsonReader.peek() != JsonToken.STRING && jsonReader.peek() != JsonToken.NUMBER) {
        jsonReader.skipValue();
      } else {
        try {
          String str = jsonReader.nextString();
          // "0.0" returns 0 without parsing. Other decimals such as "1.5" make parseInt throw, and
          // the catch also turns them into 0.
          if (!Intrinsics.areEqual("", str) && !StringsKt.equals("null", str, true) && !StringsKt.equals("0.0", str, true)) {
            return Integer.parseInt(str);
          }
        } catch (Exception ignored) {
        }
      }
    }
    return 0;
  }

  @Override
  public void write(JsonWriter jsonWriter, Number num) throws IOException {
    if (jsonWriter != null) {
      jsonWriter.value(num);
    }
  }
}
