package feed;

/**
 * A photo's sequence features for the ranking, as the feed sends them.
 */
public class SeqFeature {
}
