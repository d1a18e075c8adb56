package devicelevel;

/**
 * The device's performance level and the score it was given from; 0 until a benchmark sets them.
 */
public final class DeviceLevel {
    public static final DeviceLevel INSTANCE = new DeviceLevel();
    public static volatile int level;
    public static volatile int score;

    private DeviceLevel() {
    }
}
