package com.kwai.network.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared static helpers of the ad renderer and the data monitor: JSON point and colour readers,
 * point arithmetic, value paths and URL checks.
 */
public final class ExecutorFactory {
    /** The app context the SDK's helpers read; the SDK's init sets it. */
    public static Context context;

    private ExecutorFactory() {
    }

    /** Reports an exception the SDK caught, with the message of the step it broke. */
    public static void reportError(Throwable th, String message) {
        AdLogger.logError("AdSdk", message, th);
        GameConfigManager.reportCaughtException(th);
    }

    /**
     * Sends a tracking request with the given params through the SDK's report service; nothing is
     * sent when no service is registered.
     */
    public static void execute(ApiRequest request, java.util.Map<String, String> params) {
        ReportService service = com.kuaishou.commercial.utility.ioc.ServiceManager.get(ReportService.class);
        if (service == null) {
            return;
        }
        if (params != null) {
            request.params.putAll(params);
        }
        service.send(request, new ReportService.ResponseCallback<String>(String.class) {
            @Override
            public void onSuccess(ReportService.Request sent, Object data, ReportService.Http.Response response) {
                AdLogger.debug("AdTrack", "track sent: " + sent.getUrl());
            }

            @Override
            public void onFailure(ReportService.Request sent, Exception exc, ReportService.Http.Response response) {
                AdLogger.warn("AdTrack", "track failed: " + sent.getUrl() + " " + exc);
            }
        });
    }

    /**
     * Reads a point written as [x, y], {"x": .., "y": ..} or two bare numbers; both values are scaled.
     */
    public static PointF readPoint(JsonReader reader, float scale) throws IOException {
        JsonToken token = reader.peek();
        float x = 0f;
        float y = 0f;
        if (token == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            x = (float) reader.nextDouble();
            y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
        } else if (token == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if ("x".equals(name)) {
                    x = readFloat(reader);
                } else if ("y".equals(name)) {
                    y = readFloat(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } else if (token == JsonToken.NUMBER) {
            x = (float) reader.nextDouble();
            y = (float) reader.nextDouble();
        } else {
            throw new IllegalArgumentException("Unknown point starts with " + token);
        }
        return new PointF(x * scale, y * scale);
    }

    /**
     * Reads an array of points, each in a form that readPoint accepts.
     */
    public static List<PointF> readPoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            points.add(readPoint(reader, scale));
        }
        reader.endArray();
        return points;
    }

    /**
     * Reads [r, g, b] or [r, g, b, a]; channels in 0..1 are taken as fractions of 255.
     */
    public static int readColor(JsonReader reader) throws IOException {
        reader.beginArray();
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        double a = 1d;
        if (reader.peek() == JsonToken.NUMBER) {
            a = reader.nextDouble();
        }
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        if (r <= 1 && g <= 1 && b <= 1) {
            r *= 255;
            g *= 255;
            b *= 255;
            if (a <= 1) {
                a *= 255;
            }
        }
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    public static PointF addPoints(PointF first, PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }

    /**
     * The value at fraction f of the way from start to end.
     */
    public static float lerp(float start, float end, float f) {
        return start + f * (end - start);
    }

    /**
     * The value at a dotted path ("adInfo.price", "list.0") in a JSON object, map, list or array,
     * or a public field of an object; null when a step is missing.
     */
    public static Object readPath(Object data, String path) {
        Object value = data;
        for (String key : path.split("\\.", -1)) {
            if (value == null) {
                return null;
            }
            value = readKey(value, key);
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static Object readKey(Object value, String key) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).opt(key);
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).get(key);
        }
        if (value instanceof List || value instanceof JSONArray) {
            int index;
            try {
                index = Integer.parseInt(key);
            } catch (NumberFormatException e) {
                return null;
            }
            if (value instanceof JSONArray) {
                return ((JSONArray) value).opt(index);
            }
            List<?> list = (List<?>) value;
            return index >= 0 && index < list.size() ? list.get(index) : null;
        }
        try {
            Field field = value.getClass().getField(key);
            return field.get(value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }

    /** Whether the text is a web address (scheme, host and the rest). */
    public static boolean isValidUrl(String url) {
        return android.util.Patterns.WEB_URL.matcher(url).matches();
    }

    /** Whether the text is an absolute URI, such as a deep link: a scheme and something after it. */
    public static boolean isValidUri(String url) {
        try {
            URI uri = new URI(url);
            return uri.getScheme() != null && uri.getRawSchemeSpecificPart() != null && uri.getRawSchemeSpecificPart().length() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** Copies every entry of source into target, replacing entries of the same name. */
    public static void mergeJson(JSONObject target, JSONObject source) throws JSONException {
        if (target == null || source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, source.opt(key));
        }
    }

    private static float readFloat(JsonReader reader) throws IOException {
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
