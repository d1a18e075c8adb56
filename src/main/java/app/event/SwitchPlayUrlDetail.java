package app.event;

/** The switch play url detail of a ClientStatPackage (field 4), kept as it was sent. */
public final class SwitchPlayUrlDetail extends RawStatDetail {
}
