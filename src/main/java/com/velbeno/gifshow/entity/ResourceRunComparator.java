package com.velbeno.gifshow.entity;

import java.io.Serializable;

/**
 * A live room's announcement settings, as the server sends them.
 */
public class ResourceRunComparator implements Serializable {
}
