/*
 * Holds one long that never changes; getValue returns exactly the constructor's argument.
 */
package config;

/**
 * One numeric runtime setting.
 */
public final class ConfigNode {
    public final long mValue;

    public ConfigNode(long value) {
        mValue = value;
    }

    public long getValue() {
        return mValue;
    }
}
