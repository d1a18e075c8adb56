/*
 * Builds the dialog's whole view in code: a vertical layout with 16 dp padding, holding a message
 * text view followed by an OK button. Both views are public, so callers set the message text and
 * click handling on them directly.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain notice dialog: one message and one confirm button, which the caller wires up.
 */
public class LoadingDialog extends Dialog {
    public final TextView messageView;
    public final Button confirmButton;

    public LoadingDialog(Context context) {
        super(context);
        // 16 dp converted to pixels and truncated, e.g. 44 px at density 2.75.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        root.addView(messageView);
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The button only wraps its content, so END moves it to the trailing edge of the row.
        params.gravity = Gravity.END;
        root.addView(confirmButton, params);
        setContentView(root);
    }
}
