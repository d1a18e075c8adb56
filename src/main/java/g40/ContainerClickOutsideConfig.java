package g40;

import java.io.Serializable;

/**
 * A page's setting for closing its half-page container on a tap outside it; the container keeps
 * it as given.
 */
public class ContainerClickOutsideConfig implements Serializable {
    private static final long serialVersionUID = 1L;
}
