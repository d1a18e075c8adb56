package app.event;

/** The upload detail of a ClientStatPackage (field 10), kept as it was sent. */
public final class UploadDetail extends RawStatDetail {
}
