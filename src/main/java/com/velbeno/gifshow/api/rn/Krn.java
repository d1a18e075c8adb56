package com.velbeno.gifshow.api.rn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.KwaiDialogFragment;

import app.draggable.PageHost;

/**
 * Stand-in for the React Native page container (the maker's RN runtime, which this build does not
 * carry): no web url is handed over to it, so pages stay in the web container.
 */
public final class Krn {
    public static final Krn INSTANCE = new Krn();

    private Krn() {
    }

    /** Whether the url should open as a React Native page: never, without the RN runtime. */
    public boolean isRedirectUrl(String url) {
        return false;
    }

    /** The intent that shows the url; with no RN runtime, a plain view of the url. */
    public Intent buildIntentByWebUrl(Context context, String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** The log parameters an RN page's payload carries: none, without the RN runtime. */
    public Object getLogCommonParams(Object payload) {
        return null;
    }

    /** Whether the activity is an RN page: never, without the RN runtime. */
    public boolean isRnActivity(Activity activity) {
        return false;
    }

    /** The RN page url of a web url: none, without the RN runtime. */
    public String buildKrnUrl(String url) {
        return "";
    }

    /** A bottom sheet that shows the RN page: none, without the RN runtime. */
    public KwaiDialogFragment createBottomFragment(Uri uri) {
        return null;
    }

    /** A draggable holder of the RN page: none, without the RN runtime. */
    public PageHost<?> createDraggableDecorator(Uri uri) {
        return null;
    }
}
