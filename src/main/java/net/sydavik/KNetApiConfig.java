package net.sydavik;

import androidx.recyclerview.widget.q_2;

import aegon.chrome.base.g_2;
import ed.c_2;

import java.util.List;

/**
 * Config whose fields are bound to the keys named in the annotations; quicPreferText is the only
 * field with a non-default initial value.
 */
public class KNetApiConfig {

  @c_2("quicPreferPlaintext")
  public boolean quicPreferText = true;

  @c_2("playerNonquicCdnKwaiNetEnabled")
  public boolean playerNonquicCdnKwaiNetEnabled;

  @c_2("xnetPreconnHints")
  public List<String> preConnectHints;

  @c_2("quicCoptList")
  public List<String> quicCoptList;

  @c_2("quicClientConnectionOptions")
  public List<String> quicClientConnectionOptions;

  @c_2("quicMaxV4PacketSize")
  public int quicMaxV4PacketSize;

  @c_2("quicMaxV6PacketSize")
  public int quicMaxV6PacketSize;

  @c_2("goawaySessionsOnIpChange")
  public boolean goawaySessionsOnIpChange;

  @c_2("enableMtrequestByHeader")
  public boolean enableMtrequestByHeader;

  @c_2("quicHints")
  public PreConnectDomInfo quicHints;

  /**
   * Carries no key annotation, so it stays false unless code sets it directly.
   */
  public boolean isNetworkConfig;

  @Override
  public String toString() {
    // Lists every field in declaration order, closing with isNetworkConfig and '}'.
    return q_2.a(g_2.e("KNetApiConfig{quicPreferText=")
        .append(quicPreferText)
        .append(", playerNonquicCdnKwaiNetEnabled=")
        .append(playerNonquicCdnKwaiNetEnabled)
        .append(", preConnectHints=")
        .append(preConnectHints)
        .append(", quicCoptList=")
        .append(quicCoptList)
        .append(", quicClientConnectionOptions=")
        .append(quicClientConnectionOptions)
        .append(", quicMaxV4PacketSize=")
        .append(quicMaxV4PacketSize)
        .append(", quicMaxV6PacketSize=")
        .append(quicMaxV6PacketSize)
        .append(", goawaySessionsOnIpChange=")
        .append(goawaySessionsOnIpChange)
        .append(", enableMtrequestByHeader=")
        .append(enableMtrequestByHeader)
        .append(", quicHints=")
        .append(quicHints)
        .append(", isNetworkConfig="), isNetworkConfig, '}');
  }
}
