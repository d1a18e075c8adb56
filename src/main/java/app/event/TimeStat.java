package app.event;

/** The time stat of a ClientStatPackage (field 49), kept as it was sent. */
public final class TimeStat extends RawStatDetail {
}
