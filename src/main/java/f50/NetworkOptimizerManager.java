package f50;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The network optimiser's debug window: a text view of log lines that a debug build attaches to a
 * page's container; the page detaches it when it closes.
 */
public final class NetworkOptimizerManager {
    public static final class Holder {
        public static final NetworkOptimizerManager INSTANCE = new NetworkOptimizerManager();

        private Holder() {
        }
    }

    /** The window and the container it is attached to; both null while none is shown. */
    public static final class DebugWindowController {
        public DebugWindow debugWindow;
        public ViewGroup container;

        /** Shows the window in container, creating it on first use. */
        public void attach(ViewGroup container) {
            if (debugWindow == null) {
                debugWindow = new DebugWindow(container.getContext());
            }
            if (debugWindow.getParent() == null) {
                container.addView(debugWindow);
            }
            this.container = container;
        }
    }

    /** A text view showing the lines logged so far. */
    public static final class DebugWindow extends TextView {
        public final StringBuilder logText = new StringBuilder();

        public DebugWindow(Context context) {
            super(context);
        }

        public void log(String line) {
            logText.append(line).append('\n');
            setText(logText);
        }
    }

    public final DebugWindowController debugWindowController = new DebugWindowController();
}
