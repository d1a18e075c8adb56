package com.kwai.network.core;

/**
 * The buffering listener a video node gives its player; it takes the updates and does nothing with
 * them.
 */
public class PlayerCompletion implements MediaPlayerApi.OnBufferingUpdateListener {
}
