package app.event;

/** The upload atlas element detail of a ClientStatPackage (field 19), kept as it was sent. */
public final class UploadAtlasElementDetail extends RawStatDetail {
}
