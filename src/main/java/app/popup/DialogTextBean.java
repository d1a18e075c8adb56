/*
 * Text styling parsed from JSON: name, color, size, line limit and boldness.
 */
package app.popup;

import com.google.gson.annotations.SerializedName;

public final class DialogTextBean {
    /**
     * This field is boxed, so a missing key leaves null rather than false.
     */
    @SerializedName("bold") public Boolean bold;



    @SerializedName("color") public String color;


    @SerializedName("maxLines") public int maxLines;
    @SerializedName("name") public String name;
    @SerializedName("size") public int size;
}
