package com.velbeno.gifshow.model;

/**
 * One live audio effect offered by the heavy config.
 */
public class AudioEffect {
}
