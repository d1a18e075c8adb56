/*
 * One dialog button parsed from JSON, made of its text, its background type and the action it
 * triggers.
 */
package app.popup;

import com.google.gson.annotations.SerializedName;

public final class DialogButtonBean {
    @SerializedName("actionDesc") public DialogActionBean actionDesc;


    @SerializedName("backgroundColorType") public String backgroundColorType;



    @SerializedName("clickTypeForDig") public String clickTypeForDig;



    @SerializedName("textDesc") public DialogTextBean textDesc;

    @SerializedName("isNegativeAction") public boolean isNegativeAction;
}
