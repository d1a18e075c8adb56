package logsdk;

import android.app.Application;

import app.device.DeviceInfo2;
import app.logevent.GeoLocation;

import com.kuaishou.client.log.packages.nano.ClientLog;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import logcallback.BatchUploadCallback;
import logcallback.UploadCallback;
import logcompress.CompressionConfig;
import logmodel.LocationInfo;
import app.logevent.UserRouteRule;
import logpolicy.SessionPageInfo;
import logpolicy.UploadPolicy;
import logprinter.Logger;
import logsession.UploadSession;
import logupload.BatchUploader;
import logupload.EventUploader;
import logupload.OptedUploader;
import reco.RecoEvent;

/**
 * What the log SDK asks of the app: identity, switches, sampling, routes and the uploaders it sends
 * batches with (com.velbeno.gifshow.init.log.LogConfigurationImpl).
 */
public interface LogConfig {
    EventUploader<RecoEvent> getTaskFactory();

    UploadPolicy getUploadPolicy();

    int getEnvironmentLevel();

    Long getLastSessionId();

    LogRuntimeConfig getHeartBeatConfig();

    int getSdkVersion();

    String getFlavor();

    Logger getLogger();

    CompressionConfig getCompressionSettings();

    List<String> getLaunchActivities();

    String getAppName();

    int getCalculatedCacheSize();

    int getMaxBatchSize();

    SessionPageInfo getStorageType();

    String getBuildId();

    String getChannel();

    String getDeviceId();

    int getCpuTier();

    File getLogDirectory();

    String getSessionKey();

    List<String> getTabNames();

    String getRawDeviceId();

    String getSubAppName();

    String getSignature();

    String getAppId();

    List<String> getDefaultTabNames();

    boolean isLogEnabled();

    int getNetworkTypeCode();

    Long getUserId();

    int getTinyLaunchState();

    LocationInfo getLocationInfo();

    Map<String, Map<String, UserRouteRule>> getRouteTraceWhitelist();

    Map<String, Float> getSamplingRatios();

    File getLogFile();

    List<String> getBlackList();

    String getDatabaseName();

    boolean shouldForceReport(ClientLog.ReportEvent reportEvent);

    OptedUploader createOptedUploader(UploadSession session, UploadCallback callback);

    OptedUploader createUploader(UploadSession session, UploadCallback callback);

    BatchUploader<ClientLog.BatchReportEvent> createBatchOptedUploader(UploadSession session, BatchUploadCallback callback);

    BatchUploader<ClientLog.BatchReportEvent> createBatchUploader(UploadSession session, BatchUploadCallback callback);

    int getProductId();

    int getPlatform();

    long getUploadIntervalMillis();

    /** Name of the process the SDK runs in; events from other than the main process carry it. */
    default String processName() {
        return Application.getProcessName();
    }

    /** This app's package, the only receiver of the policy broadcast. */
    default String packageName() {
        String process = processName();
        int colon = process == null ? -1 : process.indexOf(':');
        return colon < 0 ? process : process.substring(0, colon);
    }

    /** Page codes whose clicks add no user route node; none unless a configuration names some. */
    default List<String> userRouteIgnoredPages() {
        return Collections.emptyList();
    }

    // LogEventBuilder's names for the common package. The ones the app's configuration has under
    // other names read those; the rest are values it does not supply (unset in the package).

    /** Most rows the log database keeps; older rows beyond it are dropped. */
    default int getMaxRetainCount() {
        return 10000;
    }

    /** Age after which an unsent row is dropped: seven days. */
    default long getExpireTimeMs() {
        return 7L * 24 * 60 * 60 * 1000;
    }

    default int getNetworkType() {
        return getNetworkTypeCode();
    }

    default int getProduct() {
        return getProductId();
    }

    default String getPackageName() {
        return packageName();
    }

    /** Build type of the app package: the environment level (debug 1, release 3). */
    default int getBuildType() {
        return getEnvironmentLevel();
    }

    default int getKwaiTinyType() {
        return getTinyLaunchState();
    }

    default String getVersionName() {
        return DeviceInfo2.versionName;
    }

    default int getVersionCode() {
        return 0;
    }

    default float getDevicePersonaScore() {
        return 0.0f;
    }

    default boolean isObiwanIoDisabled() {
        return false;
    }

    default String getLandId() {
        return null;
    }

    default String getKhfKchVersion() {
        return null;
    }

    default String getUserFlag() {
        return null;
    }

    default String getGlobalId() {
        return null;
    }

    default Long getClientTimeDifference() {
        return null;
    }

    /** The last location as the common package's geo location; null without one. */
    default GeoLocation getLocation() {
        LocationInfo info = getLocationInfo();
        if (info == null) {
            return null;
        }
        GeoLocation location = new GeoLocation();
        location.address = info.address;
        location.city = info.city;
        location.country = info.country;
        location.province = info.province;
        location.street = info.street;
        try {
            location.latitude = info.latitude == null ? 0.0d : Double.parseDouble(info.latitude);
            location.longitude = info.longitude == null ? 0.0d : Double.parseDouble(info.longitude);
        } catch (NumberFormatException e) {
            location.latitude = 0.0d;
            location.longitude = 0.0d;
        }
        return location;
    }
}
