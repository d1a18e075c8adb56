package feed;

/**
 * The year-end review card the feed shows in place of a photo.
 */
public class EoyCard {
}
