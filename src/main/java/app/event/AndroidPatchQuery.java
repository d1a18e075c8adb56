package app.event;

/** The android patch query of a ClientStatPackage (field 29), kept as it was sent. */
public final class AndroidPatchQuery extends RawStatDetail {
}
