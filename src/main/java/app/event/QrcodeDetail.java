package app.event;

/** The qrcode detail of a ClientStatPackage (field 8), kept as it was sent. */
public final class QrcodeDetail extends RawStatDetail {
}
