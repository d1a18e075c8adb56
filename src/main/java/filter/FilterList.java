package filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The host patterns the network stack takes ("*" for all): one allow list and one block list.
 */
public final class FilterList {

    public enum Mode {
        WHITE_LIST,
        BLACK_LIST
    }

    public static volatile List<String> whiteList = Collections.emptyList();
    public static volatile List<String> blackList = Collections.emptyList();

    private FilterList() {
    }

    /** The patterns of a JSON string array; a malformed array gives none. */
    public static List<String> parse(String json) {
        List<String> patterns = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                patterns.add(array.getString(i));
            }
        } catch (JSONException e) {
            patterns.clear();
        }
        return patterns;
    }

    public static void apply(List<String> patterns, Mode mode) {
        List<String> list = Collections.unmodifiableList(new ArrayList<>(patterns));
        if (mode == Mode.WHITE_LIST) {
            whiteList = list;
        } else {
            blackList = list;
        }
    }
}
