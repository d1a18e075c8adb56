/*
 * Gson-mapped filter settings that hold event types, event names, and page and action lists keyed
 * by string. toString renders the fields as JSON-like text under the same keys Gson uses.
 */
package app.logevent;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class FilterConfig {

    /**
     * The serialized key is matched exactly as spelled here, and toString repeats the same
     * spelling.
     */
    @SerializedName("typeFileter")
    public List<Integer> mTypeFilter;

    @SerializedName("eventFilter")
    public List<String> mEventFilter;

    @SerializedName("pageFilter")
    public Map<String, List<String>> mPageFilter;

    @SerializedName("actionFilter")
    public Map<String, List<String>> mActionFilter;

    @Override
    public String toString() {
        // List and map contents are printed by their own toString, so string values appear without
        // quotes.
        return  "{\"typeFileter\": " + mTypeFilter + ", "
                + "\"eventFilter\": " + mEventFilter + ", "
                + "\"pageFilter\": " + mPageFilter + ", "
                + "\"actionFilter\": " + mActionFilter + "}";
    }
}
