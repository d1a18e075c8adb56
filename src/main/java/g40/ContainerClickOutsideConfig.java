package g40;

import java.io.Serializable;

/**
 * A page's setting for closing its half-page container on a tap outside it; the container keeps
 * it as given.
 */
public class ContainerClickOutsideConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Sent back to the page with the tap, so it knows which request it was. */
    public String identity = "";
    /** Whether a tap outside closes the container. */
    public boolean closeContainer = true;

    public String getIdentity() {
        return identity;
    }

    public boolean getCloseContainer() {
        return closeContainer;
    }
}
