package launch;

/**
 * The anchors of the start-up graph: the launch tasks whose gates the init tasks release when they
 * finish.
 */
public final class StartupAnchors {
    /** The main anchor: every attached init task reports to it. */
    public static final BaseLaunchTask MAIN = new BaseLaunchTask() {
        @Override
        public String getTaskName() {
            return "MainAnchor";
        }
    };

    private StartupAnchors() {
    }
}
