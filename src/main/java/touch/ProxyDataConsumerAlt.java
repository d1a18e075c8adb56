/*
 * RxJava success callback for the POST branch of ProxyRequestFunction, with the same steps as the
 * GET one. It casts the value to the body string, records onReceiveData in the shared timer, and
 * passes the body to callBackSuccess with result 1, status 200 and an empty message.
 */
package touch;

import com.kwai.yoda.bridge.YodaBaseWebView;

import io.reactivex.functions.Consumer;

public final class ProxyDataConsumerAlt implements Consumer {

    public final ProxyRequestFunction proxy;
    public final YodaBaseWebView webView;
    public final String bridgeName;
    public final String jsParam;
    public final String callbackName;

    @Override
    public void accept(Object value) {
        String jsResult = (String) value;
        this.proxy.timer.addProperty("onReceiveData", System.currentTimeMillis());
        this.proxy.callBackSuccess(1, jsResult, 200, this.webView, this.bridgeName, this.jsParam, this.callbackName, "");
    }

    public ProxyDataConsumerAlt(ProxyRequestFunction proxy, YodaBaseWebView webView, String bridgeName, String jsParam, String callbackName) {
        this.proxy = proxy;
        this.webView = webView;
        this.bridgeName = bridgeName;
        this.jsParam = jsParam;
        this.callbackName = callbackName;
    }
}
