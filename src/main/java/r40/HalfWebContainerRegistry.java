package r40;

import g40.WebContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * The half-page web containers that are open, newest last; a page's bridge calls act on the
 * newest (Holder.current()).
 */
public final class HalfWebContainerRegistry {
    private static final List<WebContainer> sContainers = new ArrayList<>();

    private HalfWebContainerRegistry() {
    }

    public static synchronized void register(WebContainer container) {
        sContainers.remove(container);
        sContainers.add(container);
    }

    public static synchronized void unregister(WebContainer container) {
        sContainers.remove(container);
    }

    /** The newest open container. */
    public static final class Holder {
        private Holder() {
        }

        /** The newest open container; null when none is open. */
        public static WebContainer current() {
            synchronized (HalfWebContainerRegistry.class) {
                return sContainers.isEmpty() ? null : sContainers.get(sContainers.size() - 1);
            }
        }
    }
}
