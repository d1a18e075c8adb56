package app.event;

/** The http dns resolve of a ClientStatPackage (field 14), kept as it was sent. */
public final class HttpDnsResolve extends RawStatDetail {
}
