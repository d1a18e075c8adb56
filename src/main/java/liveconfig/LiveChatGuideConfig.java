package liveconfig;

/**
 * The chat guide of a live room, as the server sends it.
 */
public class LiveChatGuideConfig {
}
