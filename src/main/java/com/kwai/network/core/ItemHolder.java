/*
 * Holds a MediaTypeListener and a mutable list of ListItem objects, and implements two
 * MediaPlayerApi callback interfaces.
 */
package com.kwai.network.core;

import java.util.ArrayList;
import java.util.List;

public class ItemHolder implements MediaPlayerApi.OnInfoListener, MediaPlayerApi.PlayerCallback {

    public MediaTypeListener listener;
    public final List<ListItem> items = new ArrayList();
}
