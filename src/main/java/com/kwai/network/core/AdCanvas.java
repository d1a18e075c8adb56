package com.kwai.network.core;

import android.view.ViewGroup;

/**
 * An ad card that draws its views into one container.
 */
public interface AdCanvas {
    ViewGroup getCanvas();
}
