package com.velbeno.gifshow.zygote.share.event;

/**
 * A third-party platform was chosen in a share panel: share icons shown elsewhere refresh.
 */
public class RefreshShareIconEvent {
}
