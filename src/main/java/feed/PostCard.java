package feed;

/**
 * The post card the feed shows in place of a photo.
 */
public class PostCard {
}
