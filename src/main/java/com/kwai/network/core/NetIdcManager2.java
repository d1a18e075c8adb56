/*
 * Chooses the host group ("white" or "api") for outgoing requests, rewrites request URLs onto the
 * resolved host with a keyed MAC signature, and drives switching to a backup host and back to the
 * main host. getHostType feeds every other method, and once it returns "white" a static flag keeps
 * that answer for the rest of the process. trySwitchHost moves a group to a random backup that
 * differs from the host just used and, for the "api" group, stores a timestamped rollback record.
 * tryResetToMainHost uses that record to return to the main host after at least 60 seconds. Both
 * take the per-group AtomicBoolean lock from HostManager, so one switch or reset runs per group at
 * a time.
 */
package com.kwai.network.core;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwai.network.library.adnet.tool.Tool;
import com.kwai.network.sdk.api.SdkConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import random.RandomSource;
import text.TextCharsets;

/**
 * @Description: 联盟域名管理类
 */
public class NetIdcManager2 {
    // 白名单媒体
    public static final HashMap<String, String> whiteAppIds = new HashMap<>();
    // 使用白名单的域名模式
    public static volatile boolean whiteModeEnabled = false;

    static {
        // Membership is judged only by a non-empty value for the app id key, so each entry maps an
        // id to itself.
        whiteAppIds.put("500000", "500000");
    }


    /**
     * 获取域名分组类型：white 或 api
     */
    public static String getHostType(){
        // 如果触发过白名单模式，后面域名全部使用白名单模式
        if (whiteModeEnabled){
            // The flag is never cleared here, so once a whitelisted app id has been seen, every
            // later call returns "white" without reading the config.
            return "white";
        }

        // 分组
        SdkConfig config = GameConfigManager.sdkConfig;
        // With no config the flag stays unset, so a later call re-checks once the config is
        // present.
        if (config == null) {
            return "api";
        }

        // appId 不存在，默认 api 域名组
        if (TextUtils.isEmpty(config.appId)) {
            return "api";
        }

        // 存在 appId，判断是否命中了白名单媒体，否则，默认 api 域名组
        String whiteApp = whiteAppIds.get(config.appId);
        if (TextUtils.isEmpty(whiteApp)) {
            return "api";
        }

        // 命中了白名单媒体，使用白名单模式
        whiteModeEnabled = true;
        // Reached only for a whitelisted app id; the flag set just above makes this answer
        // permanent.
        return "white";
    }

    /**
     * 重新拼接url，添加验签的字段值，客户端验签
     */
    public static String buildSignedUrl(ReportService.Request request) {
        // 获取原始的域名
        Uri originUri = Uri.parse(request.getUrl());
        Uri.Builder builder = originUri.buildUpon();
        // 尝试根据参数获取主备域名
        String host = HostManager.instance.resolveHost(getHostType(), request.getUrl());

        Uri.Builder tempBuilder = null;
        // The host is replaced only when the request has parameters and HostManager resolved a
        // non-empty host; otherwise the original URL, host included, is kept.
        if (request.getParams() != null && !request.getParams().isEmpty() && !TextUtils.isEmpty(host)) {
            Uri currReq = builder.build();
            String newUrl = currReq.getScheme() + "://" + host;
            String path = currReq.getPath();
            String requestUrl = !TextUtils.isEmpty(path) ? newUrl + path : newUrl;
            tempBuilder = Uri.parse(requestUrl).buildUpon();
        }

        // 两个 Builder 对象，选择优先级更高的那个
        if (tempBuilder != null) {
            builder = tempBuilder;
        }

        // 开始验签
        SignatureHelper signatureHelper = SignatureHelper.instance;
        String body = request.getBody();
        // 获取参数
        String requestData = Tool.inputContent(body != null ? body : ""); // 验签数据：request.getBody()
        String configToken = GameConfigManager.sdkConfig.token;
        String token = configToken != null ? configToken : ""; // 密钥：SdkConfig 中的 token
        // If creating or running the MAC throws, the exception is only printed and this empty sign
        // is still appended.
        String sign = ""; // 默认值，签名失败时为空
        try {
            // Mac 是签名算法
            String algorithm = Tool.algorithm();
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(token.getBytes(TextCharsets.defaultCharset), algorithm));
            byte[] bytes = mac.doFinal(requestData.getBytes(TextCharsets.defaultCharset));
            sign = signatureHelper.encode(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SignedRequest signedRequest = (SignedRequest) request;
        // The signature goes into the request's own queryParams map before the loop, so it is
        // appended with the other parameters. A repeated call overwrites the same "sign" key.
        signedRequest.queryParams.put("sign", sign);

        // 遍历，将参数拼接到url地址后面
        Map<String, String> params = signedRequest.queryParams;
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // appendQueryParameter encodes each key and value, so raw parameter text can be
                // stored in the map.
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }

        // 返回最终拼接好 url + 验签字段的 url 地址字符串
        return builder.toString();
    }

    /**
     * 尝试切换到正式域名，若域名正在切换状态中，或者其不符合切换条件，则忽略此次操作
     */
    public static void tryResetToMainHost(ReportService.Request request) {
        if (request == null) {
            return;
        }
        HostManager hostManager = HostManager.instance;
        // Fails quietly, with no log, when HostManager is disabled or unavailable, or the request
        // has no URL or no parameters.
        if (!hostManager.isEnabled()
                || !hostManager.isAvailable()
                || TextUtils.isEmpty(request.getUrl())
                || request.getParams() == null
                || request.getParams().size() <= 0) {
            return;
        }
        String hostType = getHostType();
        AdLogger.info("NetIdcManager", "tryReset2MainHostByChangeModel hostType = " + hostType);
        RollbackRecord record = hostManager.getRollbackRecords().get(hostType);
        AtomicBoolean lock = (AtomicBoolean) hostManager.getSwitchLocks().get(hostType);
        String message;
        // A reset needs backup hosts, a rollback record for this group (written only by
        // trySwitchHost) and a lock for the group.
        if (!hostManager.getBackupHosts().isEmpty() && record != null && lock != null) {
            long interval = SystemClock.elapsedRealtime() - record.time;
            // elapsedRealtime is monotonic, so the 60000 ms (60 s) wait is not affected by
            // wall-clock changes. compareAndSet lets only one caller past without blocking.
            if (interval >= 60000 && lock.compareAndSet(false, true)) {
                // rollingBack is a second guard on the record itself. If it is already set, the
                // lock is released below and nothing is done.
                if (!record.rollingBack) {
                    try {
                        record.rollingBack = true;
                        // On success the record is removed, so further resets are skipped until
                        // the next switch. On failure a fresh record restarts the 60 s wait.
                        if (hostManager.resetToMainHost(hostType)) {
                            hostManager.getRollbackRecords().remove(hostType);
                            AdLogger.info("NetIdcManager", "切换主域名成功了，移除信息记录");
                        } else {
                            Map<String, RollbackRecord> records = hostManager.getRollbackRecords();
                            RollbackRecord newRecord = new RollbackRecord(SystemClock.elapsedRealtime());
                            newRecord.rollingBack = false;
                            records.put(hostType, newRecord);
                            AdLogger.info("NetIdcManager", "切换主域名失败了，更新信息记录");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Clears the flag on the record read at the start, not on any replacement,
                        // and always releases the lock, even after an exception.
                        lock.set(false);
                        record.rollingBack = false;
                    }
                    return;
                }
                lock.set(false);
                message = "已经有域名回滚在操作了，不能继续操作这个信息记录了";
            } else {
                message = "interval = " + interval + " 时间间隔不合法，或者锁持有了，暂时不能尝试回滚域名";
            }
        } else {
            message = "手动恢复域名，失败，条件校验不合法";
        }
        AdLogger.info("NetIdcManager", message);
    }

    /**
     * 尝试切换域名，若域名正在切换状态中，或者其不符合切换条件，则忽略此次操作
     */
    public static void trySwitchHost(ReportService.Request request) {
        if (request == null) {
            return;
        }
        HostManager hostManager = HostManager.instance;
        if (!hostManager.isEnabled()
                || !hostManager.isAvailable()
                || TextUtils.isEmpty(request.getUrl())
                || request.getParams() == null
                || request.getParams().size() <= 0) {
            return;
        }
        // The host resolved for this request is treated as the host that failed, and it must still
        // equal the group's current host for a switch to happen.
        String original = hostManager.resolveHost(getHostType(), request.getUrl());
        if (TextUtils.isEmpty(original)) {
            return;
        }
        String hostType = getHostType();
        if (original == null || original.length() == 0) {
            return;
        }
        AdLogger.debug("NetIdcManager", "trySwitchHost hostType = " + hostType + " original = " + original);
        String currentHost = (String) hostManager.getCurrentHosts().get(hostType);
        List<String> backupHosts = (List<String>) hostManager.getBackupHosts().get(hostType);
        ArrayList<String> candidates;
        if (backupHosts != null) {
            // 排除当前使用的域名
            candidates = new ArrayList<>();
            // Excludes the failing host. For example, backups [A, B, C] with original B leave
            // candidates [A, C].
            for (String backupHost : backupHosts) {
                if (!TextUtils.equals(backupHost, original)) {
                    candidates.add(backupHost);
                }
            }
        } else {
            candidates = null;
        }
        String message;
        // Requiring original to equal the current host means a request that failed on an already
        // replaced host does not trigger a second switch.
        if (candidates != null && !candidates.isEmpty() && original.length() > 0
                && currentHost != null && currentHost.length() != 0 && TextUtils.equals(original, currentHost)
                && hostManager.getSwitchLocks().containsKey(hostType)) {
            AtomicBoolean lock = (AtomicBoolean) hostManager.getSwitchLocks().get(hostType);
            if (lock == null) {
                return;
            }
            // Does not block; a caller that loses the race logs and gives up.
            if (lock.compareAndSet(false, true)) {
                try {
                    // nextInt(size) picks an index in [0, size). With candidates [A, C],
                    // nextInt(2) selects A for 0 and C for 1.
                    hostManager.switchHost(hostType,
                            candidates.get(((RandomSource) HostManager.randomLazy.getValue()).nextInt(candidates.size())));
                    // A record is written only for "api" and only if none exists, so repeated
                    // switches keep the earliest timestamp. The "white" group never gets a record,
                    // so tryResetToMainHost does not act on it.
                    if (!hostManager.getRollbackRecords().containsKey(hostType) && "api".equals(hostType)) {
                        AdLogger.info("NetIdcManager", "存一份数据，方便后面域名回退");
                        Map<String, RollbackRecord> records = hostManager.getRollbackRecords();
                        RollbackRecord record = new RollbackRecord(SystemClock.elapsedRealtime());
                        record.rollingBack = false;
                        records.put(hostType, record);
                    } else {
                        AdLogger.info("NetIdcManager", "直接切换，不用备份域名回滚");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Released in finally so a failing switchHost cannot leave the group locked.
                    lock.set(false);
                }
                return;
            }
            message = "锁持有了，不能立马修改域名";
        } else {
            message = "存在条件不合法，不能尝试切换域名";
        }
        AdLogger.info("NetIdcManager", message);
    }
}
