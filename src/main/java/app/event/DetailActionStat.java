package app.event;

/** The detail action stat of a ClientStatPackage (field 36), kept as it was sent. */
public final class DetailActionStat extends RawStatDetail {
}
