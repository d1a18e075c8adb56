/*
 * Fixed answers for view-delegate calls: delegation is reported as disabled, every key is accepted
 * for delegation, and configuration, hierarchy-state, accessibility and autofill calls ignore
 * their arguments.
 */
package com.kuaishou.webkit;

import android.content.res.Configuration;
import android.util.SparseArray;

public final class ViewDelegateBridge {
    public static boolean isDelegateEnabled(WebViewProvider.ViewDelegate viewDelegate) {
        return false;
    }

    public static void onConfigChanged(WebViewProvider.ViewDelegate viewDelegate, int i, Configuration configuration) {
    }

    /**
     * Returns true for any key code, even though isDelegateEnabled always returns false.
     */
    public static boolean shouldDelegateKey(WebViewProvider.ViewDelegate viewDelegate, int keyCode) {
        return true;
    }

    public static void restoreHierarchyState(WebViewProvider.ViewDelegate viewDelegate, SparseArray sparseArray) {
    }

    public static void setAccessibilityValue(WebViewProvider.ViewDelegate viewDelegate, Object accessibilityValue, int i) {
    }

    public static void setAutofillValue(WebViewProvider.ViewDelegate viewDelegate, Object autofillValue, int i) {
    }
}
