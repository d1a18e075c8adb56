package app.event;

/** The upload atlas detail of a ClientStatPackage (field 18), kept as it was sent. */
public final class UploadAtlasDetail extends RawStatDetail {
}
