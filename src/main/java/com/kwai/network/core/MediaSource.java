/*
 * Bare holder for a mutable int array, with no behavior.
 */
package com.kwai.network.core;

public final class MediaSource {
    public int[] values;
}
