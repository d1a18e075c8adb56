package app.event;

/** The iap payment detail of a ClientStatPackage (field 20), kept as it was sent. */
public final class IapPaymentDetail extends RawStatDetail {
}
