package com.kwai.network.core;

/**
 * The state a player made by AdPlayerFactory starts from; each lookup gets its own.
 */
public class RenderState {
}
