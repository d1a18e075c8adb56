/*
 * Holds network tuning options that Gson reads from JSON, with each @SerializedName giving the
 * JSON key. Several keys differ from their Java names, such as quicPreferPlaintext for
 * quicPreferText and xnetPreconnHints for preConnectHints. The nested quicHints object is parsed
 * as a PreConnectDomInfo, and toString renders every field in one string.
 */
package net.sydavik;

import androidx.recyclerview.widget.q_2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KNetApiConfig {

  @SerializedName("quicPreferPlaintext")
  public boolean quicPreferText = true;

  @SerializedName("playerNonquicCdnKwaiNetEnabled")
  public boolean playerNonquicCdnKwaiNetEnabled;

  @SerializedName("xnetPreconnHints")
  public List<String> preConnectHints;

  @SerializedName("quicCoptList")
  public List<String> quicCoptList;

  @SerializedName("quicClientConnectionOptions")
  public List<String> quicClientConnectionOptions;

  @SerializedName("quicMaxV4PacketSize")
  public int quicMaxV4PacketSize;

  @SerializedName("quicMaxV6PacketSize")
  public int quicMaxV6PacketSize;

  @SerializedName("goawaySessionsOnIpChange")
  public boolean goawaySessionsOnIpChange;

  @SerializedName("enableMtrequestByHeader")
  public boolean enableMtrequestByHeader;

  @SerializedName("quicHints")
  public PreConnectDomInfo quicHints;

  public boolean isNetworkConfig;

  @Override
  public String toString() {
    // The text is built by chained appends, but the last field and the closing brace are passed to
    // the helper rather than appended.
    return q_2.appendAndBuild(new StringBuilder("KNetApiConfig{quicPreferText=")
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
