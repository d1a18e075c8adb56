/*
 * Singleton network-state listener. Its onChanged only reads IjkMediaPlayerInitModule.NATIVE_LIBS
 * and changes no state.
 */
package channel;

import com.velbeno.gifshow.init.tasks.IjkMediaPlayerInitModule;
import com.velbeno.gifshow.init.utils.network.NetworkStateChangeListener;

import work.constraints.NetworkState;

public final class NetworkStateWatcher implements NetworkStateChangeListener {
    public static final NetworkStateWatcher INSTANCE = new NetworkStateWatcher();

    @Override
    public final void onChanged(NetworkState state) {
        String[] nativeLibs = IjkMediaPlayerInitModule.NATIVE_LIBS;
    }
}
