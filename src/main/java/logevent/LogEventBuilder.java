package logevent;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import logbuilders.ClickEventBuilder;

/**
 * A tap on a named element of a screen (element.action, e.g. "LEAVE_BUTTON"), with the element's
 * parameters as JSON text; reported through the log manager's reportEventPackage.
 */
public class LogEventBuilder extends ClickEventBuilder {
    public final Element element = new Element();

    /** The tapped element: its action name. */
    public static final class Element {
        public String action;
    }

    /** Starts a tap event. */
    public void init() {
        type = 1;
        direction = 1;
    }

    /** Sets the element's parameters; the element package names element.action. */
    public void setParams(String params) {
        ClientEvent.ElementPackage pkg = new ClientEvent.ElementPackage();
        pkg.action2 = element.action;
        pkg.params = params;
        elementPackage = pkg;
    }
}
