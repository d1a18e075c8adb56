package styles;

import com.torrotra.snaplaycoin.R;

/**
 * Attribute sets of the app's dialogs, read by index. alertDialog: list item layout, list layout,
 * multiple-choice item layout, dialog layout, single-choice item layout.
 */
public final class DialogStyleables {

    public static final int[] alertDialog = R.styleable.AppDialog;

    private DialogStyleables() {
    }
}
