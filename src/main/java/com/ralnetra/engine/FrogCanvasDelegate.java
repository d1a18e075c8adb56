// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): the host's delegate for a running game's stages.
package com.ralnetra.engine;

/**
 * Told of a running game's stages: start, first frame, each frame, errors and stop.
 */
public interface FrogCanvasDelegate {
    void onDrawFrame();

    void onWillStart();

    void onDidStart();

    void onWillStop();

    void onDidError(int code, String info);

    void onFirstFrameRender();
}
