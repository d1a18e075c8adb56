package net.sydavik;

import aegon.chrome.base.g_2;
import config.PublishConfig;
import ed.c_2;

import java.util.List;

/**
 * Pre-connect hint settings bound to the annotated keys; the numeric fields default to 0 when a
 * key is absent.
 */
public class PreConnectDomInfo {
  @c_2("xnetHosts")
  public List<String> hosts;
  @c_2("urls")
  public List<String> urls;
  //播放的域名列表
  @c_2("xnetPlayerHosts")
  public List<String> playerHosts;

  @c_2("idleConnTimeoutSeconds")
  public int idleConnTimeoutSeconds;
  @c_2("preConnectNumStreams")
  public int preConnectNumStreams;

  @c_2("preConnectNonAltsvc")
  public boolean preConnectNonAltsvc;
  @c_2("altsvcBrokenTimeBase")
  public int altsvcBrokenTimeBase;
  @c_2("altsvcBrokenTimeMax")
  public int altsvcBrokenTimeMax;

  @c_2("unusedIdleSocketTimeoutSec")
  public int unusedIdleSocketTimeoutSec;

  @Override
  public String toString() {
    // The label reads "QuicHints" rather than the class name, and every field is printed in
    // declaration order.
    return PublishConfig.appendAndBuild(g_2.e("QuicHints{hosts=")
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
