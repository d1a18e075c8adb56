package a60;

/**
 * Whether the home page is showing a dialog now; pages ask before they open one of their own.
 */
public final class HomeDialogState {
    public static volatile boolean hasDialog;

    private HomeDialogState() {
    }
}
