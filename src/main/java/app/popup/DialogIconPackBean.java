package app.popup;

import annotation.SerializedName;

public final class DialogIconPackBean {
    /**
     * Only field; stays null unless the parser sets it.
     */
    @SerializedName("iconDesc") public DialogIconBean iconDesc;
}
