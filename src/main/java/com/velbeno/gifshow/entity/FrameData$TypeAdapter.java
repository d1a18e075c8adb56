/*
 * Converts FrameData objects to and from a JSON object with fixed keys. Several keys differ from
 * the fields they fill: "Scene" fills section, "startTimestamp" fills startTime and
 * "CostumJsonString" fills extra. write emits every key in one fixed order. parseToBean handles
 * one name/value pair per call and matches the name against the same key set, so both methods must
 * change together when a field is added or renamed. createModel supplies the empty FrameData that
 * parseToBean fills, and a null section is refused in both directions.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

/**
 * The only state is the two map adapters, built once per instance and reused for every write and
 * read.
 */
public final class FrameData$TypeAdapter extends StagTypeAdapter {
    /**
     * Reads and writes the "Histogram" object: string keys with integer values.
     */
    public final TypeAdapter<Map<String, Integer>> histogramAdapter;
    /**
     * Reads and writes the "JankRateHistogram" object: string keys with double values.
     */
    public final TypeAdapter<Map<String, Double>> jankRateHistogramAdapter;

    static {
        // The returned token is discarded, so this call runs once, when the class is initialised,
        // and affects nothing in this class.
        TypeToken.get(FrameData.class);
    }

    @Override
    public Object createModel() {
        // Returns a fresh FrameData with its own field defaults, which parseToBean then overwrites
        // key by key.
        return new FrameData();
    }

    /**
     * Each map adapter pairs the string key adapter with a value adapter and a MapInstantiator,
     * which supplies the map instance that read fills.
     */
    public FrameData$TypeAdapter(Gson gson) {
        this.histogramAdapter = new KnownTypeAdapters.MapTypeAdapter<>(TypeAdapters.STRING, KnownTypeAdapters.INTEGER,
                new KnownTypeAdapters.MapInstantiator<>());
        this.jankRateHistogramAdapter = new KnownTypeAdapters.MapTypeAdapter<>(TypeAdapters.STRING, KnownTypeAdapters.DOUBLE,
                new KnownTypeAdapters.MapInstantiator<>());
    }

    /**
     * A null object becomes a JSON null. Otherwise one JSON object is written with every key in
     * the order below. Primitive fields always appear, even when zero, so the output key set does
     * not depend on the values.
     */
    @Override
    public void write(JsonWriter json, Object object) throws IOException {
        try {
            // A non-FrameData argument fails here with ClassCastException, which the catch below
            // passes on unchanged.
            FrameData frameData = (FrameData) object;
            if (frameData == null) {
                json.nullValue();
                return;
            }
            json.beginObject();
            json.name("Scene");
            String scene = frameData.section;
            // section is the only required value. When it is null, nothing after the "Scene" name
            // is written and an IOException is thrown instead.
            if (scene != null) {
                TypeAdapters.STRING.write(json, scene);
                json.name("TotalFrameCount");
                json.value(frameData.totalFrameCount);
                json.name("JankyFrameCount");
                json.value(frameData.jankyFrameCount);
                json.name("startTimestamp");
                json.value(frameData.startTime);
                json.name("endTimestamp");
                json.value(frameData.endTime);
                json.name("InputHandlingDuration");
                json.value(frameData.inputHandlingDuration);
                json.name("AnimationDuration");
                json.value(frameData.animationDuration);
                json.name("LayoutMeasureDuration");
                json.value(frameData.layoutMeasureDuration);
                json.name("DrawDuration");
                json.value(frameData.drawDuration);
                json.name("SyncDuration");
                json.value(frameData.syncDuration);
                json.name("CommandIssueDuration");
                json.value(frameData.commandIssueDuration);
                json.name("SwapBuffersDuration");
                json.value(frameData.swapBuffersDuration);
                json.name("UnknownDelayDuration");
                json.value(frameData.unknownDelayDuration);
                json.name("HighInputLatency");
                json.value(frameData.highInputLatency);
                json.name("SlowUIThread");
                json.value(frameData.slowUIThread);
                json.name("SlowIssueDrawCommands");
                json.value(frameData.slowIssueDrawCommands);
                json.name("FrameDeadlineMissed");
                json.value(frameData.frameDeadlineMissed);
                json.name("MissVsyncCount");
                json.value(frameData.missVsyncCount);
                json.name("RefreshRateInterval");
                json.value(frameData.refreshRateInterval);
                json.name("RefreshRate");
                json.value(frameData.refreshRate);
                json.name("smallJankCount");
                json.value(frameData.smallJankCount);
                json.name("smallJankDuration");
                json.value(frameData.smallJankDuration);
                json.name("bigJankCount");
                json.value(frameData.bigJankCount);
                json.name("bigJankDuration");
                json.value(frameData.bigJankDuration);
                json.name("Percent50Frame");
                json.value(frameData.percent50Frame);
                json.name("Percent90Frame");
                json.value(frameData.percent90Frame);
                json.name("Percent95Frame");
                json.value(frameData.percent95Frame);
                json.name("Percent99Frame");
                json.value(frameData.percent99Frame);
                json.name("Histogram");
                // Null maps, and a null extra further down, are written as JSON null rather than
                // left out, so every written object has the same keys.
                Map<String, Integer> histogram = frameData.histogram;
                if (histogram != null) {
                    this.histogramAdapter.write(json, histogram);
                } else {
                    json.nullValue();
                }
                json.name("JankRateHistogram");
                Map<String, Double> jankRateHistogram = frameData.jankRateHistogram;
                if (jankRateHistogram != null) {
                    this.jankRateHistogramAdapter.write(json, jankRateHistogram);
                } else {
                    json.nullValue();
                }
                json.name("PerFrameJankyRate");
                json.value(frameData.perFrameJankyRate);
                json.name("JankyFrameRate");
                json.value(frameData.jankyFrameRate);
                json.name("NewFPS");
                json.value(frameData.newFPS);
                json.name("FPS");
                json.value(frameData.fps);
                json.name("CostumJsonString");
                String extra = frameData.extra;
                if (extra != null) {
                    TypeAdapters.STRING.write(json, extra);
                } else {
                    json.nullValue();
                }
                // The object is closed only on the successful path; the IOException below is
                // thrown with the object still open.
                json.endObject();
                return;
            }
            throw new IOException("section cannot be null");
        } catch (Throwable throwable) {
            // Any Throwable, including the IOException above, leaves through rethrow as the same
            // object, not wrapped in another exception.
            throw rethrow(throwable);
        }
    }

    /**
     * Consumes exactly one name and its value per call, so reading a whole object takes one call
     * per member. Keys may arrive in any order.
     */
    @Override
    public void parseToBean(JsonReader json, Object object, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        try {
            FrameData frameData = (FrameData) object;
            String name = json.nextName();
            // A handler that intercepts the name takes over reading its value. In that case
            // neither the switch nor the Scene check below runs, even for "Scene".
            if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, json)) {
                Objects.requireNonNull(name);
                switch (name) {
                    case "AnimationDuration":
                        // Each primitive case passes the field's current value to the adapter
                        // together with the reader; on a fresh model from createModel, that is the
                        // FrameData default.
                        frameData.animationDuration = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.animationDuration);
                        break;
                    case "NewFPS":
                        frameData.newFPS = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.newFPS);
                        break;
                    case "PerFrameJankyRate":
                        frameData.perFrameJankyRate = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.perFrameJankyRate);
                        break;
                    case "TotalFrameCount":
                        // Count fields use the int adapter. Durations, rates and percentiles use
                        // the float adapter, so each case must match the field's declared type.
                        frameData.totalFrameCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(json, frameData.totalFrameCount);
                        break;
                    case "InputHandlingDuration":
                        frameData.inputHandlingDuration = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.inputHandlingDuration);
                        break;
                    case "SyncDuration":
                        frameData.syncDuration = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.syncDuration);
                        break;
                    case "JankRateHistogram":
                        // Map fields are replaced by the adapter's result, not merged into a map
                        // already on the object.
                        frameData.jankRateHistogram = this.jankRateHistogramAdapter.read(json);
                        break;
                    case "Histogram":
                        frameData.histogram = this.histogramAdapter.read(json);
                        break;
                    case "LayoutMeasureDuration":
                        frameData.layoutMeasureDuration = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.layoutMeasureDuration);
                        break;
                    case "endTimestamp":
                        // The two timestamps use the long adapter, matching the long values
                        // written for endTime and startTime.
                        frameData.endTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(json, frameData.endTime);
                        break;
                    case "FrameDeadlineMissed":
                        frameData.frameDeadlineMissed = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(json, frameData.frameDeadlineMissed);
                        break;
                    case "startTimestamp":
                        frameData.startTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(json, frameData.startTime);
                        break;
                    case "Percent90Frame":
                        frameData.percent90Frame = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.percent90Frame);
                        break;
                    case "bigJankCount":
                        frameData.bigJankCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(json, frameData.bigJankCount);
                        break;
                    case "Percent95Frame":
                        frameData.percent95Frame = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.percent95Frame);
                        break;
                    case "FPS":
                        frameData.fps = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.fps);
                        break;
                    case "CostumJsonString":
                        // The key spelling must stay identical to the one in write, or the extra
                        // string is lost on a round trip.
                        frameData.extra = TypeAdapters.STRING.read(json);
                        break;
                    case "Scene":
                        frameData.section = TypeAdapters.STRING.read(json);
                        break;
                    case "Percent99Frame":
                        frameData.percent99Frame = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.percent99Frame);
                        break;
                    case "JankyFrameCount":
                        frameData.jankyFrameCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(json, frameData.jankyFrameCount);
                        break;
                    case "RefreshRateInterval":
                        frameData.refreshRateInterval = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.refreshRateInterval);
                        break;
                    case "RefreshRate":
                        frameData.refreshRate = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(json, frameData.refreshRate);
                        break;
                    case "SlowIssueDrawCommands":
                        frameData.slowIssueDrawCommands = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(json, frameData.slowIssueDrawCommands);
                        break;
                    case "UnknownDelayDuration":
                        frameData.unknownDelayDuration = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.unknownDelayDuration);
                        break;
                    case "bigJankDuration":
                        frameData.bigJankDuration = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.bigJankDuration);
                        break;
                    case "Percent50Frame":
                        frameData.percent50Frame = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.percent50Frame);
                        break;
                    case "CommandIssueDuration":
                        frameData.commandIssueDuration = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.commandIssueDuration);
                        break;
                    case "JankyFrameRate":
                        frameData.jankyFrameRate = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.jankyFrameRate);
                        break;
                    case "MissVsyncCount":
                        frameData.missVsyncCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(json, frameData.missVsyncCount);
                        break;
                    case "SlowUIThread":
                        frameData.slowUIThread = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(json, frameData.slowUIThread);
                        break;
                    case "HighInputLatency":
                        frameData.highInputLatency = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(json, frameData.highInputLatency);
                        break;
                    case "smallJankDuration":
                        frameData.smallJankDuration = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.smallJankDuration);
                        break;
                    case "DrawDuration":
                        frameData.drawDuration = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.drawDuration);
                        break;
                    case "SwapBuffersDuration":
                        frameData.swapBuffersDuration = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(json, frameData.swapBuffersDuration);
                        break;
                    case "smallJankCount":
                        frameData.smallJankCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(json, frameData.smallJankCount);
                        break;
                    default:
                        // Unknown names go to the handler when one is given. Otherwise their value
                        // is skipped so the reader is left at the next name rather than mid-value.
                        if (unknownFieldHandler != null) {
                            unknownFieldHandler.handleUnknownField(name, json);
                            break;
                        }
                        json.skipValue();
                        break;
                }
                // This check runs only right after the "Scene" field is read, so key order in the
                // input does not matter. With "Scene": null parsing fails.
                if ("Scene".equals(name) && frameData.section == null) {
                    throw new IOException("section cannot be null");
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 原样抛出受检异常，无需在方法签名中声明
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(...)" so the
        // compiler treats the branch as ending there.
        throw (T) thrown;
    }
}
