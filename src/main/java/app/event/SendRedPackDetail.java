package app.event;

/** The send red pack detail of a ClientStatPackage (field 21), kept as it was sent. */
public final class SendRedPackDetail extends RawStatDetail {
}
