package app.event;

/** The android patch load of a ClientStatPackage (field 32), kept as it was sent. */
public final class AndroidPatchLoad extends RawStatDetail {
}
