package app.event;

/** The android patch rollback of a ClientStatPackage (field 33), kept as it was sent. */
public final class AndroidPatchRollback extends RawStatDetail {
}
