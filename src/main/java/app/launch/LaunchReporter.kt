package app.launch

import android.app.Activity
import android.app.NotificationManager
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil
import app.audio.aac.PreferenceUtils
import app.device.DeviceInfo2
import app.hardware.AppContextHolder
import app.locale.LocaleUtils
import app.logging2.DownloadLogger
import app.util2.GameUtils
import app.util7.ElementParamsBuilder
import app.util7.PreferencesHolder
import app.util7.SystemUtil
import abtest.AbTestConfig
import abtest.FoundationPreferenceHelper
import abi.AbiHolder
import com.google.gson.JsonObject
import com.dalrario.oversea.platform.kswitch.SwitchManager
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.velbeno.bugly.CrashReporter
import com.velbeno.gifshow.activity.KwaiActivity
import com.velbeno.gifshow.experiment.ABTestMemorizeHelper
import com.velbeno.gifshow.log.LogManagerHolder
import com.velbeno.utility.IntentUtils
import com.velbeno.utility.RomUtils
import com.velbeno.utility.StringUtils
import com.velbeno.utility.TextUtils
import constants.AppConstants
import up.AbiUtils

public class LaunchReporter {

   companion object {

        @JvmField
        public val instance: LaunchReporter? = null

        @JvmField
        public var isColdStart: Boolean = true

        @JvmField
        public var enabled: Boolean = false

        @JvmField
        public var lastBackgroundTime: Long = 0

        /**
         * Replaced on every reportLaunchEvent call with the small launch summary: cold flag, push
         * server key and launch source, plus target, detail and extra stats when the shorten
         * switch is off. The static getter and setter let Java callers use it as a static
         * property.
         */
        public var launchInfo: JsonObject? = null
            @JvmStatic
            get
            @JvmStatic
            set

        @JvmField
        public var launchCount: Int = 0

        /** The name of the last reported launch's source; the app usage report sends it. */
        @JvmField
        public var launchSource: String = ""

        /**
         * Assigned only in the companion init below; when the preference is absent the value is
         * 30000.
         */
        @JvmField
        public val backgroundRetainTimeThreshold: Long

        init {
            // Read once at class load, through the config cache when it is enabled.
            AbTestConfig.accessedKeys.add("BackgroundRetainTimeThreshold")
            // Both branches assign this exactly once, so the val is fully initialised before the
            // threshold is set.
            val longValue: Long
            if (AbTestConfig.cacheEnabled) {
                val cache = AbTestConfig.cache
                val cached = cache.get("background_retain_time_threshold")
                if (cached != null) {
                    // The cache entry is expected to hold a Long; any other type makes this cast
                    // throw during class initialisation.
                    longValue = cached as Long
                } else {
                    // On a cache miss the preference is read and then stored, so later reads of
                    // the same key come from the cache.
                    longValue = AbTestConfig.preferences.getLong("background_retain_time_threshold", 30000L)
                    cache.put("background_retain_time_threshold", longValue)
                }
            } else {
                longValue = AbTestConfig.preferences.getLong("background_retain_time_threshold", 30000L)
            }
            backgroundRetainTimeThreshold = longValue
        }

        /**
         * Does nothing for a null activity or intent. If the intent carries key_raw_data, that
         * extra is removed and nothing else changes. Otherwise the intent is marked with
         * launch_source_invalid = true, unless it is already marked; a failure while writing the
         * extra is ignored.
         */
        @JvmStatic
        public fun sanitizeIntent(activity: Activity?) {
            if (activity == null) return
            if (activity.intent == null) return
            if (IntentUtils.hasExtra(activity.intent, "key_raw_data")) {
                activity.intent.removeExtra("key_raw_data")
            } else if (!IntentUtils.getBooleanExtra(activity.intent, "launch_source_invalid", false)) {
                try {
                    activity.intent.putExtra("launch_source_invalid", true)
                } catch (unused: Throwable) {
                }
            }
        }

        /**
         * Gathers launch data from the activity's intent: push id, push server key, target and
         * share or deep-link parameters. It adds device, ad and ABI fields, stores a summary in
         * launchInfo and launchSource, and then, only if the AB flag allows, sends a LaunchEvent
         * to the log manager. A null activity gives empty push id, target and link fields.
         */
        @JvmStatic
        public fun reportLaunchEvent(activity: Activity?, isCold: Boolean) {
            val pushSourceInfo = AppContextHolder.parseLaunchInfo(activity)
            val source = pushSourceInfo.source
            // The push id is looked up in order: the message_id extra, then message_id inside the
            // push server key, then the id extra. If all are empty, an APM exception is logged and
            // the id becomes "". Sources other than 6 always get "".
            var pushId: String?
            if (source == 6 && activity != null) {
                val intent = activity.intent
                if (intent != null) {
                    pushId = IntentUtils.getStringExtra(intent, "message_id")
                    if (!StringUtils.isNotEmpty(pushId)) {
                        val serverKey = AppContextHolder.getPushServerKey(activity.intent)
                        if (StringUtils.isNotEmpty(serverKey)) {
                            pushId = StringUtils.extractValue(serverKey, "message_id")
                        }
                        if (!StringUtils.isNotEmpty(pushId)) {
                            pushId = IntentUtils.getStringExtra(activity.intent, "id")
                            if (!StringUtils.isNotEmpty(pushId)) {
                                CrashReporter.logApmException("launch from push but push_id is null, serverKey is: " + serverKey)
                                pushId = ""
                            }
                        }
                    }
                } else {
                    pushId = ""
                }
            } else {
                pushId = ""
            }
            val intent = activity?.intent
            // Stays "" unless AppContextHolder reports the intent as a push launch.
            var pushServerKey: String? = ""
            if (intent != null && AppContextHolder.isPushLaunch(intent)) {
                pushServerKey = AppContextHolder.getPushServerKey(intent)
            }
            // Defaults to the activity's class name. For a KwaiActivity its url replaces it, but a
            // null url gives "" and a throwing url keeps the class name.
            var target: String = activity?.componentName?.className ?: ""
            if (activity is KwaiActivity) {
                try {
                    target = activity.url ?: ""
                } catch (unused: Throwable) {
                }
            }
            val launchSource = pushSourceInfo.source
            var detail: String? = pushSourceInfo.details
            // launchDetail keeps the original details for every source, even when detail is
            // cleared just below.
            val launchDetail = detail ?: ""
            // The detail is only inspected as a link for launch source 4.
            if (launchSource != 4) {
                detail = null
            }
            // Collects the extra stats that are later serialised into extraStatInfo; is_new = 1 is
            // always present.
            val jsonObject2 = JsonObject()
            jsonObject2.addProperty("is_new", 1)
            val intent2 = activity?.intent
            val data = intent2?.data
            var uri: Uri? = if (StringUtils.isNotEmpty(detail)) Uri.parse(detail) else null
            val isShareLink = StringUtils.isNotEmpty(detail) && URLUtil.isNetworkUrl(detail) &&
                    StringUtils.isNotEmpty(GameUtils.getQueryParamOrEmpty(uri, "share_id"))
            val hasTargetUrl = detail?.contains("target_url") ?: false
            // After this block, uri is the detail link itself for a share link, or the parsed
            // target_url parameter when detail contains target_url, and null in every other case.
            if (!detail.isNullOrEmpty()) {
                if (!isShareLink) {
                    uri = if (hasTargetUrl) Uri.parse(GameUtils.getQueryParamOrEmpty(uri, "target_url")) else null
                }
            } else {
                uri = null
            }
            if (uri != null && (isShareLink || hasTargetUrl)) {
                // share_uid is preferred and sharer_uid is the fallback; shareUserId is added only
                // if one of them is non-empty.
                var shareUserId = GameUtils.getQueryParamOrEmpty(uri, "share_uid")
                if (shareUserId.length == 0) {
                    shareUserId = GameUtils.getQueryParamOrEmpty(uri, "sharer_uid")
                }
                if (StringUtils.isNotEmpty(shareUserId)) {
                    jsonObject2.addProperty("shareUserId", shareUserId)
                }
                val shareId = GameUtils.getQueryParamOrEmpty(uri, "share_id")
                if (StringUtils.isNotEmpty(shareId)) {
                    jsonObject2.addProperty("share_id", shareId)
                }
            } else if (data != null && data.isHierarchical) {
                val activityName = GameUtils.getQueryParamOrEmpty(data, "activity_name")
                if (StringUtils.isNotEmpty(activityName)) {
                    jsonObject2.addProperty("activityName", activityName)
                }
                val activityId = GameUtils.getQueryParamOrEmpty(data, "activity_id")
                if (StringUtils.isNotEmpty(activityId)) {
                    jsonObject2.addProperty("activityId", activityId)
                }
                val shareUserId = GameUtils.getQueryParamOrEmpty(data, "share_user_id")
                if (StringUtils.isNotEmpty(shareUserId)) {
                    jsonObject2.addProperty("shareUserId", shareUserId)
                }
                // data comes from this activity's intent, so activity is non-null here. Every
                // "Activity" in the class description is removed, so class a.MainActivity becomes
                // class a.Main.
                jsonObject2.addProperty("source", activity!!.javaClass.toString().replace("Activity", ""))
                val launchSourceParam = GameUtils.getQueryParamOrEmpty(data, "launch_source")
                if (StringUtils.isNotEmpty(launchSourceParam)) {
                    jsonObject2.addProperty("launchSource", launchSourceParam)
                    // Both prefix checks ignore case, so profile_feed matches PROFILE.
                    if (launchSourceParam.startsWith("PROFILE", true)) {
                        val authorId = GameUtils.getQueryParamOrEmpty(data, "author_id")
                        if (StringUtils.isNotEmpty(authorId)) {
                            jsonObject2.addProperty("authorId", authorId)
                        }
                    } else if (launchSourceParam.startsWith("TAG", true)) {
                        val tagType = GameUtils.getQueryParamOrEmpty(data, "tag_type")
                        if (StringUtils.isNotEmpty(tagType)) {
                            jsonObject2.addProperty("tagType", tagType)
                        }
                        val tagName = GameUtils.getQueryParamOrEmpty(data, "tag_name")
                        if (StringUtils.isNotEmpty(tagName)) {
                            jsonObject2.addProperty("tagName", tagName)
                        }
                        // An empty or missing tag_type does not start with topic, so tagId is
                        // still added; only topic-prefixed tag types skip it.
                        if (!tagType.startsWith("topic", true)) {
                            val tagId = GameUtils.getQueryParamOrEmpty(data, "tag_id")
                            if (StringUtils.isNotEmpty(tagId)) {
                                jsonObject2.addProperty("tagId", tagId)
                            }
                        }
                    }
                }
            } else if (intent2 != null && IntentUtils.hasExtra(intent2, "activity_name")) {
                val activityName = IntentUtils.getStringExtra(intent2, "activity_name")
                if (StringUtils.isNotEmpty(activityName)) {
                    jsonObject2.addProperty("activityName", activityName)
                }
            }
            // Outside the USA the three ad fields are always added. Inside it they are added only
            // when ads are available, and vid is then added as well.
            if (!LocaleUtils.isUsa()) {
                jsonObject2.addProperty("advertiserId", PreferencesHolder.advertiserId() ?: "")
                jsonObject2.addProperty("adInvalidReason", PreferencesHolder.adInvalidReason())
                jsonObject2.addProperty("limitAdTrackingEnabled", PreferencesHolder.limitAdTrackingEnabled())
            } else if (PreferencesHolder.isAdAvailable()) {
                jsonObject2.addProperty("advertiserId", PreferencesHolder.advertiserId() ?: "")
                jsonObject2.addProperty("adInvalidReason", PreferencesHolder.adInvalidReason())
                jsonObject2.addProperty("limitAdTrackingEnabled", PreferencesHolder.limitAdTrackingEnabled())
                jsonObject2.addProperty("vid", DeviceInfo2.getHostInterface().getVid() ?: "")
            }
            val sharedPreferences = PreferencesHolder.sharedPreferences
            val string = sharedPreferences.getString("firebase_instance_id", "")
            // Always added; an absent preference gives an empty string.
            jsonObject2.addProperty("firebaseInstanceId", string ?: "")
            jsonObject2.addProperty("isSlowDevice", SystemUtil.isSlowDevice())
            // When the ABI is not yet known, it is derived here and written back to AbiHolder, so
            // later reports reuse the stored value.
            var packageAbi = AbiHolder.packageAbi
            if (TextUtils.isEmpty(packageAbi)) {
                if (AbiUtils.isArm64()) {
                    AbiHolder.packageAbi = "arm64_v8a"
                } else {
                    AbiHolder.packageAbi = "armeabi_v7a"
                }
                packageAbi = AbiHolder.packageAbi
            }
            jsonObject2.addProperty("package_abi", packageAbi)
            var deviceAbi = AbiHolder.deviceAbi
            if (TextUtils.isEmpty(deviceAbi)) {
                // Any 64-bit ABI on the device gives arm64_v8a; an empty list gives armeabi_v7a.
                if (Build.SUPPORTED_64_BIT_ABIS.size > 0) {
                    AbiHolder.deviceAbi = "arm64_v8a"
                } else {
                    AbiHolder.deviceAbi = "armeabi_v7a"
                }
                deviceAbi = AbiHolder.deviceAbi
            }
            jsonObject2.addProperty("device_abi", deviceAbi)
            FoundationPreferenceHelper.accessedKeys.add("DataClearedFlag")
            val clearDataTimePrefs = FoundationPreferenceHelper.preferences
            // While this flag is empty, every report carries data_cleared = true. The flag is
            // written only after a launch event is actually reported, at the end of this method.
            val string2 = clearDataTimePrefs.getString("data_cleared_flag", "")
            if (string2.isNullOrEmpty()) {
                jsonObject2.addProperty("data_cleared", true)
            }
            // Badge data is examined only for source 1 on a cold launch.
            if (pushSourceInfo.source == 1 && isCold) {
                val string3 = sharedPreferences.getString("badge_push_data_str", null)
                val hasActiveNotifications: Boolean
                // NotificationManager.activeNotifications requires API 23. Older devices, and any
                // exception, count as having no active notifications.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hasActiveNotifications = try {
                        val systemService = DeviceInfo2.getApplication().getSystemService("notification")
                        !(systemService as NotificationManager).activeNotifications.isNullOrEmpty()
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                        false
                    }
                } else {
                    hasActiveNotifications = false
                }
                // Each ROM family needs different evidence before the stored badge data is reported.
                if (((RomUtils.isNotificationBadgeRom() || RomUtils.isNotificationBadgeRomVariant()) && hasActiveNotifications)
                        || ((RomUtils.isStoredBadgeRom() || RomUtils.isStoredBadgeRomVariant()) && !TextUtils.isEmpty(string3))
                        || ((RomUtils.checkRomByBrand("SAMSUNG") || RomUtils.isSamsungLikeRom()) && !TextUtils.isEmpty(string3) && hasActiveNotifications)) {
                    jsonObject2.addProperty("badge_push_data_str", string3)
                }
                // Stored badge data is cleared on every ROM except the notification-badge ones, so
                // it is reported for at most one cold launch there.
                if (!RomUtils.isNotificationBadgeRom() && !RomUtils.isNotificationBadgeRomVariant()) {
                    PreferenceUtils.putString(PreferencesHolder.sharedPreferences, "badge_push_data_str", null)
                }
            }
            // Serialised once; the same string feeds launchInfo and the LaunchEvent.
            val jsonObject3 = jsonObject2.toString()
            val jsonObject = JsonObject()
            jsonObject.addProperty("cold", isCold)
            jsonObject.addProperty("pushServerKey", pushServerKey)
            jsonObject.addProperty("launchSource", launchSource)
            // The switch defaults to true, which leaves launchInfo with only cold, pushServerKey
            // and launchSource.
            if (!SwitchManager.instance.getBoolean("shortenLaunchInfoObj", true)) {
                jsonObject.addProperty("target", target)
                jsonObject.addProperty("launchDetail", launchDetail)
                jsonObject.addProperty("extraStatInfo", jsonObject3)
            }
            // The numeric source is mapped to its constant name in LaunchEvent.Source; an unknown
            // value gives "".
            LaunchReporter.launchSource = TextUtils.emptyIfNull(AppConstants.nameOf(ClientEvent.LaunchEvent.Source::class.java, launchSource))
            // launchInfo and launchSource are updated before the AB check, so they change even
            // when no event is sent.
            launchInfo = jsonObject
            // When the flag is off the method ends here. In that case the data_cleared flag is
            // never written.
            if (!ABTestMemorizeHelper.launchReportEventEnabled.value) {
                return
            }
            val launchEvent = ClientEvent.LaunchEvent()
            launchEvent.cold = isCold
            launchEvent.target = target
            launchEvent.source = launchSource
            launchEvent.detail = launchDetail
            launchEvent.pushId = pushId
            launchEvent.extraStatInfo = jsonObject3
            // The element params repeat cold, the source name and the detail, with null detail
            // turned into "".
            val builder = ElementParamsBuilder()
            builder.params.put("cold", launchEvent.cold)
            builder.params.put("source", TextUtils.emptyIfNull(AppConstants.nameOf(ClientEvent.LaunchEvent.Source::class.java, launchEvent.source)))
            builder.params.put("detail", TextUtils.emptyIfNull(launchEvent.detail ?: ""))
            val build = builder.build()
            val logManager = LogManagerHolder.logManager
            // The same event and params, with code 14, go to the network and crash reporters, then
            // to the launch-event log.
            logManager.reportNetworkEvent(14, build, "launchEvent", launchEvent)
            logManager.reportCrashEvent(14, build, "launchEvent", launchEvent)
            DownloadLogger.INSTANCE.info("Logging", "report launch_event, typeSource = " + build)
            logManager.reportLaunchEvent(launchEvent)
            // Written only after the event has been reported, so later launches no longer send
            // data_cleared.
            if (string2.isNullOrEmpty()) {
                clearDataTimePrefs.edit().putString("data_cleared_flag", "1").apply()
            }
        }
    }

}
