package knet;

/**
 * A host the network stack may reach over QUIC: its port, the alternate (QUIC) port, and an
 * optional extra field.
 */
public final class QuicHint {
    public final String host;
    public final int port;
    public final int alternatePort;
    public final String extra;

    public QuicHint(String host, int port, int alternatePort, String extra) {
        this.host = host;
        this.port = port;
        this.alternatePort = alternatePort;
        this.extra = extra;
    }
}
