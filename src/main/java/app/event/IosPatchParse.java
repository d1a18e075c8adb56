package app.event;

/** The ios patch parse of a ClientStatPackage (field 39), kept as it was sent. */
public final class IosPatchParse extends RawStatDetail {
}
