/*
 * Supplies share parameter Bundles for one app call and one share content. Each is built from
 * appCall.b() and the content, either by n.j or by ShareParamsBuilder.create, with the flag false
 * in both cases.
 */
package app.social;

import android.os.Bundle;

import com.facebook.appevents.n;
import com.facebook.internal.h_2;
import com.facebook.share.model.ShareContent;

import app.device2.ShareParamsBuilder;

public class ShareBundleProvider implements h_2.a_2 {
    public final com.facebook.internal.a_2 appCall;
    public final ShareContent shareContent;

    @Override  // com.facebook.internal.h_2.a_2
    public final Bundle a() {
        // Both methods build a new Bundle on each call rather than caching one.
        return n.j(appCall.b(), shareContent, false);
    }

    @Override  // com.facebook.internal.h_2.a_2
    public final Bundle getParameters() {
        return ShareParamsBuilder.create(appCall.b(), shareContent, false);
    }

    public ShareBundleProvider(ShareDialogHandlers.NativeShareHandler handler, com.facebook.internal.a_2 appCall, ShareContent shareContent, boolean failOnError) {
        this.appCall = appCall;
        this.shareContent = shareContent;
    }
}
