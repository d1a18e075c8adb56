package com.kwai.network.core;

/**
 * The play state a video node keeps: how often its video ended, who hears the media type it turns
 * to, and whether it plays again from the start.
 */
public class PlayerEventState implements MediaPlayerApi.OnCompletionListener {
    public int bufferingCount;
    public MediaTypeListener mediaTypeListener;
    public boolean restartOnEnd;
}
