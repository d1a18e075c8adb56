package app.event;

/** The multi frame upload of a ClientStatPackage (field 48), kept as it was sent. */
public final class MultiFrameUpload extends RawStatDetail {
}
