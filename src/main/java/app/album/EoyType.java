/*
 * Defines four constants, one of them UNKNOWN, for classifying album-related items.
 */
package app.album;

public enum EoyType {
    UNKNOWN,
    CLIENT_ALBUM,
    SERVER_ALBUM,
    MEMORY
}
