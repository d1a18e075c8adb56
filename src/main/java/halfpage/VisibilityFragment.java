package halfpage;

/**
 * A fragment that knows whether it is shown to the user now (an embedded page in a pager tab).
 */
public interface VisibilityFragment {
    boolean isVisibleToUser();
}
