/*
 * Bridges network stack callbacks into the app's stat logging. Each connection-stats string is
 * wrapped as a custom stat event and queued through the shared log manager, while finished
 * requests are only inspected to record one host into a static field.
 */
package net.sydavik;

import android.net.Uri;

import com.kuaishou.aegon.AegonRequestFinishedInfo;
import com.kuaishou.aegon.RequestStatsListener;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.LogManagerHolder;

import proto.StatPackage;

public class ConnectionStatsReporter implements RequestStatsListener {
  @Override
  public void onConnectionStats(String str) {
    StatPackage statPackage = new StatPackage();
    ClientStat.CustomStatEvent customStatEvent = new ClientStat.CustomStatEvent();
    // Every connection-stats payload is reported under this fixed key, with the raw string stored
    // unchanged as the value.
    customStatEvent.key = "CronetConnectionStats";
    customStatEvent.value = str;
    statPackage.customStatEvent = customStatEvent;
    LogManagerHolder.logManager.addStatPackage(statPackage);
  }

  @Override
  public void onRequestFinished(AegonRequestFinishedInfo aegonRequestFinishedInfo) {
    // 记录第一个走QUIC的API请求域名，ulog域名除外
    if (com.facebook.datasource.f_2.quicApiHost == null && aegonRequestFinishedInfo.protocol.equals("quic")
        && aegonRequestFinishedInfo.consumer.equals("api")) {
      System.currentTimeMillis();
      Uri parse = Uri.parse(aegonRequestFinishedInfo.url);
      if (parse.getHost().contains("ulog")) {
        return;
      }
      // The outer check requires this field to still be null, so this method fills it only once;
      // ulog hosts return early and leave it null for a later request.
      com.facebook.datasource.f_2.quicApiHost = parse.getHost();
      System.currentTimeMillis();
    }
  }
}
