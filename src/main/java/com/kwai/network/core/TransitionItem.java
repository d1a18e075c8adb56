package com.kwai.network.core;

/**
 * One animation of an in-scene transition: the key of the view it plays on and its animation.
 */
public class TransitionItem {
    public int viewKey;
    public DataPoints model;
}
