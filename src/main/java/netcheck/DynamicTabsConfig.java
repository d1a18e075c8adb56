package netcheck;

import android.content.DialogInterface;

/**
 * The button of the alert shown when a request fails for lack of network permission: it closes
 * the alert (what else the app's button did can't be worked out).
 */
public final class DynamicTabsConfig implements DialogInterface.OnClickListener {
    public static final DynamicTabsConfig INSTANCE = new DynamicTabsConfig();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
