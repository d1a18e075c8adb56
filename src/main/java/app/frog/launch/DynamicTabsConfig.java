package app.frog.launch;

/**
 * The error page the game launch shows: its type is reported with the launch state ("none" while
 * no error page is up).
 */
public class DynamicTabsConfig {
    public static final DynamicTabsConfig INSTANCE = new DynamicTabsConfig();

    public ErrorPage errorPage = new ErrorPage("none");

    /** One kind of error page. */
    public static class ErrorPage {
        private final String mType;

        public ErrorPage(String type) {
            mType = type;
        }

        public String getType() {
            return mType;
        }
    }
}
