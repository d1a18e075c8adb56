package app.event;

/** The exchange detail of a ClientStatPackage (field 3), kept as it was sent. */
public final class ExchangeDetail extends RawStatDetail {
}
