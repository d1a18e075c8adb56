/*
 * One recommended icon parsed from JSON, joining a game id, its icon, its text and a click action.
 */
package app.popup;

import com.google.gson.annotations.SerializedName;

public final class DialogRecommendIconBean {
    @SerializedName("showClickAnim") public boolean showClickAnim;


    @SerializedName("actionDesc") public DialogActionBean actionDesc;



    @SerializedName("clickTypeForDig") public String clickTypeForDig;


    @SerializedName("gameId") public String gameId;
    @SerializedName("iconDesc") public DialogIconBean iconDesc;
    @SerializedName("textDesc") public DialogTextBean textDesc;
}
