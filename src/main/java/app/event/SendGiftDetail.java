package app.event;

/** The send gift detail of a ClientStatPackage (field 1), kept as it was sent. */
public final class SendGiftDetail extends RawStatDetail {
}
