/*
 * Stag's unknown-field hook for a config response. Each recognized top-level field is parsed into
 * index 0 of a one-element array that the caller supplies. The arrays act as out-parameters that
 * the caller reads once parsing is done. interceptField consumes the fields it knows and returns
 * false for any other. handleUnknownField then skips the value that is left.
 */
package app.config5;

import com.google.gson.internal.bind.TypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.adapters.ResponseTypeAdapter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

import region.Region2;

public class ConfigTypeAdapter implements StagTypeAdapter.UnknownFieldHandler {
    /**
     * Each array is shared with the caller, and only index 0 is written, so each must have at
     * least one element.
     */
    public final int[] result;
    public final String[] errorMsg;
    public final String[] errorUrl;

    public final long[] policyExpireMs;
    public final long[] nextRequestSleepMs;
    public final long[] notRetryTimeMs;
    public final long[] serverTimestamp;

    public final int[] kcv;
    public final int[] keyconfigPullStrategy;
    public final Region2[] region;

    /**
     * The adapter argument is accepted but not stored.
     */
    public ConfigTypeAdapter(
        ResponseTypeAdapter adapter,
        int[] result,
        String[] errorMsg,
        String[] errorUrl,
        long[] policyExpireMs,
        long[] nextRequestSleepMs,
        long[] notRetryTimeMs,
        long[] serverTimestamp,
        int[] kcv,
        int[] keyconfigPullStrategy,
        Region2[] region) {
        this.result = result;
        this.errorMsg = errorMsg;
        this.errorUrl = errorUrl;
        this.policyExpireMs = policyExpireMs;
        this.nextRequestSleepMs = nextRequestSleepMs;
        this.notRetryTimeMs = notRetryTimeMs;
        this.serverTimestamp = serverTimestamp;
        this.kcv = kcv;
        this.keyconfigPullStrategy = keyconfigPullStrategy;
        this.region = region;
    }

    @Override
    public boolean interceptField(String fieldName, JsonReader reader) throws IOException {
        // Returns true for a field it consumed. False leaves the value unread for the caller,
        // which can then skip it through handleUnknownField.
        switch (fieldName) {
            case "result":
                // result, kcv and the four long fields pass zero as the default to the
                // ResponseTypeAdapter readers.
                result[0] = ResponseTypeAdapter.readInt(reader, 0);
                return true;
            case "error_msg":
                errorMsg[0] = TypeAdapters.STRING.read(reader);
                return true;
            case "error_url":
                errorUrl[0] = TypeAdapters.STRING.read(reader);
                return true;
            case "kcv":
                kcv[0] = ResponseTypeAdapter.readInt(reader, 0);
                return true;
            case "policyExpireMs":
                policyExpireMs[0] = ResponseTypeAdapter.readLong(reader, 0L);
                return true;
            case "nextRequestSleepMs":
                nextRequestSleepMs[0] = ResponseTypeAdapter.readLong(reader, 0L);
                return true;
            case "notRetryTimeMs":
                notRetryTimeMs[0] = ResponseTypeAdapter.readLong(reader, 0L);
                return true;
            case "serverTimestamp":
                serverTimestamp[0] = ResponseTypeAdapter.readLong(reader, 0L);
                return true;
            case "keyconfig_pull_strategy":
                // Unlike the other numeric fields, this one passes its current slot value as the
                // default, so a value preset by the caller is what the read falls back to.
                keyconfigPullStrategy[0] = ResponseTypeAdapter.readInt(reader, keyconfigPullStrategy[0]);
                return true;
            // The nested object contributes only uid, name and ticket. Keys that are absent stay
            // null.
            case "region":
                reader.beginObject();
                String ticket = null;
                String uid = null;
                String name = null;
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "uid":
                            uid = TypeAdapters.STRING.read(reader);
                            break;
                        case "name":
                            name = TypeAdapters.STRING.read(reader);
                            break;
                        case "ticket":
                            ticket = TypeAdapters.STRING.read(reader);
                            break;
                        default:
                            break;
                    }
                    // The slot is rebuilt after each key, so it ends with every value read. For
                    // example, {"uid":"a","name":"b"} yields Region2("a","b",null). An empty
                    // object leaves the previous slot value in place.
                    region[0] = new Region2(uid, name, ticket);
                }
                reader.endObject();
                return true;
        }
        // Returning false leaves this field's value unread, so handleUnknownField skips it.
        return false;
    }

    @Override
    public void handleUnknownField(String fieldName, JsonReader v) throws IOException {
        // Fields that interceptField did not consume are skipped whole.
        v.skipValue();
    }
}
