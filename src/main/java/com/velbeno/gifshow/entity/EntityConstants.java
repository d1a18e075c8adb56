/*
 * Declares an empty final class with a public constructor; it holds no constants or state.
 */
package com.velbeno.gifshow.entity;

public final class EntityConstants {

    public EntityConstants(){
    }

}
