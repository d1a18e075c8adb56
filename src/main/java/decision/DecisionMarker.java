package decision;

/**
 * A named marker value, told apart by identity; toString gives its name.
 */
public final class DecisionMarker {
    public final String mName;
    public final int mCode;

    public DecisionMarker(String name, int code) {
        mName = name;
        mCode = code;
    }

    @Override
    public String toString() {
        return mName;
    }
}
