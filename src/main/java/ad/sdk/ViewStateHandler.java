/*
 * Static hooks for a view state's attached and loaded flags; both bodies are empty, so the state
 * passed in is left unchanged.
 */
package ad.sdk;

import com.kwai.network.core.ViewStateHolder;

public final class ViewStateHandler {

    public static void setAttached(ViewStateHolder.ViewState state, boolean attached) {

    }

    public static void setLoaded(ViewStateHolder.ViewState viewState, boolean loaded) {

    }
}
