/*
 * Reports the device's NFC state to the page. available tells whether an adapter exists, and
 * enable tells whether it is turned on. The adapter is looked up again on each call rather than
 * stored from the constructor.
 */
package face.recognition.bridge;

import android.app.Activity;
import android.nfc.NfcAdapter;

import com.kwai.yoda.bridge.YodaBaseWebView;

import result.NfcStatusResult;
import facerecognition.YodaCallbackInvoker;
import bridge.BaseBridgeFunction;

public class NfcStatusBridge extends BaseBridgeFunction {

    public Activity activity;
    public NfcAdapter nfcAdapter;

    public NfcStatusBridge(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(YodaBaseWebView webView, String invokeId, String namespace, String paramsJson, String callbackId) {
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        NfcStatusResult result = new NfcStatusResult();
        // With no adapter, enable is left unset before the result is sent.
        if (nfcAdapter == null) {
            result.available = false;
            YodaCallbackInvoker.evaluateCallback(webView, callbackId, result);
            return;
        }
        result.available = true;
        result.enable = nfcAdapter.isEnabled();
        YodaCallbackInvoker.evaluateCallback(webView, callbackId, result);
    }

    @Override
    public void setInvokeStartTimestamp(long timeStamp) {}
}
