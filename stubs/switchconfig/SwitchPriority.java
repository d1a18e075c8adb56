// Stand-in for the maker's switch-config SDK (com.kwai.sdk.switchconfig): the priority a config is bound at.
package switchconfig;

/**
 * The level a switch config is bound at. A key bound at a higher level hides the same key of a
 * lower level; each level is stored in its own preference file.
 */
public enum SwitchPriority {
    LOW(0),
    NORMAL(1),
    HIGH(2);

    private final int mValue;

    SwitchPriority(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
