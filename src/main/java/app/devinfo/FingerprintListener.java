package app.devinfo;

import org.json.JSONObject;

/**
 * Hears the fingerprint server's reply: the reply's JSON, or the failure's code and message.
 */
public interface FingerprintListener {
    void onSuccess(JSONObject jsonObject);

    void onFailed(int code, String message);
}
