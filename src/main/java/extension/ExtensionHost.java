package extension;

import android.os.Message;

/**
 * An activity that takes extensions: it handles the messages posted to its common logic and
 * names the page it shows.
 */
public interface ExtensionHost {
    void customHandleMessage(Message msg);

    String getUrl();
}
