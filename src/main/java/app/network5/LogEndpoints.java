/*
 * Holds the ban-guide, log-collection, startup and recommendation-log endpoints as mutable static
 * strings, with a "/rest/..." path beside each log URL. UrlConfig.refreshUrls later overwrites all
 * of them except startupUrl.
 */
package app.network5;

import com.facebook.appevents.n;

import hosts.HostType;

/**
 * 日志上传等接口URL配置
 */
public class LogEndpoints {

    /**
     * Reading this field loads UrlConfig first, and its static block sets domainConfig before
     * buildUrl reads it.
     */
    public static String banGuideUrl = UrlConfig.buildUrl("account/ban-guide", UrlConfig.DomainType.OVERSEA_APP);

    public static String logCollectPath;

    public static String logCollectUrl = n.restUrl("osa/log/client/collect", HostType.ULOG_HTTPS);

    public static String startupUrl = n.restUrl("osa/system/startup",
            HostType.API_HTTPS);

    public static String realtimeLogCollectUrl = n.restUrl(
            "osa/log/client/realtime/collect", HostType.ULOG_HTTPS);

    public static String realtimeLogCollectPath;

    public static String recoLogPath;

    public static String recoLogUrl = n.restUrl("osa/reco/zt/log",
            HostType.ULOG_HTTPS);


    static {
        // Each path repeats the matching restUrl argument with a "/rest/" prefix, so the two must
        // change together.
        logCollectPath = "/rest/osa/log/client/collect";

        realtimeLogCollectPath = "/rest/osa/log/client/realtime/collect";

        recoLogPath = "/rest/osa/reco/zt/log";
    }
}
