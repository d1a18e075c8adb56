/*
 * Holds process-wide image request rewrite settings and decides from them whether a network image
 * URI should be rewritten. The parse methods each read one or more keys of a parsed JSON config
 * and replace the matching static holders, while reset restores the defaults that the static
 * initializer also sets. shouldRewriteUri and isAutoResizeRequested only read those holders, so
 * their answer for a URI depends on which parse calls ran before. Sets are swapped whole through
 * AtomicReference, and the shown code never edits a set after publishing it, so a reader iterating
 * one keeps a consistent snapshot. updateRewriteConfig only records raw config strings and parses
 * nothing.
 */
package app.syvetia;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.util7.BooleanAdapter;
import log.Logger;
import com.facebook.common.util.UriUtil;

public class KimgRewriteRules {

    //命中这些路径或参数的请求会被跳过，不做重写
    public final static String[] kimgPathMarkers = {"/kimg", "/ksc1", ".krtimg"};
    public final static String[] cdnParamMarkers = {"x-oss-process", "imageView2", "@base@tag"};
    //默认的源图片格式
    public final static String[] imageExtensions = {"jpg", "jpeg", "png"};

    public static String previousConfig; //存放升级前的老config
    public static String currentConfig; //存放升级后的新config

    /**
     * Host suffixes that make shouldRewriteUri return false; empty by default and filled by
     * parseCdnRules from host_suffix.
     */
    public static final AtomicReference<HashSet<String>> cdnHostSuffixes;
    public static final AtomicReference<HashSet<String>> kimgPaths;
    public static final AtomicReference<HashSet<String>> cdnQueryParams;
    public static final AtomicReference<HashSet<String>> srcFormats;
    public static final AtomicReference<HashSet<String>> pathPrefixes;
    /**
     * Filled by parseStringSetRule from host_suffix; in shouldRewriteUri a host ending with one of
     * these, or a "*" entry, still allows a rewrite when no path prefix matched.
     */
    public static final AtomicReference<HashSet<String>> exemptHostSuffixes;
    /**
     * Target format text, "heif" by default and whenever dst_format is missing or empty.
     */
    public static final AtomicReference<String> dstFormat;
    public static final AtomicReference<String> testConfig;
    /**
     * -1 means unset; parseQualityRule only ever stores -1 or a value from 0 to 100.
     */
    public static final AtomicInteger quality;
    public static final AtomicBoolean alphaEnabled;
    public static final AtomicBoolean cdn2KimgEnabled;
    public static final AtomicBoolean autoResizeEnabled;
    /**
     * A config end of -1 is stored here as Integer.MAX_VALUE, so that gear has no upper bound.
     */
    public static final ConcurrentHashMap<Pair<Integer, Integer>, Integer> resizeGearMap;

    static {
        cdnHostSuffixes = new AtomicReference<>(new HashSet<>());
        kimgPaths = new AtomicReference<>(new HashSet<>(Arrays.asList(kimgPathMarkers)));
        cdnQueryParams = new AtomicReference<>(new HashSet<>(Arrays.asList(cdnParamMarkers)));

        srcFormats = new AtomicReference<>(new HashSet<>(Arrays.asList(imageExtensions)));
        pathPrefixes = new AtomicReference<>(new HashSet<>());
        exemptHostSuffixes = new AtomicReference<>(new HashSet<>());

        dstFormat = new AtomicReference<>("heif");
        testConfig = new AtomicReference<>("");

        quality = new AtomicInteger(-1);
        alphaEnabled = new AtomicBoolean(false);
        cdn2KimgEnabled = new AtomicBoolean(false);
        autoResizeEnabled = new AtomicBoolean(false);

        //尺寸区间 (start, end) -> up_value
        resizeGearMap = new ConcurrentHashMap<>();
    }

    /**
     * Restores the same defaults as the static initializer; testConfig, previousConfig and
     * currentConfig are left as they are.
     */
    public static void reset() {
        //恢复默认值
        srcFormats.set(new HashSet<>(Arrays.asList(imageExtensions)));
        pathPrefixes.set(new HashSet<>());
        exemptHostSuffixes.set(new HashSet<>());

        dstFormat.set("heif");
        quality.set(-1);
        alphaEnabled.set(false);

        cdn2KimgEnabled.set(false);
        autoResizeEnabled.set(false);
        cdnHostSuffixes.set(new HashSet<>());
        kimgPaths.set(new HashSet<>(Arrays.asList(kimgPathMarkers)));
        cdnQueryParams.set(new HashSet<>(Arrays.asList(cdnParamMarkers)));

        resizeGearMap.clear();
    }

    //是否需要 autoresize，URL 中的 autoresize 参数优先于配置
    public static boolean isAutoResizeRequested(@Nullable Uri uri) {
        boolean requested = autoResizeEnabled.get();
        if (uri != null && UriUtil.isNetworkUri(uri)) {
            String param = uri.getQueryParameter("autoresize");
            if (param != null) {
                // Any present value other than exactly "1", including an empty one, turns it off,
                // e.g. autoresize=true gives false even when the config enables it.
                requested = "1".equals(param);
            }
        }
        return requested;
    }

    public static void updateRewriteConfig(@Nullable String conf) {
        // A null previousConfig marks the first call, so both fields take conf; if that first conf
        // is itself null, the next call is again treated as the first.
        if (previousConfig == null) {
            previousConfig = conf;
            currentConfig = conf;
            Logger.info("RequestRewriteRulesForKimg", "set network request rewrite rules success with conf: " + conf);
        } else {
            previousConfig = currentConfig;
            currentConfig = conf;
            Logger.info("RequestRewriteRulesForKimg", "update network request rewrite rules success with new conf: " + currentConfig + ", origin: " + previousConfig);
        }
    }

    public static void parseResizeGearStrategy(@NonNull JsonObject root) {
        JsonArray strategy = (JsonArray) root.get("resize_gear_strategy");
        // Cleared before the null check, so a config without resize_gear_strategy leaves no gears
        // at all.
        resizeGearMap.clear();
        if (strategy == null) {
            return;
        }

        // A gear missing up_value, range, start or end is skipped, and the loop goes on with the
        // next one.
        for (JsonElement gear : strategy) {
            if (!(gear instanceof JsonObject)) {
                continue;
            }

            JsonObject gearObj = (JsonObject) gear;
            JsonPrimitive upValuePrimitive = (JsonPrimitive) gearObj.get("up_value");
            if (upValuePrimitive == null) {
                continue;
            }

            int upValue = upValuePrimitive.getAsInt();

            JsonObject rangeObj = (JsonObject) gearObj.get("range");
            if (rangeObj == null) {
                continue;
            }

            JsonPrimitive startPrimitive = (JsonPrimitive) rangeObj.get("start");
            if (startPrimitive == null) {
                continue;
            }

            int start = startPrimitive.getAsInt();

            JsonPrimitive endPrimitive = (JsonPrimitive) rangeObj.get("end");
            if (endPrimitive == null) {
                continue;
            }
            int end = endPrimitive.getAsInt();

            // Example: up_value 2 with range start 100, end -1 is stored as key (100,
            // Integer.MAX_VALUE) with value 2.
            if (end == -1) {
                end = Integer.MAX_VALUE; //设定上界
            }
            // Pair compares by value, so a later gear with the same start and end overwrites the
            // earlier up_value.
            resizeGearMap.put(new Pair<>(start, end), upValue);
        }
    }

    //根据特定的json结构才能走这个方法。
    public static void parseCdnRules(@NonNull JsonObject root) {
        //解析配置内容更新本地配置项
        final List<String> targetKeys = Arrays.asList("host_suffix", "path", "cdn_param");
        // Each key is handled on its own: a present array, even an empty one, replaces the set
        // with exactly its strings, duplicates collapsing, while an absent key restores that set's
        // default.
        for (String typeKey : targetKeys) {
            //规则内容必须为 JsonArray 类型
            JsonArray rulesType = root.getAsJsonArray(typeKey);
            if (rulesType != null) {
                HashSet<String> rulesSet = new HashSet<>();
                for (JsonElement element : root.getAsJsonArray(typeKey)) {
                    if (element != null && element.getAsString() != null) {
                        rulesSet.add(element.getAsString());
                    }
                }
                //分别为对应的 AtomicReference<HashSet<String>> 设置内容
                switch (typeKey) {
                    case "host_suffix":
                        cdnHostSuffixes.set(rulesSet);
                        break;
                    case "path":
                        kimgPaths.set(rulesSet);
                        break;
                    case "cdn_param":
                        cdnQueryParams.set(rulesSet);
                        break;
                }
            } else {
                //兼容服务端不传内容的情况
                switch (typeKey) {
                    // An absent host_suffix leaves no host skipped, while path and cdn_param fall
                    // back to their built-in markers.
                    case "host_suffix":
                        cdnHostSuffixes.set(new HashSet<>());
                        break;
                    case "path":
                        kimgPaths.set(new HashSet<>(Arrays.asList(kimgPathMarkers)));
                        break;
                    case "cdn_param":
                        cdnQueryParams.set(new HashSet<>(Arrays.asList(cdnParamMarkers)));
                        break;
                }
            }
        }
    }

    /**
     * Checks run in order and the first hit decides: a kimgPaths marker in the path, a
     * cdnHostSuffixes suffix on the host, or a cdnQueryParams marker in the query each return
     * false, then the extension must be in srcFormats, then a path prefix or host suffix must
     * allow it.
     */
    public static boolean shouldRewriteUri(@Nullable Uri uri) {
        if (uri != null && UriUtil.isNetworkUri(uri)) {
            //优先判断路径，是否是kimg图片CDN接口
            boolean contains = false;
            // Substring match, so a path such as /img/kimg_x.jpg also hits the /kimg marker.
            for (String marker : kimgPaths.get()) {
                if (uri.getPath() != null && uri.getPath().contains(marker)) {
                    contains = true;
                    break;
                }
            }
            if (contains) {
                return false;
            }

            //检查Host是否命中需要跳过的域名后缀
            contains = false;
            for (String marker : cdnHostSuffixes.get()) {
                if (uri.getHost() != null && uri.getHost().endsWith(marker)) {
                    contains = true;
                    break;
                }
            }
            if (contains) {
                return false;
            }

            //检查query是否已带有CDN图片处理参数
            contains = false;
            for (String marker : cdnQueryParams.get()) {
                if (uri.getQuery() != null && uri.getQuery().contains(marker)) {
                    contains = true;
                    break;
                }
            }
            if (contains) {
                return false;
            }

            //检查原始图片格式
            String extension = "";
            String lastPathSegment = uri.getLastPathSegment();
            if (lastPathSegment != null) {
                int index = lastPathSegment.lastIndexOf(".");
                if (index >= 0) {
                    extension = lastPathSegment.substring(index + 1);
                }
            }
            // A last segment without a dot gives an empty extension, which the default srcFormats
            // lacks, so such URIs are not rewritten; "b.PNG" becomes "png" and passes.
            extension = extension.toLowerCase();

            if (!srcFormats.get().contains(extension)) {
                return false;
            }

            //至此规则上都符合要求了，还要判断路径前缀与域名后缀的放行情况
            boolean alive = false;
            String concatPath = uri.getPath();
            // A "*" entry lets every path through; otherwise the path must start with one of the
            // prefixes, and an empty set lets none through here.
            if (pathPrefixes.get().contains("*")) {
                alive = true;
            } else if (pathPrefixes.get() != null && !pathPrefixes.get().isEmpty()
                    && concatPath != null) {
                for (String prefix : pathPrefixes.get()) {
                    if (concatPath.startsWith(prefix)) {
                        alive = true;
                        break;
                    }
                }
            }

            // With no path match the host decides; with both pathPrefixes and exemptHostSuffixes
            // empty, as after reset, every URI reaching this point returns false.
            if (!alive) {
                boolean reject = false;
                String host = uri.getHost(); //获取接口域名
                if (exemptHostSuffixes.get().contains("*")) {
                    reject = true;
                } else if (exemptHostSuffixes.get() != null && !exemptHostSuffixes.get().isEmpty()
                        && host != null) {
                    for (String suffix : exemptHostSuffixes.get()) {
                        if (host.endsWith(suffix)) {
                            reject = true;
                            break;
                        }
                    }
                }

                if (!reject) {
                    return false;
                }
            }
            return true;
        }
        // Null and non-network URIs are never rewritten.
        return false;
    }

    /**
     * This method is used to set value of rules of value type as boolean.
     *
     * @param root         json root tree.
     * @param ruleTypeName name of current rule type.
     */
    public static void parseBooleanRule(@NonNull JsonObject root, @NonNull String ruleTypeName) {
        // A missing key counts as false, so dropping a flag from the config turns it off.
        boolean isRuleTrue = false;
        JsonPrimitive ruleTypePrimitive = (JsonPrimitive) root.get(ruleTypeName);
        if (ruleTypePrimitive != null) {
            isRuleTrue = BooleanAdapter.readPrimitiveBoolean((JsonPrimitive) root.get(ruleTypeName));
        }
        switch (ruleTypeName) {
            case "enable_alpha":
                if (alphaEnabled.get() != isRuleTrue) {
                    alphaEnabled.set(isRuleTrue);
                }
                break;
            case "enable_cdn2kimg":
                if (cdn2KimgEnabled.get() != isRuleTrue) {
                    cdn2KimgEnabled.set(isRuleTrue);
                }
                break;
            case "enable_autoresize":
                if (autoResizeEnabled.get() != isRuleTrue) {
                    autoResizeEnabled.set(isRuleTrue);
                }
                break;
            // An unknown name only logs; no flag changes.
            default:
                Logger.error("RequestRewriteRulesForKimg", "unexpected rule type name occurred!!!");
        }
    }

    /**
     * This method is used to set value of rules of value type as HashSet-String.
     *
     * @param root         json root tree.
     * @param ruleTypeName name of current rule type.
     */
    public static void parseStringSetRule(@NonNull JsonObject root, @NonNull String ruleTypeName) {
        // A missing key yields an empty set, which for host_suffix and path_prefix clears the old
        // rules.
        HashSet<String> rulesSet = new HashSet<>();
        if (((JsonArray) root.get(ruleTypeName)) != null) {
            for (JsonElement element : (JsonArray) root.get(ruleTypeName)) {
                if (element != null && element.getAsString() != null) {
                    rulesSet.add(element.getAsString());
                }
            }
        }
        switch (ruleTypeName) {
            // Same JSON key name as in parseCdnRules, but here it fills exemptHostSuffixes, not
            // cdnHostSuffixes.
            case "host_suffix":
                exemptHostSuffixes.set(rulesSet);
                break;
            case "src_format":
                // Unlike the other two sets, an empty src_format falls back to jpg, jpeg and png,
                // so the extension check keeps something to match.
                if (!rulesSet.isEmpty()) {
                    srcFormats.set(rulesSet);
                } else {
                    srcFormats.set(new HashSet<>(Arrays.asList(imageExtensions)));
                }
                break;
            case "path_prefix":
                pathPrefixes.set(rulesSet);
                break;
            default:
                Logger.error("RequestRewriteRulesForKimg", "unexpected rule type name occurred!!!");
        }
    }

    /**
     * This method is used to set value of rules of value type as int.
     *
     * @param root         json root tree.
     * @param ruleTypeName name of current rule type.
     */
    public static void parseQualityRule(@NonNull JsonObject root, @NonNull String ruleTypeName) {
        int qualityValue = -1;
        if (((JsonPrimitive) root.get(ruleTypeName)) != null) {
            qualityValue = ((JsonPrimitive) root.get(ruleTypeName)).getAsInt();
        }
        // An unknown name logs and leaves quality unchanged.
        if (!ruleTypeName.equals("quality")) {
            // 处理未知 ruleName 的情况
            Logger.error("RequestRewriteRulesForKimg", "unexpected rule type name occurred!!!");
        } else {
            // Range is 0 to 100 inclusive, e.g. 85 is kept while 101, -5 or a missing key store
            // -1.
            if (qualityValue > -1 && qualityValue <= 100) {
                quality.set(qualityValue);
            } else {
                quality.set(-1);
            }
        }
    }

    /**
     * This method is used to set value of rules of value type as String.
     *
     * @param root         json root tree.
     * @param ruleTypeName name of current rule type.
     */
    public static void parseFormatRule(@NonNull JsonObject root, @NonNull String ruleTypeName) {
        switch (ruleTypeName) {
            case "test":
                String str = "";
                if (((JsonPrimitive) root.get("test")) != null) {
                    str = ((JsonPrimitive) root.get("test")).getAsString();
                }
                // A missing or empty test value leaves testConfig as an empty string.
                if (!str.equals("")) {
                    testConfig.set(str);
                } else {
                    testConfig.set("");
                }
                break;
            case "dst_format":
                String formatInRule = "";
                if (((JsonPrimitive) root.get("dst_format")) != null) {
                    formatInRule = ((JsonPrimitive) root.get("dst_format")).getAsString();
                }
                // Missing or empty dst_format falls back to the default "heif".
                if (!formatInRule.equals("")) {
                    dstFormat.set(formatInRule);
                } else {
                    dstFormat.set("heif");
                }
                break;
            default:
                Logger.error("RequestRewriteRulesForKimg", "unexpected rule type name occurred in setStringConfigForDstFormatWithRuleTypeNam!!!");
        }
    }
}
