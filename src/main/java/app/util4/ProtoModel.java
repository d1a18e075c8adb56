package app.util4;

import android.widget.TextView;

/**
 * Text helpers of the input checks.
 */
public final class ProtoModel {
    private ProtoModel() {
    }

    /** The text a view shows, "" when it shows none. */
    public static String getText(TextView view) {
        CharSequence text = view.getText();
        return text == null ? "" : text.toString();
    }
}
