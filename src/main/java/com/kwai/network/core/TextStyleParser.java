/*
 * Reads one JSON object of short keys into a TextStyle, consuming the object from its opening
 * brace to its closing brace. Unknown keys are skipped, and absent keys keep their defaults: null
 * for strings, 0 for numbers and colors, and true for "of".
 */
package com.kwai.network.core;

import android.util.JsonReader;

import java.io.IOException;

public class TextStyleParser implements ValueParser {

    public static final TextStyleParser INSTANCE = new TextStyleParser();

    @Override
    public Object parse(JsonReader jsonReader, float f) throws IOException {
        // The reader must be positioned at the start of an object, or beginObject throws.
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        boolean z = true;
        double d = 0.0d;
        double d2 = 0.0d;
        double d3 = 0.0d;
        double d4 = 0.0d;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A repeated key overwrites the earlier value, so the last one wins.
            switch (nextName) {
                case "f":
                    str2 = jsonReader.nextString();
                    break;
                case "j":
                    i = jsonReader.nextInt();
                    break;
                case "s":
                    d = jsonReader.nextDouble();
                    break;
                case "t":
                    str = jsonReader.nextString();
                    break;
                case "fc":
                    // Colors are read by ExecutorFactory.readColor rather than as plain numbers.
                    i3 = ExecutorFactory.readColor(jsonReader);
                    break;
                case "lh":
                    d2 = jsonReader.nextDouble();
                    break;
                case "ls":
                    d3 = jsonReader.nextDouble();
                    break;
                case "of":
                    z = jsonReader.nextBoolean();
                    break;
                case "sc":
                    i4 = ExecutorFactory.readColor(jsonReader);
                    break;
                case "sw":
                    d4 = jsonReader.nextDouble();
                    break;
                case "tr":
                    i2 = jsonReader.nextInt();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // The constructor order differs from the switch order: t, f, s, j, tr, lh, ls, fc, sc, sw,
        // of.
        return new TextStyle(str, str2, d, i, i2, d2, d3, i3, i4, d4, z);
    }
}
