package com.velbeno.gifshow.zygote.share.misc;

/**
 * Told of a share sent to friends in a batch; the batch share takes one along.
 */
public interface OnShareSendListener {
}
