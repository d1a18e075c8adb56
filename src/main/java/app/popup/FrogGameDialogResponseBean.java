/*
 * Top-level JSON response carrying the list of dialogs; a missing key leaves the list null.
 */
package app.popup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FrogGameDialogResponseBean {
    @SerializedName("dialogs") public List<DialogBean> dialogs;
}
