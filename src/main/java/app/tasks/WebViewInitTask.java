package app.tasks;

import app.coldstart.StartUpConfigManager;

import com.velbeno.gifshow.webview.WebViewPluginImpl;

/**
 * Runnable choosing by type: 0, as in INSTANCE, requests start-up config with false; any other
 * value shows the web view plugin's login-required toast.
 */
public final class WebViewInitTask implements Runnable {
    public static final WebViewInitTask INSTANCE = new WebViewInitTask(0);
    public final int type;

    public final void run() {
        int i = this.type;
        if (i == 0) {
            StartUpConfigManager.instance.requestStartUp(false);
        } else {
            WebViewPluginImpl.showLoginRequiredToast();
        }
    }

    public WebViewInitTask(int i) {
        this.type = i;
    }
}
