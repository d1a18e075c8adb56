package livemodel;

/**
 * The mask a live room shows over negative content, as the server sends it.
 */
public class NegativeMask {
}
