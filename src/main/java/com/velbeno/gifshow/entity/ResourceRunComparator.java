package com.velbeno.gifshow.entity;

/**
 * A live room's announcement settings, as the server sends them.
 */
public class ResourceRunComparator {
}
