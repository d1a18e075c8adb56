/*
 * Builds web URLs by joining an https domain, picked from one shared domain table by DomainType,
 * with a path. Loading the class creates that table and then submits CrashLogTask.CRASH_LOG to
 * AsyncTask's shared thread pool. refreshUrls recomputes the LogEndpoints strings from the current
 * table.
 */
package app.network5;

import aegon.chrome.base.o_2;

import android.os.AsyncTask;

import app.tasks.CrashLogTask;

import com.facebook.appevents.n;

import hosts.WebDomains;

import hosts.HostType;

import log.upload.ExceptionLogger;

public class UrlConfig {


  /**
   * Every buildUrl call reads this table; final only fixes the reference, so its domain fields
   * stay writable.
   */
  public static final WebDomains domainConfig;

  public static WebDomains createDefaultConfig() {
    WebDomains defaultDomain = new WebDomains();
    defaultDomain.commonWebDomain = "app.video.example";
    defaultDomain.shareWebDomain = "share.video.example";
    defaultDomain.walletWebDomain = "";
    defaultDomain.increaseWebDomain = "";
    defaultDomain.createWebDomain = "";
    defaultDomain.incentiveWebDomain = "";
    defaultDomain.liveWebDomain = "";
    return defaultDomain;
  }

  static {
    // The table is assigned before the task is submitted, so any class-load path that reaches
    // buildUrl finds it set.
    domainConfig = createDefaultConfig();
    AsyncTask.THREAD_POOL_EXECUTOR.execute(CrashLogTask.CRASH_LOG);
  }

  // 重新生成各接口地址
  public static void refreshUrls() {
    LogEndpoints.banGuideUrl = buildUrl(
        "account/ban-guide", DomainType.OVERSEA_APP);
    LogEndpoints.logCollectUrl = n
        .restUrl("osa/log/client/collect", HostType.ULOG_HTTPS);
    LogEndpoints.logCollectPath = "/rest/osa/log/client/collect";
    LogEndpoints.realtimeLogCollectUrl = n
        .restUrl("osa/log/client/realtime/collect", HostType.ULOG_HTTPS);
    LogEndpoints.realtimeLogCollectPath = "/rest/osa/log/client/realtime/collect";

    LogEndpoints.recoLogUrl = n.restUrl("osa/reco/zt/log", HostType.ULOG_HTTPS);
    LogEndpoints.recoLogPath = "/rest/osa/reco/zt/log";
  }

  public enum DomainType {
    KWAI,
    OVERSEA_LIVE,
    OVERSEA_CREATE,
    OVERSEA_WALLET,
    OVERSEA_SHARE,
    OVERSEA_UG,
    OVERSEA_APP,
    OVERSEA_INCENTIVE,
  }



  public static String buildUrl(String path, DomainType type) {
    String domain = null;
    // A null type throws NullPointerException at the switch, and KWAI has no case, so it reaches
    // the RuntimeException below.
    switch (type) {
      case OVERSEA_APP:
        domain = ExceptionLogger.appendPair(
            new StringBuilder("https://"), domainConfig.commonWebDomain, "/");
        break;
      case OVERSEA_SHARE:
        domain = "https://" + domainConfig.shareWebDomain + "/";
        break;
      case OVERSEA_LIVE:
        domain = "https://" + domainConfig.liveWebDomain + "/";
        break;
      case OVERSEA_CREATE:
        domain = "https://" + domainConfig.createWebDomain + "/";
        break;
      case OVERSEA_UG:
        domain = "https://" + domainConfig.increaseWebDomain + "/";
        break;
      case OVERSEA_WALLET:
        domain = "https://" + domainConfig.walletWebDomain + "/";
        break;
      case OVERSEA_INCENTIVE:
        domain = "https://" + domainConfig.incentiveWebDomain + "/";
        break;
      default:
        throw new RuntimeException("Can't support this type:" + type);
    }
    return o_2.concat(domain, path);
  }
}
