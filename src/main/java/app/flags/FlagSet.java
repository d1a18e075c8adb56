package app.flags;

/**
 * One flag's value as the flag source last set it; false until then.
 */
public final class FlagSet {
    public volatile Object value = Boolean.FALSE;

    public Object readFlag() {
        return value;
    }
}
