package com.velbeno.gifshow.stag;

/**
 * The photo a comment carries, as the server sends it.
 */
public class CommentsPhoto {
}
