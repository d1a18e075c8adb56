package app.event;

/** The ios patch step of a ClientStatPackage (fields 40, 41, 43), kept as it was sent. */
public final class IosPatchStep extends RawStatDetail {
}
