package com.kuaishou.webkit;

import android.view.textclassifier.TextClassifier;

/**
 * The setter ignores its argument, and the getter always returns TextClassifier.NO_OP.
 */
public final class TextClassifierBridge {
    public static void setTextClassifier(WebViewProvider webViewProvider, Object textClassifier) {
    }

    public static Object getTextClassifier(WebViewProvider webViewProvider) {
        return TextClassifier.NO_OP;
    }
}
