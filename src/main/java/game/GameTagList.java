/*
 * Gson wrapper for the tag list found under the JSON key "data".
 */
package game;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class GameTagList {
    @SerializedName("data")
    public ArrayList<GameTag> data;

    public GameTagList() {
    }
}
