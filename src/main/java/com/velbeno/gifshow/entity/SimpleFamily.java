package com.velbeno.gifshow.entity;

/**
 * A family a user belongs to, in short, as the server sends it.
 */
public class SimpleFamily {
}
