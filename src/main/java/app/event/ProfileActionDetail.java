package app.event;

/** The profile action detail of a ClientStatPackage (field 23), kept as it was sent. */
public final class ProfileActionDetail extends RawStatDetail {
}
