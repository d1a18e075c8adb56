package app.event;

/** The send message detail of a ClientStatPackage (field 25), kept as it was sent. */
public final class SendMessageDetail extends RawStatDetail {
}
