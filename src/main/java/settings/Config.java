/*
 * Wraps one int fixed at construction; getValue returns it boxed.
 */
package settings;

/**
 * One integer setting.
 */
public class Config {
    private final int mValue;

    public Config(int value) {
        mValue = value;
    }

    public Integer getValue() {
        return mValue;
    }
}
