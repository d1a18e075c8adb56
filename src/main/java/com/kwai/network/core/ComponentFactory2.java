/*
 * Factory keyed by getViewType that returns a fresh default ViewConfig per call and wraps each
 * ComponentParams in a new BasicComponent, adding no behavior of its own.
 */
package com.kwai.network.core;

/**
 * Builds the components of view type 5.
 */
public class 
 ComponentFactory2 
extends 
     ComponentFactory {
    @Override
    public int 
     getViewType 
    () {
        return 5;
    }

    @Override
    public 
     ViewConfig 
     createView 
    () {
        return new 
         ViewConfig 
        ();
    }

    @Override
    public 
     ShadowComponent 
     createComponent 
    (
     ShadowComponent 
    .ComponentParams params) {
        return new 
         BasicComponent 
        (params);
    }
}
