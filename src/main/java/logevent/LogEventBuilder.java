package logevent;

/**
 * A click on a page element for the log: the element's action name and its parameters (a JSON
 * object text); init() starts a new element.
 */
public final class LogEventBuilder {
    /** The element clicked. */
    public static final class Element {
        public String action;
        public String params;
    }

    public Element element;

    public void init() {
        element = new Element();
    }

    public void setParams(String params) {
        element.params = params;
    }
}
