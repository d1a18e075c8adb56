package kwaibubble;

/**
 * How a bubble takes its turn: its level and, among bubbles waiting together, its priority
 * (lower shows first).
 */
public class BubbleOption {
    /**
     * LEVEL_S goes before every other waiting bubble; LEVEL_1 shows at once beside the others;
     * LEVEL_2 shows once per group (or host view); LEVEL_3 waits its turn with no limit.
     */
    public enum Level {
        LEVEL_S,
        LEVEL_1,
        LEVEL_2,
        LEVEL_3
    }

    /**
     * For bubbles that show beside others.
     */
    public static final BubbleOption NOT_AGAINST_DEFAULT = new BubbleOption(Level.LEVEL_1, 0);
    /**
     * For bubbles that wait while another shows.
     */
    public static final BubbleOption AGAINST_DEFAULT = new BubbleOption(Level.LEVEL_3, 0);

    public final Level level;
    public final int priority;

    public BubbleOption(Level level, int priority) {
        this.level = level;
        this.priority = priority;
    }
}
