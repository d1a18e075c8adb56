/*
 * Reads one JSON object of short keys into a TextStyle, starting from defaults and replacing each
 * field as its key appears.
 */
package com.kwai.network.core;

import android.util.JsonReader;

import java.io.IOException;

public class TextStyleParser implements ValueParser {

    public static final TextStyleParser INSTANCE = new TextStyleParser();

    @Override
    public Object parse(JsonReader jsonReader, float f) throws IOException {
        // Consumes the whole object, from its opening brace to its closing brace, leaving the
        // reader positioned after it.
        jsonReader.beginObject();
        String text = null;
        String fontName = null;
        // Defaults for absent keys: stroke over fill is true, numbers are 0, and text and font are
        // null.
        boolean strokeOverFill = true;
        double size = 0.0d;
        double lineHeight = 0.0d;
        double baselineShift = 0.0d;
        double strokeWidth = 0.0d;
        int justification = 0;
        int tracking = 0;
        int color = 0;
        int strokeColor = 0;
        // Keys may come in any order, and a repeated key keeps its last value.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "f":
                    fontName = jsonReader.nextString();
                    break;
                case "j":
                    // nextInt throws NumberFormatException for a non-integral number such as 1.5.
                    justification = jsonReader.nextInt();
                    break;
                case "s":
                    size = jsonReader.nextDouble();
                    break;
                case "t":
                    text = jsonReader.nextString();
                    break;
                case "fc":
                    color = ExecutorFactory.readColor(jsonReader);
                    break;
                case "lh":
                    lineHeight = jsonReader.nextDouble();
                    break;
                case "ls":
                    baselineShift = jsonReader.nextDouble();
                    break;
                case "of":
                    strokeOverFill = jsonReader.nextBoolean();
                    break;
                case "sc":
                    strokeColor = ExecutorFactory.readColor(jsonReader);
                    break;
                case "sw":
                    strokeWidth = jsonReader.nextDouble();
                    break;
                case "tr":
                    tracking = jsonReader.nextInt();
                    break;
                default:
                    // Unknown keys are skipped together with their whole value, nested ones
                    // included, so the reader stays aligned on the next name.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // For {"t":"Hi","s":24,"x":[1]} the result has text Hi and size 24.0, x is skipped, and
        // every other field keeps its default.
        return new TextStyle(text, fontName, size, justification, tracking, lineHeight, baselineShift, color, strokeColor, strokeWidth, strokeOverFill);
    }
}
