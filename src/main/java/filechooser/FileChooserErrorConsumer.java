package filechooser;

import android.webkit.ValueCallback;

import webcallback.ValueCallbackErrorConsumer;

/**
 * Closes the file chooser's callback with null when the permission request fails.
 */
public class FileChooserErrorConsumer extends ValueCallbackErrorConsumer {

    public FileChooserErrorConsumer(ValueCallback callback, int source) {
        super(callback, source);
    }
}
