/*
 * Two constants, PLAY_ORDER and PLAY_SINGLE, with no data or behaviour attached.
 */
package app.search.model;

public enum PlayMode {
    PLAY_ORDER,
    PLAY_SINGLE
}
