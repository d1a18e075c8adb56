package app.event;

/** The share detail of a ClientStatPackage (field 6), kept as it was sent. */
public final class ShareDetail extends RawStatDetail {
}
