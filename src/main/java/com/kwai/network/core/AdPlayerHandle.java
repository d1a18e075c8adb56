package com.kwai.network.core;

/**
 * The player of the ad shown on a reward page, which follows the page's pause, resume and end.
 */
public interface AdPlayerHandle {
    void pause();

    void resume();

    void release();
}
