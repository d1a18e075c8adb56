package app.event;

/** The live stream detail of a ClientStatPackage (field 2), kept as it was sent. */
public final class LiveStreamDetail extends RawStatDetail {
}
