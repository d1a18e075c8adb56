/*
 * One dialog entry parsed by Gson, holding its key, its type, a set of frequency counters and its
 * UI description.
 */
package app.popup;

import com.google.gson.annotations.SerializedName;

public final class DialogBean {
    /**
     * This default of -2 survives when the key is absent, while the other counters default to 0.
     */
    @SerializedName("frequencyByNegativeCycle") public int frequencyByNegativeCycle = -2;

    @SerializedName("frequencyByGameN") public int frequencyByGameN;
    @SerializedName("frequencyByNegativeN") public int frequencyByNegativeN;
    @SerializedName("frequencyByOnceTime") public int frequencyByOnceTime;
    @SerializedName("frequencyByOneDayN") public int frequencyByOneDayN;
    @SerializedName("frequencyByTotalN") public int frequencyByTotalN;



    @SerializedName("dialogKey") public String dialogKey;
    @SerializedName("dialogType") public String dialogType;

    @SerializedName("dialogUi") public DialogUiBean dialogUi;
}
