/*
 * A plain holder of the options the network stack starts with. No field has an initializer, so
 * anything not set stays at Java's default: false for a flag, 0 for a number and null for a list
 * or string.
 */
package knet;

import java.util.List;

/**
 * What the network stack is started with, built from a KNetConfig.
 */
public final class KNetInitConfig {
    public boolean enableQuic;
    public boolean quicPreferPlaintext;
    public List<String> preconnectUrls;
    public List<String> quicCoptList;
    public List<String> quicClientConnectionOptions;
    public int quicMaxV4PacketSize;
    public int quicMaxV6PacketSize;
    public boolean goawaySessionsOnIpChange;
    public boolean enableMtrequestByHeader;
    public List<QuicHint> quicHints;
    public long quicIdleTimeoutSec;
    public int preconnectNumStreams;
    public int unusedIdleSocketTimeoutSec;
    public boolean preconnectNonAltsvc;
    public long altsvcBrokenTimeBase;
    public long altsvcBrokenTimeMax;
    public String extraOptions;
}
