package app.event;

/** The multi frame of a ClientStatPackage (field 47), kept as it was sent. */
public final class MultiFrame extends RawStatDetail {
}
