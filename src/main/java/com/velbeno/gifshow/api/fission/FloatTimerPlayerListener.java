package com.velbeno.gifshow.api.fission;

import com.velbeno.gifshow.model.QPhoto;

/**
 * Hears the fission float timer's player; knows the photo it plays.
 */
public interface FloatTimerPlayerListener {
    QPhoto getPhoto();
}
