package app.event;

/** The click entry of a ClientStatPackage (field 42), kept as it was sent. */
public final class ClickEntry extends RawStatDetail {
}
