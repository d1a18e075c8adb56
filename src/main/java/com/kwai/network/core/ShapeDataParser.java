/*
 * Reads one shape from a JSON object, optionally wrapped in an array, into ShapeData made of cubic
 * curve segments. Keys c, v, i and o give the closed flag, the vertices and the in and out
 * tangents, each point list read with the given scale. Each segment ends at a vertex, with control
 * points built from the previous vertex and its out tangent and from the vertex and its in
 * tangent.
 */
package com.kwai.network.core;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser {
    /**
     * The parser keeps no state, so one shared instance serves all calls.
     */
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        List<PointF> pointsA = null;
        List<PointF> pointsB = null;
        List<PointF> vertices = null;
        boolean closed = false;
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
        }
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "c":
                    closed = reader.nextBoolean();
                    break;
                case "v":
                    vertices = ExecutorFactory.readPoints(reader, scale);
                    break;
                case "i":
                    pointsA = ExecutorFactory.readPoints(reader, scale);
                    break;
                case "o":
                    pointsB = ExecutorFactory.readPoints(reader, scale);
                    break;
                // Unknown keys are skipped, so extra fields do not break parsing.
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (reader.peek() == JsonToken.END_ARRAY) {
            reader.endArray();
        }
        // All three lists are required even for an open shape; the tangent lists must be at least
        // as long as the vertex list or get throws IndexOutOfBoundsException.
        if (pointsA == null || pointsB == null || vertices == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        } else if (vertices.isEmpty()) {
            // An empty vertex list yields an open shape at the origin regardless of c.
            return new ShapeData(new PointF(), false, Collections.emptyList());
        } else {
            int count = vertices.size();
            PointF initialPoint = vertices.get(0);
            List<CurveSegment> shapeNodes = new ArrayList<>(count);
            for (int i = 1; i < count; i++) {
                PointF vertex = vertices.get(i);
                PointF lastVertex = vertices.get(i - 1);
                PointF lastOutTangent = pointsB.get(i - 1);
                PointF currentInTangent = pointsA.get(i);
                PointF controlPoint1 = ExecutorFactory.addPoints(lastVertex, lastOutTangent);
                PointF controlPoint2 = ExecutorFactory.addPoints(vertex, currentInTangent);
                shapeNodes.add(new CurveSegment(controlPoint1, controlPoint2, vertex));
            }
            // Closing adds one segment from the last vertex back to the first, so three closed
            // vertices give segments 0 to 1, 1 to 2 and 2 to 0.
            if (closed) {
                PointF vertex = vertices.get(0);
                PointF lastVertex = vertices.get(count - 1);
                PointF lastOutTangent = pointsB.get(count - 1);
                PointF currentInTangent = pointsA.get(0);
                PointF controlPoint1 = ExecutorFactory.addPoints(lastVertex, lastOutTangent);
                PointF controlPoint2 = ExecutorFactory.addPoints(vertex, currentInTangent);
                shapeNodes.add(new CurveSegment(controlPoint1, controlPoint2, vertex));
            }
            return new ShapeData(initialPoint, closed, shapeNodes);
        }
    }
}
