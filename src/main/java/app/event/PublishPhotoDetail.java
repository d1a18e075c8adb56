package app.event;

/** The publish photo detail of a ClientStatPackage (field 12), kept as it was sent. */
public final class PublishPhotoDetail extends RawStatDetail {
}
