/*
 * Root of a dialog's layout parsed from JSON, holding its title, content, extra item, icon, two
 * buttons and close behaviour. Any nested object whose key is absent stays null.
 */
package app.popup;

import com.google.gson.annotations.SerializedName;

public final class DialogUiBean {
    @SerializedName("contentImage") public DialogImageAreaBean contentImage;



    @SerializedName("contentText") public DialogTextFieldBean contentText;




    @SerializedName("extraItem") public DialogTextFieldBean extraItem;
    @SerializedName("isCancelable") public boolean isCancelable;


    @SerializedName("leftButton") public DialogButtonBean leftButton;
    @SerializedName("rightButton") public DialogButtonBean rightButton;


    @SerializedName("showTopCloseButton") public boolean showTopCloseButton;


    @SerializedName("title") public DialogTextFieldBean title;
    @SerializedName("topIcon") public DialogIconPackBean topIcon;
}
