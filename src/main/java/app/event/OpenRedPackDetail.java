package app.event;

/** The open red pack detail of a ClientStatPackage (field 22), kept as it was sent. */
public final class OpenRedPackDetail extends RawStatDetail {
}
