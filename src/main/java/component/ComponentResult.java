package component;

import com.google.gson.annotations.SerializedName;

/**
 * How a page's dialog ended: "confirm", "cancel" or "mask" (a tap outside).
 */
public class ComponentResult {
    @SerializedName("target")
    public String mTarget;
}
