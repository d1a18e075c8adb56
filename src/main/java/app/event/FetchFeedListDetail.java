package app.event;

/** The fetch feed list detail of a ClientStatPackage (field 16), kept as it was sent. */
public final class FetchFeedListDetail extends RawStatDetail {
}
