package livemodel;

/**
 * The state of a live room's PK (a contest between two rooms).
 */
public enum PkStatus {
    PLAYING,
    PUNISH
}
