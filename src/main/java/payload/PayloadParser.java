package payload;

import android.os.Bundle;

import com.velbeno.gifshow.zygote.push.data.PushMessageData;
import com.velbeno.gifshow.zygote.push.data.PushMessageDataBuilder;
import com.velbeno.gifshow.zygote.push.data.PushMessageDataKeys;

import org.json.JSONObject;

/**
 * Reads a push message from the extras of the intent that delivered it: the keys the push data
 * knows, as JSON, through the push data builder.
 */
public final class PayloadParser {
    private final Bundle mExtras;

    /** The int only selects this form; it is not read. */
    public PayloadParser(Bundle extras, int unused) {
        mExtras = extras;
    }

    /** The message, or null when the extras hold none of its keys or do not parse. */
    public PushMessageData invoke() throws Exception {
        JSONObject json = new JSONObject();
        for (String key : PushMessageDataKeys.INSTANCE.getParseKeysSet()) {
            Object value = mExtras.get(key);
            if (value != null) {
                json.put(key, value);
            }
        }
        return json.length() == 0 ? null : PushMessageDataBuilder.INSTANCE.build(json.toString());
    }
}
