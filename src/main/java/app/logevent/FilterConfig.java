package app.logevent;

import java.util.List;
import java.util.Map;

import annotation.JsonKey;

public class FilterConfig {

    /**
     * The key string must match the configuration exactly, and toString prints the same key.
     */
    @JsonKey("typeFileter")
    public List<Integer> mTypeFilter;

    @JsonKey("eventFilter")
    public List<String> mEventFilter;

    @JsonKey("pageFilter")
    public Map<String, List<String>> mPageFilter;

    @JsonKey("actionFilter")
    public Map<String, List<String>> mActionFilter;

    @Override
    public String toString() {
        // Null fields print as null.
        return  "{\"typeFileter\": " + mTypeFilter + ", "
                + "\"eventFilter\": " + mEventFilter + ", "
                + "\"pageFilter\": " + mPageFilter + ", "
                + "\"actionFilter\": " + mActionFilter + "}";
    }
}
