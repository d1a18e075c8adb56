package regionmodel;

import com.google.gson.annotations.SerializedName;

/**
 * A server region the app is served from, e.g. "sg".
 */
public class Region {
    @SerializedName("name")
    public String mName;

    public Region() {
    }

    public Region(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return "Region{" + mName + "}";
    }
}
