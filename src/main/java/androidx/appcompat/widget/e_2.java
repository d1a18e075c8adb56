package androidx.appcompat.widget;

import android.content.SharedPreferences;

import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import app.bridge.core.BridgeCallback;
import app.errors.Logger;
import dialog.ButtonClickListener;

/**
 * App helpers the shrinker moved into this package: a builder with a separator, int
 * preference writes and a bridge call's plain success answer.
 */
public final class e_2 {

    /** The account error popup's "log in again" button: opens the login screen. */
    public static final ButtonClickListener reLoginListener = (popup, button) -> Logger.startLoginActivity();

    public static StringBuilder builderOf(String text, char separator) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        builder.append(separator);
        return builder;
    }

    /** A builder holding the texts and numbers in turn, e.g. ("a=", 1, ", b=", 2, ", c=") gives "a=1, b=2, c=". */
    public static StringBuilder builderOf(String first, int firstValue, String second, int secondValue, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first).append(firstValue).append(second).append(secondValue).append(third);
        return builder;
    }

    /**
     * Stores value under key and applies the edit.
     */
    public static void putInt(SharedPreferences prefs, String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Answers a bridge call with plain success ({"result":1}).
     */
    public static void answerSuccess(BridgeCallback<JsSuccessResult> callback) {
        callback.onSuccess(new JsSuccessResult());
    }
}
