package app.event;

/** The device detail of a ClientStatPackage (field 7), kept as it was sent. */
public final class DeviceDetail extends RawStatDetail {
}
