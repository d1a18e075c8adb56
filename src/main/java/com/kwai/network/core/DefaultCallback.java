/*
 * Declares a listener for media player errors that adds no members.
 */
package com.kwai.network.core;

public class DefaultCallback implements MediaPlayerApi.OnErrorListener {
}
