/*
 * Wraps a single icon description under the "iconDesc" key.
 */
package app.popup;

import com.google.gson.annotations.SerializedName;

public final class DialogIconPackBean {
    @SerializedName("iconDesc") public DialogIconBean iconDesc;
}
