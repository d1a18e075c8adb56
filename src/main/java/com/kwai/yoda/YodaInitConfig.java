package com.kwai.yoda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * What the web container is started with: the hosts whose pages may call bridges (and the api
 * rules per host), how offline bundles load, and the helpers it reports through. Offline packages
 * are on, asked for at cold start and again at most every requestConfigTimeInterval ms.
 */
public class YodaInitConfig {
    public final Object bundleLoadType;
    public final int iconResId;
    public final Object hostListSupplier;
    public final List<String> hostList;
    public final Object prefsWriter;
    public final Map<String, List<String>> apiRules;
    public final Object apiRulesSupplier;
    public final Object logBuilder;
    public final Object readyChecker;
    public final Object appConstants;
    public final boolean offlinePackageEnabled;
    public final boolean coldStartRequest;
    public final long requestConfigTimeInterval;
    /** Only packages marked important are fetched ahead of use. */
    public final boolean importantOnly;

    public YodaInitConfig(Builder builder) {
        bundleLoadType = builder.bundleLoadType;
        iconResId = builder.iconResId;
        hostListSupplier = builder.hostListSupplier;
        hostList = builder.hostList != null ? builder.hostList : new ArrayList<String>();
        prefsWriter = builder.prefsWriter;
        apiRules = builder.apiRules != null ? builder.apiRules : new HashMap<String, List<String>>();
        apiRulesSupplier = builder.apiRulesSupplier;
        logBuilder = builder.logBuilder;
        readyChecker = builder.readyChecker;
        appConstants = builder.appConstants;
        offlinePackageEnabled = builder.offlinePackageEnabled;
        coldStartRequest = builder.coldStartRequest;
        requestConfigTimeInterval = builder.requestConfigTimeInterval;
        importantOnly = builder.importantOnly;
    }

    public boolean enableOfflinePackage() {
        return offlinePackageEnabled;
    }

    /** Offline packages are preloaded whenever they are enabled. */
    public boolean enablePreloadOfflinePackage(String packageId) {
        return offlinePackageEnabled && packageId != null;
    }

    public long getRequestConfigTimeInterval() {
        return requestConfigTimeInterval;
    }

    public boolean isColdStartRequest() {
        return coldStartRequest;
    }

    public boolean isImportantOnly() {
        return importantOnly;
    }

    /** Collects the init settings. */
    public static class Builder {
        public Object bundleLoadType;
        public int iconResId;
        public Object hostListSupplier;
        public List<String> hostList;
        public Object prefsWriter;
        public Map<String, List<String>> apiRules;
        public Object apiRulesSupplier;
        public Object logBuilder;
        public Object readyChecker;
        public Object appConstants;
        public boolean offlinePackageEnabled = true;
        public boolean coldStartRequest = true;
        public long requestConfigTimeInterval = TimeUnit.MINUTES.toMillis(5);
        public boolean importantOnly;

        /** Adds the url patterns each host's pages may call bridges from. */
        public Builder addApiRules(Map rules) {
            if (apiRules == null) {
                apiRules = new HashMap<>();
            }
            apiRules.putAll(rules);
            return this;
        }
    }
}
