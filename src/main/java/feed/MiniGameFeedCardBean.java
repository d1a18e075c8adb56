package feed;

/**
 * The mini-game card the feed shows in place of a photo.
 */
public class MiniGameFeedCardBean {
}
