package app.event;

/** The moment detail of a ClientStatPackage (field 45), kept as it was sent. */
public final class MomentDetail extends RawStatDetail {
}
