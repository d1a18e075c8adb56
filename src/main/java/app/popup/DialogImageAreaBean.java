/*
 * Image area of a dialog, laid out as a column count plus a list of recommended icons.
 */
package app.popup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DialogImageAreaBean {
    /**
     * An absent key leaves Integer.MIN_VALUE, which is distinct from an explicit 0.
     */
    @SerializedName("leftRightMargin") public int leftRightMargin = Integer.MIN_VALUE;


    @SerializedName("column") public int column;
    @SerializedName("icons") public List<DialogRecommendIconBean> icons;
}
