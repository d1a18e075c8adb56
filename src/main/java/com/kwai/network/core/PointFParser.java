/*
 * Reads a PointF from the next JSON value: arrays and objects go to ExecutorFactory.readPoint, and
 * bare numbers are read as a pair.
 */
package com.kwai.network.core;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

/**
 * 解析PointF类型数据
 */
public class 
 PointFParser 
implements 
     ValueParser {
    public static final PointFParser 
     INSTANCE 
    = new PointFParser();

    @Override
    public Object 
     parse 
    (JsonReader reader, float scale) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.BEGIN_ARRAY) {
            return ExecutorFactory.readPoint(reader, scale);
        } else if (token == JsonToken.BEGIN_OBJECT) {
            return ExecutorFactory.readPoint(reader, scale);
        } else if (token == JsonToken.NUMBER) {
            // Bare numbers are read as consecutive x and y inside an already-open container, so 1,
            // 2 with scale 2 give (2, 4). Any further values in that container are skipped,
            // leaving the reader at its end.
            PointF point = new PointF(((float) reader.nextDouble() * scale), ((float) reader.nextDouble() * scale));
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return point;
        } else {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
        }
    }
}
