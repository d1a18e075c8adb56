package logmodel;

/**
 * One line of the module log: when, how severe, where it came from and what it says.
 */
public class LogEvent {
    public long timestamp;
    /** Level codes: error 16, warn 8, info 4, debug 2. */
    public int level;
    public String tag;
    public String message;
    /** The module (or logger) the event was written for. */
    public String path;
    /** The call's extra arguments, joined with commas; null when there were none. */
    public String extraInfo;
    public String processName;
    public String processId;
    public String threadName;
    public int threadId;

    public static String levelName(int level) {
        switch (level) {
            case 16:
                return "E";
            case 8:
                return "W";
            case 4:
                return "I";
            case 2:
                return "D";
            default:
                return "V";
        }
    }

    /**
     * The event as one text line, e.g. "1700000000000 I [app:123:main:1] consume/lifecycle: started".
     */
    @Override
    public String toString() {
        StringBuilder line = new StringBuilder();
        line.append(timestamp).append(' ').append(levelName(level))
                .append(" [").append(processName).append(':').append(processId).append(':')
                .append(threadName).append(':').append(threadId).append("] ")
                .append(path).append('/').append(tag).append(": ").append(message);
        if (extraInfo != null) {
            line.append(" | ").append(extraInfo);
        }
        return line.toString();
    }
}
