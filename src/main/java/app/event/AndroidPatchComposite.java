package app.event;

/** The android patch composite of a ClientStatPackage (field 31), kept as it was sent. */
public final class AndroidPatchComposite extends RawStatDetail {
}
