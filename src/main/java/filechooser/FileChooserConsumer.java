package filechooser;

import android.app.Activity;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import io.reactivex.functions.Consumer;

/**
 * Opens the file chooser once the media permissions are granted, unless the activity has gone;
 * a denial closes the request with null.
 */
public class FileChooserConsumer implements Consumer<Boolean> {
    private final Activity mActivity;
    private final com.velbeno.gifshow.webview.FileChooserConsumer mResume;
    private final int mSource;

    public FileChooserConsumer(Activity activity, WebChromeClient webChromeClient, WebView webView,
            ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams, int source) {
        mActivity = activity;
        mResume = new com.velbeno.gifshow.webview.FileChooserConsumer(webChromeClient, webView, filePathCallback, fileChooserParams);
        mSource = source;
    }

    @Override
    public void accept(Boolean granted) {
        if (mActivity.isFinishing()) {
            mResume.filePathCallback.onReceiveValue(null);
            return;
        }
        mResume.accept(granted);
    }
}
