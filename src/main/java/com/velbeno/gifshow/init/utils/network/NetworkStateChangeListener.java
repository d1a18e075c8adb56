package com.velbeno.gifshow.init.utils.network;

import work.constraints.NetworkState;

/**
 * Told of each change of the device's network state.
 */
public interface NetworkStateChangeListener {

    void onChanged(NetworkState state);
}
