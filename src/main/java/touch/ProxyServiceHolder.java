/*
 * Creates one WebApiProxyService when the class is first loaded, through AppUtils2.createService,
 * and exposes it for the GET and POST calls in ProxyRequestFunction.
 */
package touch;

import app.splitinstall.AppUtils2;

import com.velbeno.gifshow.webview.yoda.bridge.function.component.WebApiProxyService;

public final class ProxyServiceHolder {
    public static final WebApiProxyService webApiProxyService;
    public static final ProxyServiceHolder INSTANCE = new ProxyServiceHolder();

    static {
        WebApiProxyService service = AppUtils2.createService(
                WebApiProxyService.class,
                null,
                null,
                6
        );
        webApiProxyService = service;
    }
}
