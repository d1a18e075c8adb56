package app.event;

/** The batch http dns resolve of a ClientStatPackage (field 13), kept as it was sent. */
public final class BatchHttpDnsResolve extends RawStatDetail {
}
