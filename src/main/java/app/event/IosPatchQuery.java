package app.event;

/** The ios patch query of a ClientStatPackage (field 38), kept as it was sent. */
public final class IosPatchQuery extends RawStatDetail {
}
