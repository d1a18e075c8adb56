/*
 * Link click handler that logs the click through AutoLogHelper, then calls the callback with the
 * key privacy_policy.
 */
package app.login;

import android.view.View;

import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.gifshow.widget.LinkStyleSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacyPolicyClickListener implements LinkStyleSpan.ClickListener {
    public final Function1<String, Unit> callback;

    public final void onClick(View widget) {
        AutoLogHelper.logViewOnClick(widget);
        this.callback.invoke("privacy_policy");
    }

    /**
     * The cast is unchecked but holds, since a function that takes any supertype of String accepts
     * a String.
     */
    public PrivacyPolicyClickListener( Function1<? super String, Unit> callback ) {
        this.callback = (Function1<String, Unit>) callback;
    }
}
