/*
 * Converts GuidePriority objects to and from JSON through the Stag adapter framework. Its JSON
 * keys differ from the Java field names: guideType for guideName, intervalNumber for
 * intervalFeedCountLimit, releaseTime for videoPlayLimitSeconds, destroyTime for
 * guideShowLimitSeconds and maxSkipNumber for maxSkippedFeedsNum. createModel supplies an empty
 * instance, and parseToBean fills it one name/value pair per call. write emits all seven keys in a
 * fixed order. Both directions treat a null guideName as an error, and both pass every throwable
 * out unchanged through rethrow.
 */
package com.velbeno.gifshow.model.guide;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import guide.GuidePriority;

public final class GuidePriorityConfig$TypeAdapter extends StagTypeAdapter
{
    static {
        TypeToken.get(GuidePriority.class);
    }

    @Override
    public Object createModel() {
        // Fields start with whatever GuidePriority's constructor gives them, and parseToBean
        // overwrites only the keys present in the JSON, so an absent key such as priority keeps
        // that starting value.
        return new GuidePriority();
    }

    /**
     * The Gson instance is not kept, since every field is read and written with the built-in int
     * and String adapters.
     */
    public GuidePriorityConfig$TypeAdapter(final Gson gson) {
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        try {
            final GuidePriority referenceValue = (GuidePriority)o;
            // A null model is written as a JSON null rather than as an empty object.
            if (referenceValue == null) {
                jsonWriter.nullValue();
                return;
            }
            // For example, guideId 3, guideName "feed" and every other field 0 produce
            // {"guideId":3,"guideType":"feed","priority":0,"intervalNumber":0,"releaseTime":0,"destroyTime":0,"maxSkipNumber":0}.
            jsonWriter.beginObject();
            jsonWriter.name("guideId");
            jsonWriter.value(referenceValue.guideId);
            jsonWriter.name("guideType");
            String guideName = referenceValue.guideName;
            // A null guideName aborts the whole write with an IOException instead of writing a
            // JSON null for guideType.
            if (guideName == null) {
                throw new IOException("guideName cannot be null");
            }
            TypeAdapters.STRING.write(jsonWriter, guideName);
            jsonWriter.name("priority");
            jsonWriter.value(referenceValue.priority);
            jsonWriter.name("intervalNumber");
            jsonWriter.value(referenceValue.intervalFeedCountLimit);
            jsonWriter.name("releaseTime");
            jsonWriter.value(referenceValue.videoPlayLimitSeconds);
            jsonWriter.name("destroyTime");
            jsonWriter.value(referenceValue.guideShowLimitSeconds);
            jsonWriter.name("maxSkipNumber");
            jsonWriter.value(referenceValue.maxSkippedFeedsNum);
            jsonWriter.endObject();
        } catch (Throwable thrown) {
            // Any throwable, including the IOException above, leaves through rethrow without
            // wrapping, so callers see its original type.
            throw rethrow(thrown);
        }
    }

    @Override
    public void parseToBean(final JsonReader jsonReader2, final Object o, final StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        try {
            final GuidePriority referenceValue = (GuidePriority)o;
            // Only one name is consumed here, so each call handles a single name/value pair, and
            // iterating over the object's entries is left to the caller.
            final String fieldName = jsonReader2.nextName();
            // When interceptField returns true, the handler has taken the field, and both the
            // switch and the guideType null check below are skipped.
            if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
                switch (fieldName) {
                    case "destroyTime":
                        // Each case catches its own read failure; the assignment then never
                        // happens, so the field keeps the value it had before this call.
                        try {
                            referenceValue.guideShowLimitSeconds = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, referenceValue.guideShowLimitSeconds);
                        }
                        catch (Throwable t3) {
                            t3.getLocalizedMessage();
                        }
                        break;
                    case "guideType":
                        try {
                            referenceValue.guideName = TypeAdapters.STRING.read(jsonReader2);
                        }
                        catch (Throwable t) {
                            t.getLocalizedMessage();
                        }
                        break;
                    case "maxSkipNumber":
                        try {
                            referenceValue.maxSkippedFeedsNum = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, referenceValue.maxSkippedFeedsNum);
                        }
                        catch (Throwable t5) {
                            t5.getLocalizedMessage();
                        }
                        break;
                    case "intervalNumber":
                        try {
                            referenceValue.intervalFeedCountLimit = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, referenceValue.intervalFeedCountLimit);
                        }
                        catch (Throwable t6) {
                            t6.getLocalizedMessage();
                        }
                        break;
                    case "releaseTime":
                        try {
                            referenceValue.videoPlayLimitSeconds = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, referenceValue.videoPlayLimitSeconds);
                        }
                        catch (Throwable t4) {
                            t4.getLocalizedMessage();
                        }
                        break;
                    case "priority":
                        try {
                            referenceValue.priority = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, referenceValue.priority);
                        }
                        catch (Throwable t2) {
                            t2.getLocalizedMessage();
                        }
                        break;
                    case "guideId":
                        try {
                            referenceValue.guideId = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, referenceValue.guideId);
                        }
                        catch (Throwable t7) {
                            t7.getLocalizedMessage();
                        }
                        break;
                    default:
                        // Unmatched names go to the handler if one was given; otherwise the value
                        // is skipped so the reader is positioned on the next name.
                        if (unknownFieldHandler != null) {
                            unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
                        }
                        else {
                            jsonReader2.skipValue();
                        }
                        break;
                }
                // Gson's STRING adapter returns null for a JSON null, so "guideType": null ends
                // parsing with this IOException, as does a failed read that leaves a fresh model's
                // guideName null.
                if ("guideType".equals(fieldName) && referenceValue.guideName == null) {
                    throw new IOException("guideName cannot be null");
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast has no run-time effect and the original throwable is thrown as
        // is; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
