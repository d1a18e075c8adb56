package app.event;

/** The request segment info detail of a ClientStatPackage (field 11), kept as it was sent. */
public final class RequestSegmentInfoDetail extends RawStatDetail {
}
