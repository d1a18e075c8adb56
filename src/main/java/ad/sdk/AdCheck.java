/*
 * Display check that returns true for any executor provider passed to it.
 */
package ad.sdk;

import com.kwai.network.core.ExecutorProvider;

public final class AdCheck {

    public static boolean canDisplay(ExecutorProvider executorProvider) {
        return true;
    }
}
