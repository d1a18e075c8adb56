/*
 * Serves web requests from downloaded offline packages and keeps a record of every lookup.
 * findResponse tries each id from the supplier in turn. For each id, createResponse asks the
 * handler for that id's package, resolveFile maps the URL to a file inside the package directory
 * through four fallbacks, and a stream response is built with headers from the package manifest.
 * Both hits and misses are stored as HyInfo entries in a shared list, which getUnmatchedUrls and
 * getOfflinePackages summarise for reporting.
 */
package app.offline;

import android.net.Uri;

import app.connection.Intrinsics;
import collection.SetUtils;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.helper.YodaSwitchHelper;
import kotlin.Pair;
import app.offline.db.OfflinePackage;
import app.download.DownloadCanceller;
import env.AppEnvInfo;
import app.function.Supplier2;
import app.hybrid.ByteRange;
import app.hybrid.CachedResponse;
import app.hybrid.ResponseInfo;
import app.hybrid.WebRequest;
import app.yoda.log.BridgeLogger;
import monitor.MonitorHelper;
import app.hybrid.report.HyInfo;
import app.hybrid.report.OfflinePackageInfo;
import session.SessionLogger;
import store.CacheStore;
import app.text.KotlinStrings;
import kotlin.text.StringsKt;
import app.webview.report.GameReadyChecker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OfflineResourceLoader extends android.support.v4.media.a_2 {
    /**
     * Lookup records appended by findResponse and recordMatch. The copy-on-write list lets the
     * report methods iterate while requests keep adding entries.
     */
    public final CopyOnWriteArrayList<HyInfo> hyInfos;
    /**
     * Supplies the package ids to try, in order, for each request. It may return null, in which
     * case no ids are tried.
     */
    public final Supplier2<List<String>> hyIdSupplier;

    public OfflineResourceLoader(Supplier2<List<String>> originalHyIdSupplier) {
        hyIdSupplier = originalHyIdSupplier;
        hyInfos = new CopyOnWriteArrayList<>();
    }

    /**
     * Collects the URL of each record whose isHyIdValid check fails; the miss records from
     * findResponse carry only a URL.
     */
    public final List<String> getUnmatchedUrls() {
        List<String> result = new ArrayList<>();
        for (HyInfo info : hyInfos) {
            if (!info.isHyIdValid()) {
                result.add(info.url);
            }
        }
        return result;
    }

    /**
     * Builds one report entry per package id. It first adds an entry for every currently supplied
     * id, filled from its match info and from whether its manifest file exists, then merges in
     * each recorded hit. The linked map keeps supplied ids first, in supplier order, followed by
     * ids seen only in hits.
     */
    public final List<OfflinePackageInfo> getOfflinePackages() {
        Map<String, OfflinePackageInfo> map = new LinkedHashMap<>();
        List<String> hyIds = hyIdSupplier.get();
        if (hyIds != null) {
            for (String hyId : hyIds) {
                OfflinePackageInfo packageInfo = new OfflinePackageInfo(hyId);
                OfflinePackage offlinePackage = getMatchInfo(hyId);
                if (offlinePackage != null) {
                    packageInfo.hasConfig = true;
                    packageInfo.version = offlinePackage.version;
                    packageInfo.loadType = offlinePackage.loadType;
                }
                File file = OfflinePackageHandler.getManifestFile(hyId);
                if (file != null) {
                    packageInfo.hasPackage = MonitorHelper.isTrue(file.exists());
                }
                map.put(hyId, packageInfo);
            }
        }

        // Each valid record overrides version and load type with the values captured at match time
        // and adds its URL and file path. An id hit three times therefore has its count raised by
        // three and lists three URLs.
        for (HyInfo hyInfo : hyInfos) {
            if (hyInfo == null || !hyInfo.isHyIdValid()) {
                continue;
            }

            OfflinePackageInfo packageInfo = map.get(hyInfo.hyId);
            if (packageInfo == null) {
                packageInfo = new OfflinePackageInfo(hyInfo.hyId);
            }
            packageInfo.version = hyInfo.hyVersion;
            packageInfo.loadType = hyInfo.loadType;
            packageInfo.hasConfig = true;
            packageInfo.hasPackage = true;
            packageInfo.urls.add(hyInfo.url);
            packageInfo.files.add(hyInfo.filepath);
            packageInfo.count++;
            map.put(hyInfo.hyId, packageInfo);
        }

        return SetUtils.toList(map.values());
    }

    /**
     * Returns the first response that any supplied id can build, tagged with that id, after
     * recording the hit. Exceptions from lookup or from response building are logged and treated
     * as a miss.
     */
    public CachedResponse findResponse(WebRequest request, YodaBaseWebView webView) {
        try {
            BridgeLogger.INSTANCE.logInfo("Start to find file " + request.uri);
            List<String> hyIds = hyIdSupplier.get();
            if (hyIds != null) {
                for (String hyId : hyIds) {
                    CachedResponse response = createResponse(hyId, request);
                    if (response != null) {
                        recordMatch(request, hyId, response, webView);
                        response.tag = hyId;
                        return response;
                    }
                }
            }
        } catch (Exception e) {
            BridgeLogger.INSTANCE.logThrowable(e);
        }
        BridgeLogger.INSTANCE.logInfo("The result of match " + request.uri + " fail.");

        // A miss is recorded with only the URL set. It goes into the page's session listener list
        // when the web view has one, and always into hyInfos.
        HyInfo hyInfo = new HyInfo();
        String uri = request.uri.toString();
        Intrinsics.throwIllegalStateIfNull(uri, "request.url.toString()");
        hyInfo.url = uri;
        if (webView != null) {
            SessionLogger sessionLogger = webView.getSessionLogger();
            if (sessionLogger != null) {
                GameReadyChecker recorder = sessionLogger.pageInfoModule;
                if (recorder != null) {
                    recorder.listeners.add(hyInfo);
                }
            }
        }
        hyInfos.add(hyInfo);

        return null;
    }

    /**
     * Reads the package match info from the global Yoda handler. Returns null when there is no
     * handler.
     */
    public OfflinePackage getMatchInfo(String hyId) {
        Intrinsics.throwIllegalArgumentIfNull(hyId, "hyId");
        OfflinePackageHandler handler = Yoda.get().getOfflinePackageHandler();
        return handler != null ? handler.getMatchInfo(hyId) : null;
    }

    /**
     * Resolves the file for a URL without building a response. Returns null when there is no
     * package info or no matching file.
     */
    public final File findFile(String hyId, Uri url) {
        Intrinsics.throwIllegalArgumentIfNull(hyId, "hyId");
        Intrinsics.throwIllegalArgumentIfNull(url, "url");
        File file = null;
        OfflinePackage offlinePackage = getMatchInfo(hyId);
        if (offlinePackage != null) {
            Pair<File, ResponseInfo> resolvedFile = resolveFile(url, offlinePackage);
            if (resolvedFile != null) {
                file = resolvedFile.getFirst();
            }
        }
        return file;
    }

    /**
     * Returns null when there is no package info, the URL is empty, no file matches, or the file
     * has no manifest entry. If the file cannot be opened, FileNotFoundException propagates up to
     * findResponse, which logs it as a miss.
     */
    public final CachedResponse createResponse(String hyId, WebRequest webRequest) throws FileNotFoundException {
        OfflinePackage offlinePackage = getMatchInfo(hyId);
        if (offlinePackage == null) {
            BridgeLogger.INSTANCE.logInfo("The matchInfo is null - " + hyId);
            return null;
        }
        Uri uri = webRequest.uri;
        String url = uri.toString();
        Intrinsics.throwIllegalStateIfNull(url, "url.toString()");
        if (url.length() == 0) {
            return null;
        }

        Pair<File, ResponseInfo> resolvedFile = resolveFile(uri, offlinePackage);
        if (resolvedFile == null) {
            return null;
        }

        ResponseInfo second = resolvedFile.getSecond();
        if (second == null) {
            BridgeLogger.INSTANCE.logInfo("The " + uri + " file is ok but the manifest is null.");
            return null;
        }

        File file = resolvedFile.getFirst();
        Intrinsics.throwIllegalArgumentIfNull(file, "file");
        BridgeLogger.INSTANCE.logInfo("Start to create response " + webRequest.uri + " - " + file.getAbsolutePath() + '.');
        String mimeType = second.contentType;
        Intrinsics.throwIllegalArgumentIfNull(mimeType, "contentType");
        // Splits the manifest content type into MIME type and charset. "text/html; charset=utf-8"
        // gives ("text/html", "utf-8"). "text/html; foo" gives ("text/html", "") because the
        // substringAfter default is empty. "image/png" gives ("image/png", null).
        int separatorIndex = StringsKt.indexOf(mimeType, ';', 0, false);
        Pair<String, String> contentTypeAndEncoding;
        if (separatorIndex == -1) {
            contentTypeAndEncoding = new Pair<>(mimeType, null);
        } else {
            String mimeType2 = StringsKt.trim((CharSequence) mimeType.substring(0, separatorIndex)).toString();
            String encoding = StringsKt.trim((CharSequence) StringsKt.substringAfter(mimeType, "charset=", "")).toString();
            contentTypeAndEncoding = new Pair<>(mimeType2, encoding);
        }
        FileInputStream body = new FileInputStream(file);
        CachedResponse response = new CachedResponse(contentTypeAndEncoding.getFirst(), contentTypeAndEncoding.getSecond(), body);

        int status = second.status;
        Map<String, String> headers = kotlin.collections.MapsKt.toMutableMap(second.headerMap);

        StringsKt.contains(second.contentType, "text/html", true);
        Map<String, List<Map<String, String>>> switchMap = YodaSwitchHelper.whiteList;
        ByteRange range = null;
        //read range header
        CacheStore rangeStore = AppEnvInfo.cacheStore;
        // Range support stays off unless the cache store has offline_range_enable set; with no
        // store it is off.
        if (rangeStore != null ? CacheStore.StoreOps.getBoolean(rangeStore, null, "offline_range_enable", false, 1, null) : false) {
            String rangeHeader = null;
            Map<String, String> header = webRequest.requestHeaders;
            if (header != null) {
                rangeHeader = header.get("Range");
            }
            if (rangeHeader != null && rangeHeader.length() != 0) {
                Intrinsics.throwIllegalArgumentIfNull(rangeHeader, "rangeHeader");
                // Only the text after "bytes=" is split on "-", or the whole header when that
                // prefix is absent. For a 1000-byte file, "bytes=100-199" gives start 100, end 199
                // and length 100. "bytes=100-" has no end, so the end becomes 999 and the length
                // 900. "bytes=-500" has no start and "bytes=100" splits into one part, so neither
                // produces a range.
                List<String> temp = StringsKt.split(StringsKt.substringAfter(rangeHeader, "bytes=", rangeHeader),
                        new String[]{"-"}, false, 0);
                if (temp.size() >= 2) {
                    Number start = StringsKt.toLongOrNull(temp.get(0));
                    Long end = StringsKt.toLongOrNull(temp.get(1));
                    long endValue = end != null ? end.longValue() : file.length() - 1;
                    if (start != null) {
                        long startValue = start.longValue();
                        range = new ByteRange(startValue, endValue, file.length(), endValue - startValue + 1);
                    }
                }
            }

            // The stream is moved to the range start. If seeking fails, the range is dropped and
            // the whole file is served with the manifest status.
            if (range != null) {
                try {
                    body.getChannel().position(range.start);
                } catch (IOException e) {
                    range = null;
                }
            }

            if (range != null) {
                BridgeLogger.logger.info("YodaLog", "Match file" + file.getName() + "_with_range:" + range.start + "-" + range.end);
                String rangeVal = "bytes " + range.start + "-" + range.end + "/" + range.total;
                // A partial response gets status 206 and a Content-Range such as "bytes
                // 100-199/1000". The old length header is removed under both its capitalised and
                // lower-case names, because the copied header map matches keys case-sensitively.
                status = 206;
                headers.remove("Content-Length");
                Locale locale = Locale.US;
                Intrinsics.throwIllegalStateIfNull(locale, "Locale.US");
                String name = "Content-Length";
                String lowerCase = name.toLowerCase(locale);
                Intrinsics.throwIllegalStateIfNull(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                headers.remove(lowerCase);
                headers.put("Content-Range", rangeVal);
            }
        }

        CacheStore store = AppEnvInfo.cacheStore;
        // Unless the store turns this off, Content-Type is set to the full manifest value, charset
        // included, overwriting any manifest header of that name.
        if (store != null ? CacheStore.StoreOps.getBoolean(store, null, "enableRevertContentTypeHeader", true, 1, null) : true) {
            headers.put("Content-Type", second.contentType);
        }

        // The check uses the manifest status, not the possibly changed one. A manifest status
        // below 100 leaves the response status untouched, even when a range has set 206.
        if (second.status >= 100) {
            response.setStatusCodeAndReasonPhrase(status, "offline");
        }

        String absolutePath = file.getAbsolutePath();
        Intrinsics.throwIllegalStateIfNull(absolutePath, "file.absolutePath");
        // The absolute file path becomes the response url, which recordMatch then stores as the
        // record's file path.
        response.url = absolutePath;
        response.setResponseHeaders(headers);

        BridgeLogger.INSTANCE.logInfo("Finish to create response " + webRequest.uri + " - " + file.getAbsolutePath() + '.');
        return response;
    }

    /**
     * Tries four candidates in order: host plus path, that path with "/index.html" added or
     * removed, the manifest alias, then the host's remote prefix plus path. It returns the first
     * candidate that passes isPlainFile, together with the manifest entry found so far. The
     * package directory is created when missing, so a package with no files falls through every
     * step.
     */
    public final Pair<File, ResponseInfo> resolveFile(Uri url, OfflinePackage offlinePackage) {
        String host = url.getHost();
        if (host == null) {
            host = "";
        }
        String path = url.getPath();
        if (path == null) {
            path = "";
        }
        // A host or path containing ".." followed by a separator is refused outright.
        String accessError = ".." + File.separatorChar;
        if (StringsKt.contains(host, accessError, false) || StringsKt.contains(path, accessError, false)) {
            return null;
        }

        String hyId = offlinePackage.hyId;
        Intrinsics.throwIllegalArgumentIfNull(hyId, "hyId");
        File packageDir = new File(AppEnvInfo.INSTANCE.getContext().getFilesDir(), "yoda_offline_package");
        if (!packageDir.exists()) {
            packageDir.mkdirs();
        }
        File zip = new File(packageDir, hyId);
        if (!zip.exists()) {
            zip.mkdirs();
        }
        // Anything other than a directory at the package path means no file can be served from it.
        if (!zip.isDirectory()) {
            return null;
        }

        //1.match host + path
        String relativePath = host + path;
        // Trailing separators are stripped, so host "example.com" with path "/app/" gives
        // "example.com/app".
        int index = StringsKt.getLastIndex(relativePath);
        while (index >= 0) {
            if (relativePath.charAt(index) != File.separatorChar) {
                break;
            }
            index--;
        }
        relativePath = relativePath.substring(0, index + 1);
        Intrinsics.throwIllegalStateIfNull(relativePath, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        ResponseInfo info = offlinePackage.fileInfoMap.get(relativePath);
        if (info == null) {
            // A directory may be keyed with a trailing separator, so that form is tried when the
            // bare path has no entry.
            info = offlinePackage.fileInfoMap.get(relativePath + File.separatorChar);
        }
        File file = new File(zip, relativePath);

        if (isPlainFile(file)) {
            BridgeLogger.INSTANCE.logInfo("Match " + url + " file at step one " + relativePath + '.');
            return new Pair<>(file, info);
        }

        //2.match with "/index.html"
        if (relativePath.endsWith(indexPath)) {
            relativePath = relativePath.substring(0, relativePath.length() - indexPath.length());
        } else {
            relativePath = relativePath + indexPath;
        }
        file = new File(zip, relativePath);

        if (isPlainFile(file)) {
            // The entry from step one wins. The index path's own entry is used only when step one
            // found none.
            if (info == null) {
                info = offlinePackage.fileInfoMap.get(relativePath);
            }
            BridgeLogger.INSTANCE.logInfo("Match " + url + " file at step two " + relativePath + '.');
            return new Pair<>(file, info);
        }

        //3.match alias
        String alias = "";
        // Only an entry found in step one can supply an alias, because step two looks up its own
        // entry only when its file exists, and it returns at once in that case.
        if (info != null) {
            String str = info.getAlias();
            alias = str != null ? str : "";
        }

        if (alias.length() > 0) {
            relativePath = alias;
            file = new File(zip, relativePath);

            if (isPlainFile(file)) {
                BridgeLogger.INSTANCE.logInfo("Match " + url + " file at step three " + relativePath + '.');
                return new Pair<>(file, info);
            }
        }

        //4.match remote domain path
        String remotePrefix = offlinePackage.domainFileMap.get(host);
        if (remotePrefix == null || remotePrefix.length() == 0) {
            BridgeLogger.INSTANCE.logInfo("Match " + url + " file fail.");
            return null;
        }

        relativePath = remotePrefix + path;
        file = new File(zip, relativePath);

        if (isPlainFile(file)) {
            if (info == null) {
                info = offlinePackage.fileInfoMap.get(relativePath);
            }
            BridgeLogger.INSTANCE.logInfo("Match " + url + " file at step four " + relativePath + '.');
            return new Pair<>(file, info);
        }

        BridgeLogger.INSTANCE.logInfo("Match " + url + " file fail.");
        return null;
    }

    /**
     * Records a hit with the package version, load type, served file path and status code. The
     * record goes into the page's session listeners when available, and into hyInfos. Nothing is
     * recorded if the match info is no longer present.
     */
    public final void recordMatch(WebRequest request, String hyId, CachedResponse response, YodaBaseWebView webView) {
        BridgeLogger.INSTANCE.logInfo("The result of match " + request.uri + " success - " + hyId);

        OfflinePackage offlinePackage = getMatchInfo(hyId);
        if (offlinePackage != null) {
            HyInfo hyInfo = new HyInfo();
            String uri = request.uri.toString();
            Intrinsics.throwIllegalStateIfNull(uri, "request.url.toString()");
            hyInfo.url = uri;
            hyInfo.hyId = hyId;
            hyInfo.hyVersion = offlinePackage.version;
            hyInfo.loadType = offlinePackage.loadType;
            hyInfo.filepath = response.url;
            hyInfo.statusCode = String.valueOf(response.getStatusCode());

            if (webView != null) {
                SessionLogger sessionLogger = webView.getSessionLogger();
                if (sessionLogger != null) {
                    GameReadyChecker recorder = sessionLogger.pageInfoModule;
                    if (recorder != null) {
                        recorder.listeners.add(hyInfo);
                    }
                }
            }
            hyInfos.add(hyInfo);

            DownloadCanceller canceller = AppEnvInfo.downloader;
            if (canceller != null) {
                canceller.renameTarget("yoda_offline_package", "");
            }
        }
    }

    /**
     * Separator-prefixed index page name that step two of resolveFile appends or strips.
     */
    public static final String indexPath = File.separator + "index.html";
}
