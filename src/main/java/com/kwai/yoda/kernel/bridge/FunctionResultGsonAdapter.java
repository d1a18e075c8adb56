/*
 * Converts a web function's result to and from the JSON object the page exchanges. A null result
 * passes through as JSON null in both directions, and reading tolerates keys and value types it
 * does not expect.
 */
package com.kwai.yoda.kernel.bridge;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import bridge.FunctionResult;

/**
 * Writes a web function's result as the page reads it: "result" always, "message" only when there
 * is one; reads the same keys back and skips any other.
 */
public class FunctionResultGsonAdapter extends TypeAdapter<FunctionResult> {

    @Override
    public void write(JsonWriter out, FunctionResult value) throws IOException {
        // A null result becomes JSON null, which read turns back into null.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("result").value(value.mResult);
        // An empty message counts as none, so a result of 1 with message "" is written as
        // {"result":1}.
        if (value.mMessage != null && !value.mMessage.isEmpty()) {
            out.name("message").value(value.mMessage);
        }
        out.endObject();
    }

    @Override
    public FunctionResult read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        FunctionResult result = new FunctionResult();
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            // A key is taken only with the expected token type; "result":"1" is skipped, and
            // mResult keeps what new FunctionResult() gave it.
            if ("result".equals(name) && in.peek() == JsonToken.NUMBER) {
                result.mResult = in.nextInt();
            } else if ("message".equals(name) && in.peek() == JsonToken.STRING) {
                result.mMessage = in.nextString();
            } else {
                // Skipping consumes the whole value, nested objects included, so the reader is
                // left at the next name.
                in.skipValue();
            }
        }
        in.endObject();
        return result;
    }
}
