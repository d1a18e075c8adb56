/*
 * Immutable event pairing a split state, currently only READY, with the plugin feature it
 * concerns.
 */
package com.kwai.oversea.split.event;

import split.PluginType;

public class DFMSplitStateEvent {
    public final State mState;
    public final PluginType mFeature;

    public DFMSplitStateEvent(State state, PluginType feature) {
        mState = state;
        mFeature = feature;
    }

    public enum State {
        READY
    }
}
