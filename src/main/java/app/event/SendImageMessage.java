package app.event;

/** The send image message of a ClientStatPackage (field 24), kept as it was sent. */
public final class SendImageMessage extends RawStatDetail {
}
