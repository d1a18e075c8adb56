package liveconfig;

/**
 * One custom comment a live room offers, as the server sends it.
 */
public class LiveCustomCommentConfig {
}
