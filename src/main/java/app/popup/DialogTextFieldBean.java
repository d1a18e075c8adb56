/*
 * Wraps a single text description under the "textDesc" key.
 */
package app.popup;

import com.google.gson.annotations.SerializedName;

public final class DialogTextFieldBean {
    @SerializedName("textDesc") public DialogTextBean textDesc;
}
