package app.event;

/** The share from other app detail of a ClientStatPackage (field 9), kept as it was sent. */
public final class ShareFromOtherAppDetail extends RawStatDetail {
}
