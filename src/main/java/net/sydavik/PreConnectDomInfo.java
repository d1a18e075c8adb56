/*
 * Describes pre-connection and alt-svc hint settings that Gson parses from the quicHints object of
 * KNetApiConfig. It holds host and URL lists plus integer timeouts, stream counts and broken-time
 * values. The fields are public and unvalidated, so absent keys leave the lists null and the
 * numbers at 0.
 */
package net.sydavik;

import aegon.chrome.base.StringBuilderHelper;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreConnectDomInfo {
  /**
   * Gson fills this from the xnetHosts key, since the Java name drops that prefix.
   */
  @SerializedName("xnetHosts")
  public List<String> hosts;
  @SerializedName("urls")
  public List<String> urls;
  //播放的域名列表
  @SerializedName("xnetPlayerHosts")
  public List<String> playerHosts;

  @SerializedName("idleConnTimeoutSeconds")
  public int idleConnTimeoutSeconds;
  @SerializedName("preConnectNumStreams")
  public int preConnectNumStreams;

  @SerializedName("preConnectNonAltsvc")
  public boolean preConnectNonAltsvc;
  @SerializedName("altsvcBrokenTimeBase")
  public int altsvcBrokenTimeBase;
  @SerializedName("altsvcBrokenTimeMax")
  public int altsvcBrokenTimeMax;

  @SerializedName("unusedIdleSocketTimeoutSec")
  public int unusedIdleSocketTimeoutSec;

  @Override
  public String toString() {
    // The text is labelled QuicHints rather than with the class name, matching the JSON key under
    // which KNetApiConfig holds this object.
    return StringBuilderHelper.appendAndBuild(new StringBuilder("QuicHints{hosts=")
        .append(hosts)
        .append(", urls=")
        .append(urls)
        .append(", playerHosts=")
        .append(playerHosts)
        .append(", idleConnTimeoutSeconds=")
        .append(idleConnTimeoutSeconds)
        .append(", preConnectNumStreams=")
        .append(preConnectNumStreams)
        .append(", preConnectNonAltsvc=")
        .append(preConnectNonAltsvc)
        .append(", altsvcBrokenTimeBase=")
        .append(altsvcBrokenTimeBase)
        .append(", altsvcBrokenTimeMax=")
        .append(altsvcBrokenTimeMax)
        .append(", unusedIdleSocketTimeoutSec="), unusedIdleSocketTimeoutSec, '}');
  }
}
