package app.text;

/**
 * State of a screen's view: whether it was rebuilt from saved state.
 */
public final class ViewState {
    public boolean restored;
}
