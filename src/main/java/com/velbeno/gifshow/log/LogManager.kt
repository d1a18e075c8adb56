/*
 * Collects analytics events, from clicks, page and element shows, tasks and custom events to stat
 * packages, exceptions and heart beats, fills in page context and hands each one to the shared
 * LogOperate store. Report calls read the current and refer packages on the caller's thread and
 * post the rest to one log handler. There, buildEvent or buildStatEventWithRoute wraps the payload
 * in a ReportEvent, and dispatchEvent settles the upload flags before LogOperate.addLog. init must
 * run first, since most members dereference what it sets with !!. Companion fields are
 * process-wide, and PolicyReceiver relays the main process's upload policy to the other processes.
 */
package com.velbeno.gifshow.log

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import collections.CollectionUtils
import com.google.common.base.Optional
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.common.collect.Iterables
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.google.protobuf.nano.CodedInputByteBufferNano
import com.google.protobuf.nano.MessageNano
import aegon.chrome.base.LogStringBuilder as TextBuilders
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.kuaishou.client.log.packages.nano.ClientLog
import com.kuaishou.client.log.stat.packages.nano.ClientStat
import com.torrotra.snaplaycoin.R
import com.velbeno.gifshow.Gsons
import com.velbeno.gifshow.autolog.AutoLogHelper
import com.velbeno.gifshow.init.log.LogConfigurationImpl
import com.velbeno.gifshow.init.log.HeartBeatConfig
import com.velbeno.gifshow.log.data.AppDeviceStatCollector
import logencrypt.LogEncryptOptions
import settingcallbacks.SettingChangeListener
import com.velbeno.gifshow.log.db.greendao.LogRecord
import com.velbeno.gifshow.log.db.greendao.LogRecordDao
import com.velbeno.gifshow.log.lifecycles.LogLifecycleCallbacks
import com.velbeno.gifshow.log.notify.AddLogListener
import com.velbeno.gifshow.log.notify.LogPageListener
import com.velbeno.gifshow.log.utils.LogSdkMockedException
import com.velbeno.utility.IntentUtils
import com.velbeno.utility.TextUtils
import content.ContentPackage
import devicestat.DeviceStatCallback
import heartbeat.HeartBeatManager
import heartbeatlimit.HeartBeatLimits
import java.sql.Date
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import jsonutil.JsonStringBuilder
import logbuilders.ClickEventBuilder
import logbuilders.ShowEventBuilder
import event.LogEvent as TaskEventBuilder
import logging.LogEventBuilder as CommonPackageBuilder
import logsdk.LogConfig as LogConfiguration
import logsdk.LogRuntimeConfig as LogSwitches
import app.log3.SessionListeners as LogListeners
import logprinter.Logger as LogLogger
import heartbeat.HeartBeatDegradeConfig as ExtraConfig
import logmodel.PageKey
import logmodel.PageKeyImpl
import app.logevent.TransferableRouteTrace as UserRouteConfig
import app.logevent.RouteTraceBase
import app.logevent.UserRouteRule as UserRouteTemplate
import logmodel.ViewModule
import logoperate.LogOperate
import page.ActivityRecord
import page.LogContext
import logpages.ActivityStack
import page.FragmentRecord as PageRecord
import tracking.TrackSettings as ReportParams
import logpolicy.UploadPolicy
import app.util.concurrent.SafeRunnable
import app.api2.LogPolicyHolder
import logupload.BatchUploader as Uploader
import logutil.ActionNames
import logutil.AssetReader
import logutil.HeartBeatSources
import logutil.IdComparator
import logutil.LogUtil as LogUtils
import logutil.SafeModeUpload
import logutil.SafeModeUploadTask
import logutil.Sampler
import logutil.UserRouteNodes
import org.greenrobot.greendao.Property
import pagecallbacks.PageEnterCallback
import prefs.PreferenceWrapper
import routetrace.RouteList
import stackcallbacks.StackChangeCallback
import proto.StatPackage
import strings.StringConcat
import viewtags.ViewTags

/**
 * Keeps the page context the reports draw on in plain fields. In each of the four package getters
 * below, an explicit current or refer package, once set, wins over the page records held by
 * lifecycleCallbacks. The class is open, so a subclass can override buildEvent,
 * buildStatEventWithRoute, dispatchEvent and the other open report steps.
 */
open class LogManager : LogManager2, LogContext {
    /**
     * Created in init with the config, the context and this manager. buildEvent,
     * buildStatEventWithRoute and updateTagMap call its populateCommonPackage through !!, and
     * getUserRouteTrace reads its switches and environment, so all of them throw while it is still
     * null.
     */
    @JvmField
    var commonPackageBuilder: CommonPackageBuilder? = null

    /**
     * The context passed to init. It is used to read the route template asset, to send the policy
     * broadcast from the main process and to register PolicyReceiver in the other processes.
     */
    @JvmField
    var context: Context? = null

    /**
     * Set in init. startNewSession starts it and resetSession stops it, and both do nothing while
     * it is still null.
     */
    @JvmField
    var deviceStatCollector: AppDeviceStatCollector? = null

    /**
     * The one queue for event building: nearly every report method captures its inputs and posts
     * the rest here, so events are built and stored in posting order, except heart beats posted
     * with postAtFrontOfQueue. It is read with !!, so a report made before init throws.
     */
    @JvmField
    var handler: Handler? = null

    /**
     * Set by withUrlPackage and reportViewEvent. getCurrentUrlPackage returns it before it looks
     * at the page record. reportShow, reportTaskLog, reportEvent and the click helpers copy it
     * into events that lack a url package.
     */
    @JvmField
    var currentUrlPackage: ClientEvent.UrlPackage? = null

    /**
     * The refer page, set by setUrlPackage and by reportViewEvent on actions 1 and 3.
     * getUrlPackage returns it first, and the reports copy it into events as referUrlPackage.
     */
    @JvmField
    var referUrlPackage: ClientEvent.UrlPackage? = null

    /**
     * The element most recently clicked or reported, set by the click paths and
     * withElementPackage. reportViewEvent clears it on action 1 and replaces it with
     * referElementPackage on action 2.
     */
    @JvmField
    var currentElementPackage: ClientEvent.ElementPackage? = null

    /**
     * The refer element, set by setElementPackage and by reportViewEvent on actions 1 and 3.
     * getElementPackage returns it first, and the click builders copy it into click events.
     */
    @JvmField
    var referElementPackage: ClientEvent.ElementPackage? = null

    /**
     * A random UUID made once per init. dispatchEvent writes it into any event whose sessionId is
     * empty. That includes events built with params, since buildEvent and buildStatEventWithRoute
     * set their sessionId to an empty string.
     */
    @JvmField
    var sessionId: String? = null

    /**
     * Registered in init both as activity lifecycle callbacks and as a process lifecycle observer.
     * It supplies the current page record, the activity, the stacks, page sequence numbers and the
     * per-identity route trace cache, and is read with !! almost everywhere.
     */
    @JvmField
    var lifecycleCallbacks: LogLifecycleCallbacks? = null

    @JvmField
    var pageIndex: Int = 0

    @JvmField
    var currentPageName: String? = null

    @JvmField
    var referPageName: String? = null

    /**
     * Set true as the very last step of init. A second init therefore returns at once, and
     * updateTagMap, reportCustomEvent, notifyPolicyUpdated and reportEventPackage stay inactive
     * until everything else is built.
     */
    @JvmField
    var initialized: Boolean = false

    /**
     * Created and registered during init, and only in non-main processes. Volatile, so the value
     * written in init is visible to other threads.
     */
    @Volatile
    @JvmField
    var policyReceiver: BroadcastReceiver? = null

    /**
     * page2 of the last whitelisted page shown with action 1 or 3, set by updateTopPageFromShow.
     * dispatchEvent stamps it into the url packages of task, click, show, video stat and audience
     * stat events, as an empty string while it is null.
     */
    @JvmField
    var topPage: String? = null

    /**
     * Tab page names from config.getTabNames(), loaded in init. Only pages listed here can become
     * topPage.
     */
    @JvmField
    var pageWhitelist: List<String>? = null

    /**
     * Route templates keyed by page code, then by element action name. retryLoadUserRouteConfig
     * writes it on the handler thread, and updateUserRoute reads it on the reporting thread; it is
     * volatile so the finished map is visible there. While it is empty, updateUserRoute triggers
     * another load attempt.
     */
    @Volatile
    @JvmField
    var userRouteConfigs: MutableMap<String, MutableMap<String, UserRouteTemplate>>? = null

    /**
     * The "APP_GENERAL" section split off the loaded templates. updateUserRoute falls back to it
     * when the page's own templates have no entry for the action.
     */
    @JvmField
    var appGeneralConfigs: MutableMap<String, UserRouteTemplate>? = null

    /**
     * Counts the template loads started. retryLoadUserRouteConfig proceeds only while the count is
     * at most 3 before its increment, so counts 0, 1, 2 and 3 pass and at most four loads are ever
     * queued.
     */
    @JvmField
    val pendingRetryCount: AtomicInteger = AtomicInteger(0)

    /**
     * True from the moment a load is queued until it finishes or its error handling throws. Calls
     * that arrive meanwhile, such as a burst of clicks, therefore do not queue a second load.
     */
    @JvmField
    val isRetrying: AtomicBoolean = AtomicBoolean(false)

    /**
     * Returns the refer url package. An explicitly set referUrlPackage wins. Otherwise a fresh url
     * package is built from the current page record's refer page, and the result is null when
     * there is no current page or it has no refer page.
     */
    override fun getUrlPackage(): ClientEvent.UrlPackage? {
        val refer = referUrlPackage
        if (refer != null) {
            return refer
        }
        val page: PageRecord? = lifecycleCallbacks!!.currentPage()
        if (page == null) {
            return null
        }
        val referPage: PageRecord? = lifecycleCallbacks!!.currentPage().referPage
        return referPage?.buildUrlPackage()
    }

    /**
     * Marks the shared LogOperate as exiting. Until onActivityCreated clears the flag, isDebugMode
     * and isLastInStack return false. Any error from the shared instance is swallowed.
     */
    override fun flush() {
        try {
            LogOperate.Holder.INSTANCE.exitRequested = true
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Uses the same precedence as getUrlPackage, for the current page: the explicit
     * currentUrlPackage, else a url package built from the current page record, else null.
     */
    override fun getCurrentUrlPackage(): ClientEvent.UrlPackage? {
        val current = currentUrlPackage
        if (current != null) {
            return current
        }
        val page: PageRecord? = lifecycleCallbacks!!.currentPage()
        if (page == null) {
            return null
        }
        val currentPage: PageRecord? = lifecycleCallbacks!!.currentPage()
        return currentPage?.buildUrlPackage()
    }

    /**
     * Prefers the callbacks' active stack. Otherwise it falls back to the last stack in the
     * callbacks' list, and it returns null when that list is empty.
     */
    override fun getActiveStack(): ActivityStack? {
        val callbacks = lifecycleCallbacks!!
        var stack: ActivityStack? = callbacks.activeStack
        if (stack == null) {
            stack = if (CollectionUtils.isEmpty(callbacks.stacks)) {
                null
            } else {
                Iterables.getLast(callbacks.stacks)
            }
        }
        return stack
    }

    /**
     * Returns the current page record from the lifecycle callbacks, or null when no page is
     * tracked.
     */
    override fun getSessionManager(): PageRecord? {
        return lifecycleCallbacks!!.currentPage()
    }

    /**
     * Starts device stat collection with a DeviceStatCallback bound to this manager. Before init
     * the collector is null and nothing happens.
     */
    override fun startNewSession() {
        val collector = deviceStatCollector ?: return
        collector.start(DeviceStatCallback(this))
    }

    /**
     * The id made in init; null before init.
     */
    override fun getSessionId(): String? {
        return sessionId
    }

    /**
     * Returns the refer element. The explicit referElementPackage wins, else the element package
     * stored on the current page's refer page, else null.
     */
    override fun getElementPackage(): ClientEvent.ElementPackage? {
        val refer = referElementPackage
        if (refer != null) {
            return refer
        }
        val page: PageRecord? = lifecycleCallbacks!!.currentPage()
        if (page == null) {
            return null
        }
        val referPage: PageRecord? = lifecycleCallbacks!!.currentPage().referPage
        return referPage?.elementPackage
    }

    /**
     * Stops device stat collection; nothing happens before init.
     */
    override fun resetSession() {
        val collector = deviceStatCollector
        collector?.stop()
    }

    /**
     * The explicit currentElementPackage wins. Otherwise it returns the element package the click
     * paths last stored on the current page record.
     */
    override fun getPageElementPackage(): ClientEvent.ElementPackage? {
        val current = currentElementPackage
        if (current != null) {
            return current
        }
        if (lifecycleCallbacks!!.currentPage() == null) {
            return null
        }
        return lifecycleCallbacks!!.currentPage().elementPackage
    }

    /**
     * Returns the lifecycle callbacks' current activity record. Before init it returns null,
     * because the callbacks are read with a safe call.
     */
    override fun getLogConfig(): ActivityRecord? {
        val callbacks = lifecycleCallbacks
        return callbacks?.currentActivity
    }

    /**
     * True while no exit has been requested and the tracked activity ids are either empty or
     * exactly the single id last created. Example: ids {"41"} with lastActivityId "41" give true,
     * ids {"41","57"} give false, and an empty set gives true. Any error reading the shared state
     * yields false.
     */
    override fun isDebugMode(): Boolean {
        var result = false
        try {
            val operate = LogOperate.Holder.INSTANCE
            if (!operate.exitRequested) {
                if (!operate.activityIds.isEmpty()) {
                    if (operate.activityIds.size != 1) {
                        return result
                    }
                    if (!operate.activityIds.contains(operate.lastActivityId)) {
                        return result
                    }
                }
                result = true
            }
        } catch (ignored: Throwable) {
        }
        return result
    }

    /**
     * Loads the route templates on the handler thread. It runs only in the main process with route
     * tracing switched on, with no load in flight and with the retry budget of pendingRetryCount
     * not used up. init calls it once, and updateUserRoute calls it again whenever the templates
     * are still empty.
     */
    fun retryLoadUserRouteConfig() {
        if (isMainProcess && configFlags.isRouteTraceEnabled() && !isRetrying.get() && pendingRetryCount.get() <= 3) {
            // Both counters change on the caller's thread before the post, so a later call made
            // before the task runs already sees isRetrying set.
            pendingRetryCount.incrementAndGet()
            isRetrying.set(true)
            handler!!.post(object : SafeRunnable() {
                override fun doRun() {
                    try {
                        // The asset bytes are turned into text with the platform default charset
                        // and parsed as JSON. A missing asset or bad JSON lands in the outer catch
                        // and leaves userRouteConfigs as it was.
                        val mappingJson = String(AssetReader.readBytes(context, "gzip_urt_config.json"))
                        val presetTemplates = config!!.getRouteTraceWhitelist()
                        var parsedConfigs: MutableMap<String, MutableMap<String, UserRouteTemplate>>?
                        try {
                            parsedConfigs = Gsons.gson.fromJson(
                                mappingJson,
                                object : TypeToken<MutableMap<String, MutableMap<String, UserRouteTemplate>>>() {}.type
                            )
                        } catch (ignored: NullPointerException) {
                            // A NullPointerException from the first parse leads to one identical
                            // second attempt. If that fails too, the outer catch handles it.
                            parsedConfigs = Gsons.gson.fromJson(
                                mappingJson,
                                object : TypeToken<MutableMap<String, MutableMap<String, UserRouteTemplate>>>() {}.type
                            )
                        }
                        // Merge rule: for a page code present in both maps, the config's action
                        // entries are added and replace the asset's entries for the same action.
                        // Page codes found only in the config are added whole. Example: asset
                        // {"P":{"A":t1}} and config {"P":{"A":t2,"B":t3}} give P = {A:t2, B:t3}.
                        if (!CollectionUtils.isEmpty(presetTemplates) && parsedConfigs != null) {
                            for (entry in presetTemplates.entries) {
                                if (parsedConfigs.containsKey(entry.key)) {
                                    parsedConfigs[entry.key]!!.putAll(entry.value)
                                    continue
                                }
                                parsedConfigs[entry.key] = entry.value
                            }
                        }
                        val configs = parsedConfigs
                        // The app-wide section is removed so it is never matched as a page code,
                        // and it is kept apart in appGeneralConfigs. If the JSON lacks the
                        // section, the earlier appGeneralConfigs stays.
                        if (configs != null && configs.containsKey("APP_GENERAL")) {
                            appGeneralConfigs = configs.remove("APP_GENERAL")
                        }
                        // Published only after the merge and the APP_GENERAL split, so
                        // updateUserRoute never reads a half-built map from this task.
                        userRouteConfigs = parsedConfigs
                    } catch (exception: Throwable) {
                        try {
                            LogUtils.logError(exception, "urt jsonToMap error")
                        } catch (rethrown: Throwable) {
                            isRetrying.set(false)
                            throw rethrown
                        }
                    }
                    // Reached after success or a logged failure. Clearing the flag lets a later
                    // updateUserRoute call queue another load while pendingRetryCount allows it.
                    isRetrying.set(false)
                }
            })
        }
    }

    /**
     * Prunes the log database rather than reporting anything. In the main process it first deletes
     * the rows whose ids were saved under "lastExitSuccessIds". Then, in any process, it drops
     * rows older than 30 days: by column for rows with a timestamp, and by decoding the stored
     * bytes for up to 500 rows whose timestamp column is null. It does nothing until LogOperate
     * has a log store.
     */
    override fun reportFeedPage() {
        val operate = LogOperate.Holder.INSTANCE
        if (operate.logStore != null) {
            var records: List<LogRecord?>? = null
            if (isMainProcess) {
                val store = operate.logStore
                // Comma-separated row ids kept in the store's preferences; a null or empty value
                // means there is nothing to delete.
                val lastExitIds: String? = store.prefs.preferences.getString("lastExitSuccessIds", null)
                if (!TextUtils.isEmpty(lastExitIds)) {
                    // Splitting drops trailing empty tokens, so "12,15," yields ["12","15"]. A
                    // string of only commas yields nothing and skips the whole block, which leaves
                    // the preference in place.
                    val idTokens = lastExitIds!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (idTokens.isNotEmpty()) {
                        val dbHelper = store.dbHelper
                        val ids: Array<Long?>
                        if (idTokens.isEmpty()) {
                            ids = arrayOf()
                        } else {
                            val parsedIds = ArrayList<Long?>()
                            for (token in idTokens) {
                                // A token that is not a number becomes id 0 instead of aborting
                                // the batch, so "12,x,15" deletes ids 0, 12 and 15.
                                val id: Long = try {
                                    token.toLong()
                                } catch (e: Exception) {
                                    0L
                                }
                                parsedIds.add(id)
                            }
                            // Sorted with IdComparator, so ids[0], which the checks below probe,
                            // is the first id in that order.
                            parsedIds.sortWith(IdComparator)
                            ids = parsedIds.toTypedArray()
                        }
                        if (ids.isNotEmpty()) {
                            // Deletion runs under the helper's lock and only while the database is
                            // open, so nothing is deleted once it has been closed.
                            synchronized(dbHelper.lock) {
                                if (!dbHelper.isDatabaseClosed()) {
                                    try {
                                        // One transactional delete through the DAO. If it throws,
                                        // the error is logged and each id is deleted on its own
                                        // instead.
                                        dbHelper.logRecordDao.deleteByKeyInTx(*ids)
                                    } catch (throwable: Throwable) {
                                        LogUtils.logError(throwable, "failed to deleteLog(Long[] ids)")
                                        for (id in ids) {
                                            if (id != null) {
                                                dbHelper.deleteLogById(id)
                                            }
                                        }
                                    }
                                    // rows still present after the DAO delete are removed with plain SQL
                                    if (isEnabled()) {
                                        // Only ids[0] is probed. If that row is still present, one
                                        // SQL statement removes all the ids. Example: ids [3,7,9]
                                        // with row 3 still present run "delete from LOG_RECORD
                                        // where <id column> in (3,7,9)". Both branches of the
                                        // isEnabled() test run the same steps.
                                        if (dbHelper.queryLogRecord2(ids[0]!!) != null) {
                                            val columnName = LogRecordDao.Properties.Id.columnName
                                            val joinedIds = android.text.TextUtils.join(",", ids)
                                            dbHelper.executeSql("delete from LOG_RECORD where $columnName in ($joinedIds)")
                                        }
                                    } else if (dbHelper.queryLogRecord2(ids[0]!!) != null) {
                                        val columnName = LogRecordDao.Properties.Id.columnName
                                        val joinedIds = android.text.TextUtils.join(",", ids)
                                        dbHelper.executeSql("delete from LOG_RECORD where $columnName in ($joinedIds)")
                                    }
                                }
                            }
                        }
                        // The saved ids are cleared once processed, whether or not the deletes
                        // succeeded, so the same list is not replayed on the next call.
                        val editor = store.prefs.edit()
                        editor.editor.putString("lastExitSuccessIds", null)
                        editor.editor.apply()
                    }
                }
            }
            // The expiry phase. isEnabled(), the test-group switch, picks the variant that first
            // tries to read clientTimestamp from the leading protobuf field and falls back to a
            // full parse. The other variant always parses the whole RawReportEvent.
            val store = operate.logStore
            if (isEnabled()) {
                val dbHelper = store.dbHelper
                synchronized(dbHelper.lock) {
                    if (dbHelper.isDatabaseClosed()) {
                        // Returns from reportFeedPage itself when the database is already closed,
                        // which skips the byte checks as well.
                        return
                    }
                    // logs older than 30 days
                    val timeThreshold = System.currentTimeMillis() - 2592000000L
                    try {
                        val greenColumn: Property = LogRecordDao.Properties.ClientTimestamp
                        dbHelper.executeSql("delete from LOG_RECORD where " + greenColumn.columnName + " <= " + timeThreshold)
                        records = dbHelper.logRecordDao.queryBuilder().where(greenColumn.isNull()).limit(500).list()
                    } catch (throwable: Throwable) {
                        LogUtils.logError(throwable, "failed to clearExpiredLogsOpted")
                    }
                }
                if (!com.facebook.appevents.n.isEmpty(records)) {
                    // Ids to drop are gathered in a set, so a duplicate id is deleted only once.
                    // Records that are null or have no bytes are kept.
                    val deleteIds = HashSet<Long>()
                    for (record in records!!) {
                        if (record == null) {
                            continue
                        }
                        val logContent: ByteArray? = record.logContent
                        if (logContent != null && logContent.size != 0) {
                            // -1 marks "not read yet". Any negative value after the fast read
                            // sends the record to the full parse below.
                            var clientTimestamp = -1L
                            try {
                                // The test switch forces the failure path, so the error reporting
                                // below can be exercised.
                                if (isMockReadEnabled()) {
                                    throw LogSdkMockedException("mockReadClientTimestampException")
                                }
                                // If the first field is not tag 8, the value stays -1 and the full
                                // parse decides.
                                val input = CodedInputByteBufferNano.newInstance(logContent, 0, logContent.size)
                                // tag 8 is field 1 (clientTimestamp) encoded as varint
                                if (input.readTag() == 8) {
                                    clientTimestamp = input.readInt64()
                                }
                            } catch (throwable: Throwable) {
                                // Errors other than OutOfMemoryError are reported: always in test
                                // mode, otherwise only for the sampled share given by
                                // getPbOptAnalyticsRatio, which is 0.0 under the default switches.
                                // If the reporting itself throws, the record is skipped entirely.
                                try {
                                    if (throwable !is OutOfMemoryError) {
                                        if (isTestModeEnabled()) {
                                            LogUtils.reportError(throwable, "failed to readClientTimestampFromBytes")
                                        } else if (Sampler.isHit(configFlags.getPbOptAnalyticsRatio())) {
                                            LogDebugReporter.INSTANCE.report(
                                                "logging_proto_encoder",
                                                "failed to readClientTimestampFromBytes" + Log.getStackTraceString(throwable)
                                            )
                                        }
                                    }
                                } catch (ignored: Throwable) {
                                    continue
                                }
                            }
                            try {
                                // The full-parse fallback. A parse failure is swallowed and leaves
                                // the record in place.
                                if (clientTimestamp < 0L) {
                                    clientTimestamp =
                                        MessageNano.mergeFrom(ClientLog.RawReportEvent(), logContent).clientTimestamp
                                }
                                // Collected only when strictly more than 30 days old by the
                                // embedded timestamp. A record with a null id is collected as id
                                // 0.
                                if (System.currentTimeMillis() - clientTimestamp > 2592000000L) {
                                    deleteIds.add(record.id ?: 0L)
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                    }
                    // One bulk delete for the whole batch, run after the database lock has been
                    // released.
                    dbHelper.deleteLogs(ArrayList(deleteIds))
                }
            } else {
                val dbHelper = store.dbHelper
                synchronized(dbHelper.lock) {
                    if (dbHelper.isDatabaseClosed()) {
                        return
                    }
                    // logs older than 30 days
                    val timeThreshold = System.currentTimeMillis() - 2592000000L
                    try {
                        val greenColumn: Property = LogRecordDao.Properties.ClientTimestamp
                        dbHelper.executeSql("delete from LOG_RECORD where " + greenColumn.columnName + " <= " + timeThreshold)
                        records = dbHelper.logRecordDao.queryBuilder().where(greenColumn.isNull()).limit(500).list()
                    } catch (throwable: Throwable) {
                        LogUtils.logError(throwable, "failed to clearExpiredLogs")
                    }
                }
                if (!com.facebook.appevents.n.isEmpty(records)) {
                    val deleteIds = HashSet<Long>()
                    for (record in records!!) {
                        if (record == null) {
                            continue
                        }
                        val logContent: ByteArray? = record.logContent
                        // Each record is fully parsed. A null result, a parse failure or an age of
                        // at most 30 days keeps the record.
                        if (logContent != null && logContent.size != 0) {
                            try {
                                val reportEvent: ClientLog.RawReportEvent? =
                                    MessageNano.mergeFrom(ClientLog.RawReportEvent(), logContent)
                                if (reportEvent == null || System.currentTimeMillis() - reportEvent.clientTimestamp <= 2592000000L) {
                                    continue
                                }
                                deleteIds.add(record.id ?: 0L)
                            } catch (ignored: Throwable) {
                            }
                        }
                    }
                    dbHelper.deleteLogs(ArrayList(deleteIds))
                }
            }
        }
    }

    /**
     * Chainable setter for the refer element that getElementPackage and the click builders read.
     */
    override fun setElementPackage(elementPackage: ClientEvent.ElementPackage?): LogManager2 {
        referElementPackage = elementPackage
        return this
    }

    /**
     * Chainable setter for the refer url, which getUrlPackage returns and show, task and click
     * events copy.
     */
    override fun setUrlPackage(urlPackage: ClientEvent.UrlPackage?): LogManager2 {
        referUrlPackage = urlPackage
        return this
    }

    /**
     * Enter and leave both go straight to reportPageWithCallback with default params; only the
     * stat package carries which one it was.
     */
    override fun reportPageEnter(statPackage: StatPackage?) {
        reportPageWithCallback(statPackage, null)
    }

    override fun reportPageLeave(statPackage: StatPackage?) {
        reportPageWithCallback(statPackage, null)
    }

    /**
     * Chainable setter for the current element. reportEventPackage(ClickEventBuilder) pushes a
     * view's element through here.
     */
    override fun withElementPackage(elementPackage: ClientEvent.ElementPackage?): LogManager2 {
        currentElementPackage = elementPackage
        return this
    }

    /**
     * Flips the store's reporting switch; nothing happens until LogOperate has created its store.
     */
    override fun setReportEnabled(enabled: Boolean) {
        val store = LogOperate.Holder.INSTANCE.logStore
        if (store != null) {
            store.reportEnabled = enabled
        }
    }

    /**
     * Builds a stat event without params, so eventId and sessionId are not set here. dispatchEvent
     * fills sessionId from this manager when it is empty.
     */
    open fun buildStatEvent(statPackage: StatPackage?): ClientLog.ReportEvent {
        return buildStatEventWithRoute(statPackage, null)
    }

    /**
     * Activities are keyed by their hashCode as a decimal string, the same key the start, stop and
     * destroy callbacks use. Creating any activity clears a pending exit and makes that activity
     * the last one, which isDebugMode compares against.
     */
    override fun onActivityCreated(activity: Activity) {
        val activityId: String = activity.hashCode().toString()
        try {
            val operate = LogOperate.Holder.INSTANCE
            operate.exitRequested = false
            operate.lastActivityId = activityId
            operate.activityIds.add(activityId)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Drops the activity from the started set. As in the other activity callbacks, errors from the
     * shared state are ignored.
     */
    override fun onActivityStopped(activity: Activity) {
        val activityId: String = activity.hashCode().toString()
        try {
            LogOperate.Holder.INSTANCE.startedActivityIds.remove(activityId)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * The launch event is wrapped and dispatched on the handler thread with normal, non-realtime
     * flags.
     */
    override fun reportLaunchEvent(launchEvent: ClientEvent.LaunchEvent) {
        handler!!.post(object : SafeRunnable() {
            override fun doRun() {
                val eventPackage = ClientEvent.EventPackage()
                eventPackage.launchEvent = launchEvent
                dispatchEvent(buildEvent(eventPackage, null, 1.0f), false, false)
            }
        })
    }

    /**
     * Adds the activity to the shared started set kept by LogOperate.
     */
    override fun onActivityStarted(activity: Activity) {
        val activityId: String = activity.hashCode().toString()
        try {
            LogOperate.Holder.INSTANCE.startedActivityIds.add(activityId)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Missing url packages are filled from the fields now, on the caller's thread, so the page at
     * the time of the call is used rather than the one current when the post runs. The caller's
     * event object is changed in place.
     */
    override fun reportShow(showEvent: ClientEvent.ShowEvent) {
        if (showEvent.urlPackage == null) {
            showEvent.urlPackage = currentUrlPackage
        }
        if (showEvent.referUrlPackage == null) {
            showEvent.referUrlPackage = referUrlPackage
        }
        handler!!.post(object : SafeRunnable() {
            override fun doRun() {
                val eventPackage = ClientEvent.EventPackage()
                fillShowActionName(showEvent.elementPackage)
                eventPackage.showEvent = showEvent
                dispatchEvent(buildEvent(eventPackage, null, 1.0f), false, false)
            }
        })
    }

    /**
     * Turns a ShowEventBuilder into a ShowEvent. Invalid builders are dropped. With autoFill on,
     * missing url and refer url packages are taken from the fields before posting, and the event
     * itself is assembled on the handler thread.
     */
    override fun reportTaskLog(builder: ShowEventBuilder) {
        if (!builder.isInvalid()) {
            if (builder.autoFill && builder.resolveUrlPackage() == null) {
                builder.urlPackage = currentUrlPackage
            }
            if (builder.autoFill && builder.referUrlPackage == null) {
                builder.referUrlPackage = referUrlPackage
            }
            handler!!.post(object : SafeRunnable() {
                override fun doRun() {
                    // Fields the builder does not carry are set to zero or null here, so the event
                    // never holds a refer element.
                    val event = ClientEvent.ShowEvent()
                    event.action = 0
                    event.type = builder.type
                    event.status = 0
                    event.timeCost = 0L
                    event.stayLength = 0L
                    event.referUrlPackage = builder.referUrlPackage
                    event.contentPackage = builder.contentPackage
                    event.referElementPackage = null
                    event.showType = 0
                    event.subAction = 0
                    event.pageShowSeq = 0
                    event.contentWrapper = TextUtils.emptyIfNull(builder.contentWrapper)
                    event.areaPackage = builder.areaPackage
                    event.urlPackage = builder.resolveUrlPackage()
                    // The element provider is asked only when no element was given, and its result
                    // is stored back into the builder.
                    var elementPackage: ClientEvent.ElementPackage? = builder.elementPackage
                    if (elementPackage == null) {
                        val provider = builder.elementProvider
                        if (provider != null) {
                            builder.elementPackage = provider.provide()
                        }
                        elementPackage = builder.elementPackage
                    }
                    event.elementPackage = elementPackage
                    val eventPackage = ClientEvent.EventPackage()
                    fillShowActionName(event.elementPackage)
                    eventPackage.showEvent = event
                    // builder.params must be non-null here, and its highFreq flag sets the upload
                    // frequency.
                    dispatchEvent(buildEvent(eventPackage, builder.params, 1.0f), false, builder.params.highFreq)
                }
            })
        }
    }

    /**
     * Runs from the main process after init. It broadcasts the policy name to components of the
     * app's own package, and PolicyReceiver in each other process maps the name back and applies
     * it.
     */
    fun notifyPolicyUpdated(policy: UploadPolicy?) {
        if (isMainProcess && initialized) {
            context!!.sendBroadcast(
                Intent("logging.intent.action.MAIN_PROCESS_POLICY_UPDATED").setPackage(config!!.packageName())
                    .putExtra("main_process_policy_updated", LogUtils.policyName(policy))
            )
        }
    }

    /**
     * Nothing is reported without an element package. The action name is filled, and the element
     * is stored as current and on the page record before posting, so the getters and route tracing
     * see the click at once.
     */
    override fun reportClickEvent(clickEvent: ClientEvent.ClickEvent) {
        val elementPackage = clickEvent.elementPackage
        if (elementPackage != null) {
            fillClickActionName(elementPackage)
            currentElementPackage = clickEvent.elementPackage
            val page: PageRecord? = lifecycleCallbacks!!.currentPage()
            if (page != null) {
                page.elementPackage = clickEvent.elementPackage
                updateUserRoute(clickEvent, page)
            }
            handler!!.post(object : SafeRunnable() {
                override fun doRun() {
                    val eventPackage = ClientEvent.EventPackage()
                    eventPackage.clickEvent = clickEvent
                    dispatchEvent(buildEvent(eventPackage, null, 1.0f), false, false)
                }
            })
        }
    }

    /**
     * Forgets the activity and clears lastActivityId if it pointed at that activity. The empty
     * check always passes, since a hashCode string is never empty.
     */
    override fun onActivityDestroyed(activity: Activity) {
        val activityId: String = activity.hashCode().toString()
        try {
            val operate = LogOperate.Holder.INSTANCE
            if (!android.text.TextUtils.isEmpty(activityId)) {
                operate.activityIds.remove(activityId)
                if (operate.lastActivityId == activityId) {
                    operate.lastActivityId = null
                }
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * True means the page is left out of route traces. An empty page code or "UNKNOWN2" counts as
     * ignored; otherwise only codes in the config's ignored list are. Example: code "FEED" with
     * the ignored list ["SETTINGS"] gives false, so a trace is attached.
     */
    fun isUserRouteIgnored(pageCode: String?): Boolean {
        if (!TextUtils.isEmpty(pageCode) && !TextUtils.equals(pageCode, "UNKNOWN2")) {
            if (com.facebook.appevents.n.isEmpty(config!!.userRouteIgnoredPages())) {
                return false
            }
            return config!!.userRouteIgnoredPages().contains(pageCode)
        }
        return true
    }

    /**
     * Applies an upload policy once initialized; null is ignored. Policies other than DROP and
     * DELAY first call setReportEnabled(false). Every non-null policy is then passed to
     * LogOperate.updatePolicy with true. Example: NORMAL takes both steps, DELAY only the second.
     */
    fun reportEventPackage(policy: UploadPolicy?) {
        if (policy != null && initialized) {
            if (policy != UploadPolicy.DROP && policy != UploadPolicy.DELAY) {
                setReportEnabled(false)
            }
            LogOperate.Holder.INSTANCE.updatePolicy(policy, true)
        }
    }

    /**
     * Share events get no url or element filling; they are wrapped and dispatched on the handler
     * thread.
     */
    override fun reportShareEvent(shareEvent: ClientEvent.ShareEvent) {
        handler!!.post(object : SafeRunnable() {
            override fun doRun() {
                val eventPackage = ClientEvent.EventPackage()
                eventPackage.shareEvent = shareEvent
                dispatchEvent(buildEvent(eventPackage, null, 1.0f), false, false)
            }
        })
    }

    /**
     * Fills action2 only for a named element that has no action2 and no positive action. The value
     * is "SHOW_" plus the name upper-cased in the default locale, so the name "banner" gives
     * "SHOW_BANNER". The element is changed in place.
     */
    open fun fillShowActionName(elementPackage: ClientEvent.ElementPackage?) {
        if (elementPackage == null) {
            return
        }
        if (!TextUtils.isEmpty(elementPackage.name) && TextUtils.isEmpty(elementPackage.action2) && elementPackage.action <= 0) {
            elementPackage.action2 = StringBuilder("SHOW_")
                .append(elementPackage.name.uppercase(Locale.getDefault())).toString()
        }
    }

    /**
     * Builds the key that page records are looked up by. params, subPages and page2 become empty
     * strings when null, so packages that differ only by null versus empty map to the same key.
     * The builder is cast to PageKeyImpl.Builder, so any other builder type throws
     * ClassCastException.
     */
    fun buildPageInfo(urlPackage: ClientEvent.UrlPackage): PageKey {
        val builder = PageKey.builder()
        val params = TextUtils.emptyIfNull(urlPackage.params)
        val keyBuilder = builder as PageKeyImpl.Builder
        keyBuilder.params = params
        keyBuilder.subPages = TextUtils.emptyIfNull(urlPackage.subPages)
        keyBuilder.category = urlPackage.category
        keyBuilder.page = urlPackage.page
        keyBuilder.page2 = TextUtils.emptyIfNull(urlPackage.page2)
        return keyBuilder.build()
    }

    /**
     * Same rule as fillShowActionName, with a "CLICK_" prefix and a "_BUTTON" suffix: the name
     * "like" gives "CLICK_LIKE_BUTTON".
     */
    fun fillClickActionName(elementPackage: ClientEvent.ElementPackage?) {
        if (elementPackage == null) {
            return
        }
        if (!TextUtils.isEmpty(elementPackage.name) && TextUtils.isEmpty(elementPackage.action2) && elementPackage.action <= 0) {
            elementPackage.action2 = StringBuilder("CLICK_")
                .append(elementPackage.name.uppercase(Locale.getDefault())).append("_BUTTON").toString()
        }
    }

    /**
     * Ignored unless the package names a page, meaning page is non-zero or page2 is set. The
     * current page record always takes page and category, but takes page2, identity, params and
     * subPages only when they are non-empty, so empty fields never wipe what the record already
     * holds. The package then becomes currentUrlPackage, and its key goes to the current
     * activity's onPageChanged.
     */
    override fun withUrlPackage(urlPackage: ClientEvent.UrlPackage?): LogManager2 {
        if (urlPackage != null && (urlPackage.page != 0 || !TextUtils.isEmpty(urlPackage.page2))) {
            if (lifecycleCallbacks!!.currentPage() != null) {
                lifecycleCallbacks!!.currentPage().page = urlPackage.page
                if (!TextUtils.isEmpty(urlPackage.page2)) {
                    lifecycleCallbacks!!.currentPage().page2 = urlPackage.page2
                }
                lifecycleCallbacks!!.currentPage().category = urlPackage.category
                val identityPage = lifecycleCallbacks!!.currentPage()
                val identity = urlPackage.identity
                if (!TextUtils.isEmpty(identity)) {
                    identityPage.identity = identity
                }
                val paramsPage = lifecycleCallbacks!!.currentPage()
                val params = urlPackage.params
                if (!TextUtils.isEmpty(params)) {
                    paramsPage.params = params
                }
                val subPagesPage = lifecycleCallbacks!!.currentPage()
                val subPages = urlPackage.subPages
                if (!TextUtils.isEmpty(subPages)) {
                    subPagesPage.subPages = subPages
                }
            }
            currentUrlPackage = urlPackage
            val callbacks = lifecycleCallbacks!!
            val pageKey = buildPageInfo(urlPackage)
            // keys reported before the callbacks are ready are kept for later
            if (!callbacks.ready) {
                callbacks.pendingPageKeys.add(Optional.fromNullable(pageKey))
            }
            val activity = callbacks.currentActivity
            activity?.onPageChanged(pageKey)
        }
        return this
    }

    /**
     * Turns a task event builder into a TaskEvent. A builder whose action name or action2 is on
     * the config blacklist is dropped before any work. Tags on the builder's view take precedence
     * over the builder's own packages, and autoFill then supplies url and refer url from the
     * fields.
     */
    override fun reportEvent(builder: TaskEventBuilder?) {
        if (builder != null && !builder.isInvalid()) {
            if (!com.facebook.appevents.n.isEmpty(config!!.getBlackList()) && (LogUtils.containsKey(
                    config!!.getBlackList(),
                    ActionNames.actionName(builder.action)
                ) || LogUtils.containsKey(config!!.getBlackList(), builder.action2))
            ) {
                return
            }
            val view: View? = builder.view
            var elementPackage: ClientEvent.ElementPackage? = null
            val contentPackage: ContentPackage?
            val urlPackage: ClientEvent.UrlPackage?
            if (view != null) {
                // Reads the tags set by bindViewElement, bindViewWithParams and bindElement. A
                // view without a ViewModule tag gets its url package from the view itself.
                elementPackage = ViewTags.getTag(view, R.id.tag_log_element) as ClientEvent.ElementPackage?
                contentPackage = ViewTags.getTag(view, R.id.tag_log_content_package) as ContentPackage?
                val viewModule = ViewTags.getTag(view, R.id.tag_log_view_module) as ViewModule?
                urlPackage = if (viewModule != null) {
                    LogUtils.urlPackageFromModule(viewModule)
                } else {
                    LogUtils.urlPackageFromView(view)
                }
                // Once the tags are read, the view is cleared, so neither the builder nor the
                // posted task holds a reference to it.
                builder.view = null
            } else {
                urlPackage = null
                contentPackage = null
            }
            if (elementPackage != null) {
                builder.elementPackage = elementPackage
            }
            if (urlPackage != null) {
                builder.urlPackage = urlPackage
            }
            if (contentPackage != null) {
                builder.contentPackage = contentPackage
            }
            // The fields are consulted only while the builder still lacks these packages after the
            // view step; a null field leaves the builder unchanged.
            if (builder.autoFill && builder.resolveUrlPackage() == null) {
                val current = currentUrlPackage
                if (current != null) {
                    builder.urlPackage = current
                }
            }
            if (builder.autoFill && builder.referUrlPackage == null) {
                val refer = referUrlPackage
                if (refer != null) {
                    builder.referUrlPackage = refer
                }
            }
            handler!!.post(object : SafeRunnable() {
                override fun doRun() {
                    val event = ClientEvent.TaskEvent()
                    event.sessionId = TextUtils.emptyIfNull(builder.sessionId)
                    event.action = builder.action
                    event.action2 = TextUtils.emptyIfNull(builder.action2)
                    event.status = builder.status
                    event.trigger = builder.trigger
                    event.resultPackage = builder.resultPackage
                    event.taskDetailPackage = builder.taskDetailPackage
                    event.referUrlPackage = builder.referUrlPackage
                    event.areaPackage = null
                    event.contentPackage = builder.contentPackage
                    event.referElementPackage = null
                    event.ratio = builder.ratio
                    if (!TextUtils.isEmpty(builder.contentWrapper)) {
                        event.contentWrapper = builder.contentWrapper
                    } else {
                        event.contentWrapper = ""
                    }
                    event.urlPackage = builder.resolveUrlPackage()
                    var taskElement: ClientEvent.ElementPackage? = builder.elementPackage
                    if (taskElement == null) {
                        val provider = builder.elementProvider
                        if (provider != null) {
                            builder.elementPackage = provider.provide()
                        }
                        taskElement = builder.elementPackage
                    }
                    event.elementPackage = taskElement
                    // An event without a session id gets its own random UUID, so two such task
                    // events receive different ids.
                    if (TextUtils.isEmpty(event.sessionId)) {
                        event.sessionId = UUID.randomUUID().toString()
                    }
                    val eventPackage = ClientEvent.EventPackage()
                    eventPackage.taskEvent = event
                    dispatchEvent(buildEvent(eventPackage, builder.params, 1.0f), false, builder.params.highFreq)
                }
            })
        }
    }

    /**
     * Completes a url package in place from the current activity's page record with the same key.
     * entryPageId is copied only when the package has none and the record has one, and
     * entryPageSource only together with it. A null package gives null.
     */
    fun fillEntryPage(urlPackage: ClientEvent.UrlPackage?): ClientEvent.UrlPackage? {
        var entryPageSource: String? = null
        if (urlPackage == null) {
            return null
        }
        if (TextUtils.isEmpty(urlPackage.entryPageId)) {
            val callbacks = lifecycleCallbacks!!
            val pageKey = buildPageInfo(urlPackage)
            val activity = callbacks.currentActivity
            val entryPageId: String? = if (activity != null) {
                // find returns an Optional. An absent record, or no current activity, leaves
                // entryPageId null, and then nothing is copied.
                val optional: Optional<PageRecord> = activity.pageRecords.find(pageKey)
                if (optional.isPresent) optional.get().entryPageId else null
            } else {
                null
            }
            val sourceCallbacks = lifecycleCallbacks!!
            val sourceKey = buildPageInfo(urlPackage)
            val sourceActivity = sourceCallbacks.currentActivity
            if (sourceActivity != null) {
                val optional: Optional<PageRecord> = sourceActivity.pageRecords.find(sourceKey)
                if (optional.isPresent) {
                    entryPageSource = optional.get().entryPageSource
                }
            }
            if (!TextUtils.isEmpty(entryPageId)) {
                urlPackage.entryPageId = entryPageId
                if (!TextUtils.isEmpty(entryPageSource)) {
                    urlPackage.entryPageSource = entryPageSource
                }
            }
        }
        // pageSeq is taken from the lifecycle callbacks only when the package has none (0 or less)
        // and the callbacks return a positive value for its key.
        if (urlPackage.pageSeq <= 0 && lifecycleCallbacks!!.pageSeq(buildPageInfo(urlPackage)) > 0) {
            urlPackage.pageSeq = lifecycleCallbacks!!.pageSeq(buildPageInfo(urlPackage))
        }
        return urlPackage
    }

    /**
     * Runs in the main process after init. It turns a map of exception type to messages into one
     * ExceptionEvent per message and uploads them on a new thread, without going through the
     * handler or the log store. Null types, empty message lists and messages whose event fails to
     * build are skipped.
     */
    override fun updateTagMap(exceptionMap: Map<Int?, List<String>?>) {
        if (!isMainProcess) {
            return
        }
        if (!initialized) {
            return
        }
        val reportEvents = ArrayList<ClientLog.ReportEvent>()
        for (type in exceptionMap.keys) {
            if (type == null) {
                continue
            }
            val messages = exceptionMap[type]
            if (com.facebook.appevents.n.isEmpty(messages)) {
                continue
            }
            for (message in messages!!) {
                val exceptionType: Int = type
                var event: ClientLog.ReportEvent?
                try {
                    val exceptionEvent = ClientEvent.ExceptionEvent()
                    exceptionEvent.message = TextUtils.emptyIfNull(message)
                    exceptionEvent.type = exceptionType
                    val eventPackage = ClientEvent.EventPackage()
                    eventPackage.exceptionEvent = exceptionEvent
                    event = ClientLog.ReportEvent()
                    event.clientTimestamp = System.currentTimeMillis()
                    if (!isMainProcess) {
                        event.processName = TextUtils.emptyIfNull(config!!.processName())
                    }
                    // Every event gets the same fixed event id and a common package built from the
                    // params and extra JSON below.
                    event.eventId = "safemode_event_id"
                    event.eventPackage = eventPackage
                    if (TextUtils.isEmpty(sessionId)) {
                        event.sessionId = UUID.randomUUID().toString()
                    } else {
                        event.sessionId = sessionId
                    }
                    val extra = JsonObject()
                    extra.addProperty("from_azeroth", "1")
                    val builder = commonPackageBuilder
                    val params = ReportParams()
                    params.sdkName = "PerfSDK"
                    params.subBiz = "safe_mode"
                    params.extra = extra
                    event.commonPackage = builder!!.populateCommonPackage(params, null, true, false, 1.0f)
                } catch (ignored: Throwable) {
                    event = null
                }
                if (event != null) {
                    reportEvents.add(event)
                }
            }
        }
        if (com.facebook.appevents.n.isEmpty(reportEvents)) {
            return
        }
        val events = reportEvents.toTypedArray()
        val batchEvent = ClientLog.BatchReportEvent()
        batchEvent.event = events
        if (events.isNotEmpty()) {
            val operate = LogOperate.Holder.INSTANCE
            // The policy is read under the LogOperate monitor. With policy NONE nothing is
            // uploaded and the batch is dropped.
            val uploadPolicy: LogPolicyHolder.LogPolicy = synchronized(operate) {
                operate.policyManager.uploadPolicy
            }
            if (uploadPolicy != LogPolicyHolder.LogPolicy.NONE) {
                val uploader: Uploader<ClientLog.BatchReportEvent> = config!!.createBatchUploader(null, null)
                // Only one such upload thread starts at a time; while running is already true, the
                // batch is dropped, not queued.
                if (SafeModeUpload.running.compareAndSet(false, true)) {
                    Thread(SafeModeUploadTask(uploader, batchEvent)).start()
                }
            }
        }
    }

    /**
     * Turns a ClickEventBuilder into a ClickEvent. With a view and a log manager, the element
     * comes from the view's element tag or is derived from the view, and is pushed into that
     * manager as its current element. Otherwise the builder's own packages are used. Either way,
     * the event ends in reportClickEventWithCallback.
     */
    override fun reportEventPackage(builder: ClickEventBuilder) {
        if (!builder.isInvalid()) {
            val event = ClientEvent.ClickEvent()
            event.type = builder.type
            event.direction = builder.direction
            event.extraMessage = TextUtils.emptyIfNull(builder.extraMessage)
            event.contentWrapper = TextUtils.emptyIfNull(builder.contentWrapper)
            val view: View? = builder.view
            if (view != null && builder.logManager != null) {
                var elementPackage = ViewTags.getTag(view, R.id.tag_log_element) as ClientEvent.ElementPackage?
                if (elementPackage == null) {
                    val clickedView: View = builder.view
                    var viewName = ViewTags.getTag(clickedView, R.id.tag_view_name) as String?
                    if (viewName == null) {
                        var textName: String? = null
                        if (clickedView is TextView) {
                            val text: CharSequence? = clickedView.text
                            if (text != null && text.length != 0) {
                                textName = clickedView.text.toString()
                            }
                        }
                        // Name order: the view-name tag, then non-empty TextView text, then the
                        // content description, else an empty string. An empty name yields no
                        // element package at all.
                        viewName = textName ?: (clickedView.contentDescription?.toString() ?: "")
                    }
                    if (viewName.length == 0) {
                        elementPackage = null
                    } else {
                        elementPackage = ClientEvent.ElementPackage()
                        elementPackage.name = viewName
                        // Button is tested before TextView because Button extends TextView. The
                        // codes are 1 for Button, 2 for other TextViews, 4 for ImageView and 12
                        // for anything else.
                        if (clickedView is Button) {
                            elementPackage.type = 1
                        } else if (clickedView is TextView) {
                            elementPackage.type = 2
                        } else if (clickedView is ImageView) {
                            elementPackage.type = 4
                        } else {
                            elementPackage.type = 12
                        }
                        // Index order: the index tag, else the view's position in its parent
                        // ViewGroup, else -1. Example: the third child of a LinearLayout, with no
                        // tag, gets index 2.
                        val tagIndex = ViewTags.getTag(clickedView, R.id.tag_log_index) as Int?
                        val index: Int
                        if (tagIndex != null) {
                            index = tagIndex
                        } else if (clickedView.parent != null && clickedView.parent is ViewGroup) {
                            val parent: ViewParent = clickedView.parent
                            index = (parent as ViewGroup).indexOfChild(clickedView)
                        } else {
                            index = -1
                        }
                        elementPackage.index = index
                    }
                }
                // The element, possibly null, replaces the other manager's current element. That
                // manager's url is taken from the view only when it has no current url package.
                builder.logManager.withElementPackage(elementPackage)
                if (builder.logManager.getCurrentUrlPackage() == null) {
                    val urlPackage = LogUtils.urlPackageFromView(builder.view)
                    if (urlPackage != null) {
                        builder.logManager.withUrlPackage(urlPackage)
                    }
                }
                // The content package here always comes from the view's tag, and is null when the
                // view has none, instead of from the builder.
                event.contentPackage = ViewTags.getTag(builder.view, R.id.tag_log_content_package) as ContentPackage?
                if (elementPackage != null && !TextUtils.isEmpty(elementPackage.name) && TextUtils.isEmpty(elementPackage.action2) && elementPackage.action <= 0) {
                    elementPackage.action2 = StringBuilder("CLICK_")
                        .append(elementPackage.name.uppercase(Locale.getDefault())).append("_BUTTON")
                        .toString()
                }
                event.elementPackage = elementPackage
                builder.view = null
            } else {
                event.contentPackage = builder.contentPackage
                event.elementPackage = builder.elementPackage
            }
            // Refer packages are left null here; reportClickEventWithCallback fills them from this
            // manager's getters.
            event.referElementPackage = null
            event.referUrlPackage = null
            event.areaPackage = null
            event.urlPackage = builder.resolveUrlPackage()
            // The provider is asked only when neither the view nor the builder gave an element.
            if (event.elementPackage == null) {
                val provider = builder.elementProvider
                if (provider != null) {
                    event.elementPackage = provider.provide()
                }
            }
            reportClickEventWithCallback(event, builder.params)
        }
    }

    /**
     * Records topPage only for actions 1 and 3 on whitelisted pages. Example: with the whitelist
     * ["home","mine"], page2 "mine" and action 1 set topPage to "mine", while action 2 or page2
     * "detail" leave it unchanged.
     */
    fun updateTopPageFromShow(urlPackage: ClientEvent.UrlPackage?, action: Int) {
        if (!com.facebook.appevents.n.isEmpty(pageWhitelist) && urlPackage != null && pageWhitelist!!.contains(urlPackage.page2) && (action == 3 || action == 1)) {
            topPage = urlPackage.page2
        }
    }

    /**
     * Null params fall back to the shared default config, and events dropped by its sample ratio
     * never reach the handler. The realtime and highFreq flags go to dispatchEvent as given.
     */
    override fun reportExceptionEvent(exceptionEvent: ClientEvent.ExceptionEvent?, params: ReportParams?) {
        val reportParams: ReportParams = params ?: defaultReportConfig
        if (Sampler.isDropped(reportParams.sampleRatio)) {
            return
        }
        handler!!.post(object : SafeRunnable() {
            override fun doRun() {
                val eventPackage = ClientEvent.EventPackage()
                eventPackage.exceptionEvent = exceptionEvent
                val event = buildEvent(eventPackage, reportParams, 1.0f)
                dispatchEvent(event, reportParams.realtime, reportParams.highFreq)
            }
        })
    }

    /**
     * The stack trace is rendered on the caller's thread and posted with the tag as an
     * ExceptionEventTask.
     */
    override fun logError(tag: String?, throwable: Throwable?) {
        val stackTraceString = Log.getStackTraceString(throwable)
        handler!!.post(ExceptionEventTask(this, stackTraceString, tag))
    }

    /**
     * Custom proto events follow the stat path: sampled here, then wrapped by
     * buildStatEventWithRoute on the handler thread.
     */
    override fun reportCustomProtoEvent(protoEvent: ClientStat.CustomProtoEvent?, params: ReportParams?) {
        val reportParams: ReportParams = params ?: defaultReportConfig
        if (Sampler.isDropped(reportParams.sampleRatio)) {
            return
        }
        handler!!.post(object : SafeRunnable() {
            override fun doRun() {
                val statPackage = StatPackage()
                statPackage.customProtoEvent = protoEvent
                val event = buildStatEventWithRoute(statPackage, reportParams)
                dispatchEvent(event, reportParams.realtime, reportParams.highFreq)
            }
        })
    }

    /**
     * The check applies when the test-only switch is on, extra tags are configured, the value is
     * non-empty and the key is not whitelisted. The value is then scanned for each tag, and a
     * match throws a RuntimeException on the caller's thread naming the key and value. Example:
     * the tag "pkg:" and the value "pkg:x" throw.
     */
    override fun reportCustomStatEvent(statEvent: ClientStat.CustomStatEvent, params: ReportParams?) {
        if (configFlags.isDisabledForTest() && !com.facebook.appevents.n.isEmpty(configFlags.getExtraTags()) && !TextUtils.isEmpty(statEvent.value)
            && (com.facebook.appevents.n.isEmpty(configFlags.getWhiteList()) || !configFlags.getWhiteList().contains(statEvent.key))
        ) {
            for (marker in configFlags.getExtraTags()) {
                if (statEvent.value.contains(marker)) {
                    throw RuntimeException(
                        StringConcat.concat(
                            StringBuilder("禁止明文采集已安装应用信息,否则会有拒审风险。请参考EnvTagsModule进行加密处理!!! 埋点信息：key = ")
                                .append(statEvent.key).append(", value = "), statEvent.value,
                            ". 有问题可以联系sdk-support@mail.example"
                        )
                    )
                }
            }
        }
        val reportParams: ReportParams = params ?: defaultReportConfig
        if (Sampler.isDropped(reportParams.sampleRatio)) {
            return
        }
        handler!!.post(object : SafeRunnable() {
            override fun doRun() {
                val statPackage = StatPackage()
                statPackage.customStatEvent = statEvent
                val event = buildStatEventWithRoute(statPackage, reportParams)
                dispatchEvent(event, reportParams.realtime, reportParams.highFreq)
            }
        })
    }

    /**
     * In debug mode only, queues a type 19 heart beat for an event just logged. The event counts
     * as across "user" when its identity carries a positive user id different from the configured
     * one. The key and common package then follow that user; otherwise they follow the configured
     * user.
     */
    override fun reportLogEvent(event: ClientLog.ReportEvent, from: String?) {
        if (!debugMode) {
            return
        }
        try {
            var acrossType = "device"
            val currentUserId: Long = config!!.userId
            val commonPackage = event.commonPackage
            if (commonPackage != null) {
                val identityPackage = commonPackage.identityPackage
                if (identityPackage != null) {
                    val userId = identityPackage.userId
                    if (userId > 0L && userId != currentUserId) {
                        acrossType = "user"
                    }
                }
            }
            val heartBeatKey: String = HeartBeatManager.buildKey(
                19,
                if ("user" == acrossType) event.commonPackage.identityPackage.userId else config!!.userId
            )
            // When HeartBeatManager.isDuplicate reports this key for type 19, nothing is built or
            // posted.
            if (HeartBeatManager.isDuplicate(heartBeatKey, 19, true)) {
                return
            }
            val statPackage = StatPackage()
            val heartBeatEvent = ClientStat.HeartBeatEvent()
            heartBeatEvent.type = 19
            // typeSource is a JSON object holding event_type, event_client_timestamp and
            // across_type.
            val typeSourceBuilder = JsonStringBuilder()
            val eventType = TextUtils.emptyIfNull(from)
            typeSourceBuilder.values.put("event_type", TextUtils.emptyIfNull(eventType))
            val clientTimestamp: Long = event.clientTimestamp
            typeSourceBuilder.values.put("event_client_timestamp", clientTimestamp)
            typeSourceBuilder.values.put("across_type", TextUtils.emptyIfNull(acrossType))
            heartBeatEvent.typeSource = TextUtils.emptyIfNull(typeSourceBuilder.build())
            statPackage.heartBeatEvent = heartBeatEvent
            val packageWrapper = buildStatEventWithRoute(statPackage, null)
            // For a cross-user event, the heart beat takes the logged event's common package.
            if ("user" == acrossType) {
                packageWrapper.commonPackage = event.commonPackage
            }
            packageWrapper.statPackage = statPackage
            // Posted at the front of the handler queue, so it runs before events already waiting.
            handler!!.postAtFrontOfQueue(object : SafeRunnable() {
                override fun doRun() {
                    val message = TextBuilders.start("start to report heart beat event，type = ", 19, ", key = ")
                        .append(heartBeatKey).toString()
                    logger().info("LogManager", message)
                    LogUtils.markHeartBeat(packageWrapper, heartBeatKey)
                    val currentTimeMillis = System.currentTimeMillis()
                    // java.sql.Date prints only the calendar date in the default time zone, so
                    // this compares today with the date getHeartBeatDelay() seconds ago. Example:
                    // with the default 600 s, at 12:00 the dates match and the beat is realtime;
                    // at 00:05 they differ and it is not.
                    val isSameDay = Date(currentTimeMillis).toString()
                        .equals(Date(currentTimeMillis - HeartBeatManager.switches.getHeartBeatDelay() * 1000L).toString())
                    dispatchEvent(packageWrapper, isSameDay, false)
                }
            })
        } catch (throwable: Throwable) {
            logger().error("LogManager", "failed to reportAcrossDayHeartBeat", throwable)
        }
    }

    /**
     * Appends a route node for a click when route tracing runs in the main process. Until
     * templates are loaded, it only triggers another load attempt. The page code must be known and
     * not "UNKNOWN2". The action name is action2, or the name for the numeric action when action2
     * is empty. The page's own template wins, the app-wide one is the fallback, and the built node
     * is merged into page.routeTrace.
     */
    fun updateUserRoute(event: ClientEvent.ClickEvent, page: PageRecord) {
        if (isMainProcess && configFlags.isRouteTraceEnabled()) {
            if (!CollectionUtils.isEmpty(userRouteConfigs)) {
                val pageCode: String? = LogUtils.pageCode(event.urlPackage)
                if (!TextUtils.isEmpty(pageCode) && !TextUtils.equals(pageCode, "UNKNOWN2")) {
                    val actionName: String = if (TextUtils.isEmpty(event.elementPackage.action2)) {
                        ActionNames.actionName(event.elementPackage.action)
                    } else {
                        event.elementPackage.action2
                    }
                    val pageTemplates = userRouteConfigs!![pageCode]
                    var routeNodes: ImmutableList<ImmutableMap<String, JsonElement>>? = null
                    var builder: ImmutableMap.Builder<String, JsonElement>?
                    val matched: Boolean
                    // A page code missing from the templates leaves pageTemplates null, so only
                    // the app-wide fallback can match.
                    val pageTemplate: UserRouteTemplate? = pageTemplates?.get(actionName)
                    if (pageTemplate != null) {
                        builder = ImmutableMap.builder()
                        buildUserRouteNode(pageCode, actionName, pageTemplate, event, builder)
                        matched = true
                    } else {
                        builder = null
                        matched = false
                    }
                    // fall back to the app-wide templates
                    if (!matched && !CollectionUtils.isEmpty(appGeneralConfigs)) {
                        val generalTemplate = appGeneralConfigs!![actionName]
                        if (generalTemplate != null) {
                            builder = ImmutableMap.builder()
                            buildUserRouteNode(pageCode, actionName, generalTemplate, event, builder)
                        }
                    }
                    if (builder != null) {
                        // When a template matched, the list holds exactly one map, so each click
                        // adds at most one node.
                        routeNodes = ImmutableList.of(builder.build())
                    }
                    if (routeNodes != null && !routeNodes.isEmpty()) {
                        val userRouteConfig = UserRouteConfig(routeNodes)
                        // The page's existing trace is merged with the new single-node trace, and
                        // the result replaces page.routeTrace.
                        page.routeTrace = RouteTraceBase.mergeRouteTrace(page.routeTrace, userRouteConfig)
                    }
                }
                return
            }
            retryLoadUserRouteConfig()
        }
    }

    /**
     * Wraps a StatPackage in a ReportEvent. In the main process with route tracing on, the user
     * route trace goes into the url package of the first present video, audience or live play stat
     * event, and that event's refer url trace is blanked. Ignored pages get no trace. statPackage
     * must be non-null, since it is dereferenced when the common package is built.
     */
    open fun buildStatEventWithRoute(statPackage: StatPackage?, params: ReportParams?): ClientLog.ReportEvent {
        if (isMainProcess && configFlags.isRouteTraceEnabled()) {
            var identity: String? = null
            if (statPackage != null) {
                val urlPackage: ClientEvent.UrlPackage? = if (statPackage.videoStatEvent != null) {
                    statPackage.videoStatEvent.urlPackage
                } else if (statPackage.audienceStatEvent != null) {
                    statPackage.audienceStatEvent.urlPackage
                } else if (statPackage.livePlayBizStatEvent != null) {
                    statPackage.livePlayBizStatEvent.urlPackage
                } else {
                    null
                }
                if (urlPackage != null) {
                    identity = urlPackage.identity
                }
            }
            if (isMainProcess && configFlags.isRouteTraceEnabled()) {
                val routeUrlPackage: ClientEvent.UrlPackage? = if (statPackage != null) {
                    if (statPackage.videoStatEvent != null) {
                        statPackage.videoStatEvent.urlPackage
                    } else if (statPackage.audienceStatEvent != null) {
                        statPackage.audienceStatEvent.urlPackage
                    } else if (statPackage.livePlayBizStatEvent != null) {
                        statPackage.livePlayBizStatEvent.urlPackage
                    } else {
                        null
                    }
                } else {
                    null
                }
                val userRouteTrace: String? = if (isUserRouteIgnored(LogUtils.pageCode(routeUrlPackage))) {
                    null
                } else {
                    // Stat events never force a refresh, so a cached trace for the identity is
                    // reused.
                    getUserRouteTrace(identity, false)
                }
                val videoStatEvent = statPackage!!.videoStatEvent
                if (videoStatEvent != null) {
                    if (videoStatEvent.urlPackage != null && !TextUtils.isEmpty(userRouteTrace)) {
                        statPackage.videoStatEvent.urlPackage.userRouteTrace = userRouteTrace
                    }
                    val referUrl = statPackage.videoStatEvent.referUrlPackage
                    if (referUrl != null) {
                        // Blanking the refer url's trace leaves only the current url carrying one
                        // in the sent event.
                        referUrl.userRouteTrace = ""
                    }
                } else {
                    val audienceStatEvent = statPackage.audienceStatEvent
                    if (audienceStatEvent != null) {
                        if (audienceStatEvent.urlPackage != null && !TextUtils.isEmpty(userRouteTrace)) {
                            statPackage.audienceStatEvent.urlPackage.userRouteTrace = userRouteTrace
                        }
                        val referUrl = statPackage.audienceStatEvent.referUrlPackage
                        if (referUrl != null) {
                            referUrl.userRouteTrace = ""
                        }
                    } else {
                        val livePlayBizStatEvent = statPackage.livePlayBizStatEvent
                        if (livePlayBizStatEvent != null) {
                            if (livePlayBizStatEvent.urlPackage != null && !TextUtils.isEmpty(userRouteTrace)) {
                                statPackage.livePlayBizStatEvent.urlPackage.userRouteTrace = userRouteTrace
                            }
                            val referUrl = statPackage.livePlayBizStatEvent.referUrlPackage
                            if (referUrl != null) {
                                referUrl.userRouteTrace = ""
                            }
                        }
                    }
                }
            }
        }
        // clientTimestamp is the build time on the handler thread, not the time of the report
        // call.
        val packageWrapper = ClientLog.ReportEvent()
        packageWrapper.clientTimestamp = System.currentTimeMillis()
        if (!isMainProcess) {
            // Events from other processes carry their process name; main-process events leave it
            // unset.
            packageWrapper.processName = TextUtils.emptyIfNull(config!!.processName())
        }
        val builder = commonPackageBuilder
        // A type label is given only in the main process, from the first present of the video, app
        // usage, audience and heart beat events. Other stat kinds get null.
        val packageType: String? = if (isMainProcess) {
            if (statPackage!!.videoStatEvent != null) {
                "videoStatEvent"
            } else if (statPackage.appUsageStatEvent != null) {
                "appUsageStatEvent"
            } else if (statPackage.audienceStatEvent != null) {
                "audienceStatEvent"
            } else if (statPackage.heartBeatEvent != null) {
                "heartBeatEvent"
            } else {
                null
            }
        } else {
            null
        }
        // The third argument says whether the package carries a custom stat event; the ratio is
        // always 1.0 for stat events.
        val commonPackage = builder!!.populateCommonPackage(params, packageType, statPackage!!.customStatEvent != null, false, 1.0f)
        packageWrapper.commonPackage = commonPackage
        commonPackage.styleType = TextUtils.emptyIfNull(null)
        packageWrapper.statPackage = statPackage
        if (params != null) {
            // With params, eventId comes from them and sessionId is set to empty, which
            // dispatchEvent then replaces with the manager's sessionId.
            packageWrapper.eventId = TextUtils.emptyIfNull(params.eventId)
            packageWrapper.sessionId = TextUtils.emptyIfNull(null)
        }
        return packageWrapper
    }

    /**
     * Returns the JSON route trace for a page identity. A cached string is used unless it is empty
     * or forceRefresh is set. Otherwise, nodes are collected from every activity in the active
     * stack, trimmed, serialized with Gson and cached under the identity when both are non-empty.
     * A null identity is never cached, so it is rebuilt on every call.
     */
    fun getUserRouteTrace(identity: String?, forceRefresh: Boolean): String? {
        val callbacks = lifecycleCallbacks!!
        var userRouteTraceString: String? = if (identity == null) {
            null
        } else {
            // The cache is lifecycleCallbacks.userRouteTraces, keyed by the url package identity.
            callbacks.userRouteTraces[identity]
        }
        if (TextUtils.isEmpty(userRouteTraceString) || forceRefresh) {
            val builder = commonPackageBuilder!!
            var routeNodes = ArrayList<Map<String, JsonElement>>()
            val routeList: RouteList
            // Nodes are collected only when the builder's logging and route trace switches are on
            // and an active stack exists; otherwise the list stays empty.
            if (builder.loggingEnabled && builder.loggerSwitch.isRouteTraceEnabled() && builder.environment.getActiveStack() != null) {
                val activeStack = builder.environment.getActiveStack()
                if (!CollectionUtils.isEmpty(activeStack.activities)) {
                    val stack = builder.environment.getActiveStack()
                    for (activity in stack.activities) {
                        // A failing activity is reported and skipped, and the nodes from the other
                        // activities are kept.
                        try {
                            builder.collectExtraAttrs(activity, routeNodes)
                        } catch (throwable: Throwable) {
                            LogUtils.reportError(throwable, "failed to getResultUserRouteTrace")
                        }
                    }
                }
                // keep only the first and the last five nodes
                if (routeNodes.size > 10) {
                    // Example: 13 nodes keep indices 0 to 4 and 8 to 12, so 10 remain. Lists of 10
                    // or fewer are left untouched.
                    val trimmedNodes = ArrayList<Map<String, JsonElement>>()
                    trimmedNodes.addAll(routeNodes.subList(0, 5))
                    trimmedNodes.addAll(routeNodes.subList(routeNodes.size - 5, routeNodes.size))
                    routeNodes = trimmedNodes
                }
                routeList = RouteList(routeNodes)
            } else {
                routeList = RouteList(routeNodes)
            }
            // The items are cast to ImmutableList. A null or empty list gives an empty string, and
            // a Gson failure is reported and also gives an empty string.
            val userRouteTrace = routeList.items as ImmutableList<*>?
            if (builder.loggingEnabled && builder.loggerSwitch.isRouteTraceEnabled()) {
                userRouteTraceString = try {
                    if (userRouteTrace != null && !userRouteTrace.isEmpty()) {
                        Gsons.gson.toJson(userRouteTrace)
                    } else {
                        ""
                    }
                } catch (throwable: Throwable) {
                    LogUtils.reportError(throwable, "failed to getUserRouteTraceString")
                    ""
                }
            } else {
                userRouteTraceString = ""
            }
            // Empty results are not cached, so a page with no trace yet is rebuilt on the next
            // call.
            if (!TextUtils.isEmpty(identity) && !TextUtils.isEmpty(userRouteTraceString)) {
                val traceCallbacks = lifecycleCallbacks!!
                if (!TextUtils.isEmpty(identity)) {
                    traceCallbacks.userRouteTraces.put(identity, userRouteTraceString)
                }
            }
        }
        return userRouteTraceString
    }

    /**
     * Queues a stat package after filtering on the caller's thread. Null packages, events dropped
     * by the sample ratio, and custom stat events whose key is blacklisted or sampled out by the
     * config are dropped. The rest are built and dispatched on the handler thread with the params'
     * realtime and highFreq flags.
     */
    override fun reportPageWithCallback(statPackage: StatPackage?, params: ReportParams?) {
        if (statPackage == null) {
            return
        }
        val reportParams: ReportParams = params ?: defaultReportConfig
        if (Sampler.isDropped(reportParams.sampleRatio)) {
            return
        }
        if (statPackage.customStatEvent != null) {
            if (!com.facebook.appevents.n.isEmpty(config!!.getBlackList()) && LogUtils.containsKey(config!!.getBlackList(), statPackage.customStatEvent.key)) {
                return
            }
            if (!com.facebook.appevents.n.isEmptyMap(config!!.getSamplingRatios()) && LogUtils.isSampledOut(config!!.getSamplingRatios(), statPackage.customStatEvent.key)) {
                return
            }
        }
        val heartBeatEvent = statPackage.heartBeatEvent
        // A heart beat with isSwitchBackground set gets the current page's name now, on the
        // caller's thread. The name is "UNKNOWN_1" when there is no page or it has neither page2
        // nor an id, the name for the id when page2 is empty, and page2 otherwise.
        if (heartBeatEvent != null && heartBeatEvent.isSwitchBackground) {
            val page: PageRecord? = lifecycleCallbacks!!.currentPage()
            heartBeatEvent.pageName = TextUtils.emptyIfNull(
                if (page == null || TextUtils.isEmpty(page.page2) && page.pageId() == 0) "UNKNOWN_1"
                else if (TextUtils.isEmpty(page.page2)) ActionNames.pageName(page.pageId())
                else page.page2
            )
        }
        handler!!.post(object : SafeRunnable() {
            override fun doRun() {
                val event = buildStatEventWithRoute(statPackage, reportParams)
                dispatchEvent(event, reportParams.realtime, reportParams.highFreq)
            }
        })
    }

    /**
     * Stores the element under tag_log_element for reportEvent and reportEventPackage to read; the
     * view must be non-null.
     */
    override fun bindViewElement(view: View?, elementPackage: ClientEvent.ElementPackage?): LogManager2 {
        view!!.setTag(R.id.tag_log_element, elementPackage)
        return this
    }

    /**
     * Both arguments must be non-null, or nothing is stored.
     */
    override fun bindViewWithParams(view: View?, contentPackage: ContentPackage?): LogManager2 {
        if (view != null && contentPackage != null) {
            view.setTag(R.id.tag_log_content_package, contentPackage)
        }
        return this
    }

    /**
     * Reported as a custom event with biz 0 and default params.
     */
    override fun setUserParam(key: String?, value: String?) {
        reportCustomEvent(key, value, 0, null)
    }

    /**
     * Goes through the heart beat path with the given typeSource and an empty source.
     */
    override fun reportStatus(type: Int, typeSource: String?) {
        reportCrashEvent(type, typeSource, "", null)
    }

    /**
     * Posts the value and tag as an ExceptionEventTask, the same task logError uses.
     */
    override fun putTag(tag: String?, value: String?) {
        handler!!.post(ExceptionEventTask(this, value, tag))
    }

    /**
     * Completes and queues a click; it is dropped when there is no element. A missing url or refer
     * url comes from the getters, while a present one is completed in place by fillEntryPage. A
     * missing refer element comes from getElementPackage. The current element and page record are
     * updated synchronously, and highFreq is false when params is null.
     */
    override fun reportClickEventWithCallback(event: ClientEvent.ClickEvent, params: ReportParams?) {
        if (event.elementPackage != null) {
            val urlPackage = event.urlPackage
            if (urlPackage == null) {
                event.urlPackage = getCurrentUrlPackage()
            } else {
                event.urlPackage = fillEntryPage(urlPackage)
            }
            val referUrl = event.referUrlPackage
            if (referUrl == null) {
                event.referUrlPackage = getUrlPackage()
            } else {
                event.referUrlPackage = fillEntryPage(referUrl)
            }
            if (event.referElementPackage == null) {
                event.referElementPackage = getElementPackage()
            }
            fillClickActionName(event.elementPackage)
            currentElementPackage = event.elementPackage
            val page: PageRecord? = lifecycleCallbacks!!.currentPage()
            if (page != null) {
                page.elementPackage = event.elementPackage
                updateUserRoute(event, page)
            }
            handler!!.post(object : SafeRunnable() {
                override fun doRun() {
                    val eventPackage = ClientEvent.EventPackage()
                    eventPackage.clickEvent = event
                    val reportEvent = buildEvent(eventPackage, params, 1.0f)
                    dispatchEvent(reportEvent, false, params != null && params.highFreq)
                }
            })
        }
    }

    /**
     * The final step for every event. It stamps topPage into url packages, reports a heart beat
     * for the event's kind in debug mode, and forces and records the upload channel in test mode.
     * It then downgrades immediate uploads that are not allowed, waits for a device id, fills the
     * session id and hands the event to LogOperate.addLog before notifying listeners.
     */
    open fun dispatchEvent(event: ClientLog.ReportEvent?, realtime: Boolean, highFreq: Boolean) {
        var realAllowDirect = realtime
        var realForceUpload = highFreq
        if (event != null) {
            val eventPackage = event.eventPackage
            if (eventPackage != null) {
                val taskEvent = eventPackage.taskEvent
                if (taskEvent != null) {
                    val urlPackage = taskEvent.urlPackage
                    if (urlPackage != null) {
                        urlPackage.topPage = TextUtils.emptyIfNull(topPage)
                    }
                }
                val clickEvent = eventPackage.clickEvent
                if (clickEvent != null) {
                    val urlPackage = clickEvent.urlPackage
                    if (urlPackage != null) {
                        urlPackage.topPage = TextUtils.emptyIfNull(topPage)
                    }
                }
                val showEvent = eventPackage.showEvent
                if (showEvent != null) {
                    val urlPackage = showEvent.urlPackage
                    if (urlPackage != null) {
                        urlPackage.topPage = TextUtils.emptyIfNull(topPage)
                    }
                }
            }
            val statPackage = event.statPackage
            if (statPackage != null) {
                val videoStatEvent = statPackage.videoStatEvent
                if (videoStatEvent != null) {
                    val urlPackage = videoStatEvent.urlPackage
                    if (urlPackage != null) {
                        urlPackage.topPage = TextUtils.emptyIfNull(topPage)
                    }
                }
                val audienceStatEvent = statPackage.audienceStatEvent
                if (audienceStatEvent != null) {
                    val urlPackage = audienceStatEvent.urlPackage
                    if (urlPackage != null) {
                        urlPackage.topPage = TextUtils.emptyIfNull(topPage)
                    }
                }
            }
        }
        // In debug mode each event kind maps to a heart beat type and label: share 8, search 9,
        // click 4, element show 3, page show 2, task 5, and video, audience, live play or story
        // stats 6. Events of other kinds get no heart beat.
        if (debugMode && event != null) {
            val eventPackage = event.eventPackage
            var eventType: Int
            var eventAction: MessageNano?
            var eventCode: String
            if (eventPackage != null) {
                eventAction = eventPackage.shareEvent
                if (eventAction != null) {
                    eventType = 8
                    eventCode = "shareEvent"
                } else {
                    eventAction = eventPackage.searchEvent
                    if (eventAction != null) {
                        eventType = 9
                        eventCode = "searchEvent"
                    } else {
                        eventAction = eventPackage.clickEvent
                        if (eventAction != null) {
                            eventType = 4
                            eventCode = "clickEvent"
                        } else {
                            val showEvent = eventPackage.showEvent
                            eventAction = showEvent
                            if (showEvent != null && showEvent.elementPackage != null) {
                                eventCode = "elementShowEvent"
                                eventType = 3
                            } else if (showEvent != null) {
                                eventCode = "pageShowEvent"
                                eventType = 2
                            } else {
                                eventAction = eventPackage.taskEvent
                                if (eventAction == null) {
                                    eventType = 0
                                    eventCode = ""
                                } else {
                                    eventType = 5
                                    eventCode = "taskEvent"
                                }
                            }
                        }
                    }
                }
            } else {
                val statPackage = event.statPackage
                if (statPackage == null) {
                    eventType = 0
                    eventCode = ""
                    eventAction = null
                } else {
                    eventType = 6
                    eventAction = statPackage.videoStatEvent
                    if (eventAction != null) {
                        eventCode = "videoStatEvent"
                    } else {
                        eventAction = statPackage.audienceStatEvent
                        if (eventAction != null) {
                            eventCode = "audienceStatEvent"
                        } else {
                            eventAction = statPackage.livePlayBizStatEvent
                            if (eventAction != null) {
                                eventCode = "livePlayBizStatEvent"
                            } else {
                                val storyStatEvent = statPackage.storyStatEvent
                                if (storyStatEvent == null) {
                                    eventCode = ""
                                    eventAction = null
                                } else {
                                    eventCode = "storyStatEvent"
                                    eventAction = storyStatEvent
                                    eventType = 6
                                }
                            }
                        }
                    }
                }
            }
            if (eventAction != null) {
                // Passes an empty typeSource, so updateTopPageFromHeartBeat derives one from the
                // event message.
                updateTopPageFromHeartBeat(eventType, "", eventCode, eventAction)
            }
        }
        // Test mode overrides the caller's flags by batch limit: 1 forces immediate upload, 2
        // forces high frequency without immediate, 3 forces low frequency, and any other value
        // keeps the flags. Example: limit 2 with realtime true ends as "highFreq".
        if (configFlags.isTestMode()) {
            val channel = configFlags.getBatchLimit()
            if (channel != 1) {
                if (channel != 2) {
                    if (channel == 3) {
                        realAllowDirect = false
                        realForceUpload = false
                    }
                } else {
                    realAllowDirect = false
                    realForceUpload = true
                }
            } else {
                realAllowDirect = true
            }
            val realUploadPolicy: String = if (realAllowDirect) {
                "immediately"
            } else if (realForceUpload) {
                "highFreq"
            } else {
                "lowFreq"
            }
            // The chosen channel is merged into the globalAttr JSON. An empty globalAttr becomes
            // {"upload_channel":...}, an existing object gains the key, and JSON that is not an
            // object or cannot be parsed is left as it was.
            if (event != null && event.commonPackage != null) {
                try {
                    val globalAttr: String? = event.commonPackage.globalAttr
                    if (globalAttr == null || globalAttr.length == 0) {
                        val commonPackage = event.commonPackage
                        val attributes = JsonObject()
                        attributes.addProperty("upload_channel", realUploadPolicy)
                        commonPackage.globalAttr = attributes.toString()
                    } else {
                        val element: JsonElement = JsonParser.parseString(event.commonPackage.globalAttr)
                        val attributes = element as? JsonObject
                        var json: String? = null
                        if (attributes != null) {
                            attributes.addProperty("upload_channel", realUploadPolicy)
                            json = attributes.toString()
                        }
                        if (json != null && json.length != 0) {
                            event.commonPackage.globalAttr = json
                        }
                    }
                } catch (ignored: Throwable) {
                }
            }
            // The same merge for the database name under "db_name", done after the channel, so
            // both keys end up in one object.
            if (event != null && event.commonPackage != null) {
                try {
                    val globalAttr: String? = event.commonPackage.globalAttr
                    if (globalAttr == null || globalAttr.length == 0) {
                        val commonPackage = event.commonPackage
                        val attributes = JsonObject()
                        attributes.addProperty("db_name", LogUtils.dbName())
                        commonPackage.globalAttr = attributes.toString()
                    } else {
                        val element: JsonElement = JsonParser.parseString(event.commonPackage.globalAttr)
                        val attributes = element as? JsonObject
                        var json: String? = null
                        if (attributes != null) {
                            attributes.addProperty("db_name", LogUtils.dbName())
                            json = attributes.toString()
                        }
                        if (json != null && json.length != 0) {
                            event.commonPackage.globalAttr = json
                        }
                    }
                } catch (ignored: Throwable) {
                }
            }
        }
        // Outside the main process, immediate uploads become high-frequency ones and are logged.
        // In the main process they stay immediate only when config.shouldForceReport(event)
        // agrees.
        if (!isMainProcess) {
            if (realAllowDirect) {
                val message = StringBuilder("unexpected immediate log found::").append(event!!.toString())
                    .toString()
                logger().info("LogManager", message)
                realAllowDirect = false
                realForceUpload = true
            }
        } else if (realAllowDirect && !config!!.shouldForceReport(event)) {
            realAllowDirect = false
            realForceUpload = true
        }
        // With client logging switched off, the event is only noted in the log and then dropped.
        if (configFlags.isClientLogEnabled()) {
            var deviceIdReady = false
            if (event != null) {
                val commonPackage = event.commonPackage
                if (commonPackage != null) {
                    val identityPackage = commonPackage.identityPackage
                    if (identityPackage != null) {
                        val deviceId: String? = identityPackage.deviceId
                        // retry later while the device id is not known yet
                        if (if (TextUtils.isEmpty(deviceId)) true else TextUtils.equals("ANDROID_UNKNOWN", deviceId)) {
                            // Hands the event and its already adjusted flags to ReportEventRunnable
                            // 250 ms later, which puts in the device id known by then. Nothing is
                            // stored on this pass.
                            handler!!.postDelayed(ReportEventRunnable(this, event, realAllowDirect, realForceUpload), 250L)
                        } else {
                            deviceIdReady = true
                        }
                    } else {
                        deviceIdReady = true
                    }
                } else {
                    deviceIdReady = true
                }
            } else {
                deviceIdReady = true
            }
            // When the device id was missing, the event went to the delayed runnable above, so
            // this pass stops here.
            if (!deviceIdReady) {
                return
            }
            // An empty sessionId, including the empty string set when params were given, is
            // replaced by the manager's session id.
            if (TextUtils.isEmpty(event!!.sessionId)) {
                event.sessionId = sessionId
            }
            try {
                // addLog receives the final flags, and listeners are told after it returns. An
                // exception in either step is logged, not thrown.
                LogOperate.Holder.INSTANCE.addLog(realAllowDirect, realForceUpload, event)
                val addLogListeners: CopyOnWriteArrayList<AddLogListener> = LogListeners.addLogListeners.value as CopyOnWriteArrayList<AddLogListener>
                if (!addLogListeners.isEmpty()) {
                    val iterator = addLogListeners.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().onLogAdded(event)
                    }
                }
                val eventPackage = event.eventPackage
                if (eventPackage != null) {
                    val showEvent = eventPackage.showEvent
                    // Page listeners hear only page shows, meaning show events without an element
                    // package. Each gets the page code, the show action and the params, or "" when
                    // params are null.
                    if (showEvent != null && showEvent.elementPackage == null) {
                        if (showEvent != null && !LogListeners.getLogPageListeners().isEmpty()) {
                            val urlPackage = showEvent.urlPackage
                            if (urlPackage != null) {
                                LogUtils.pageCode(urlPackage)
                                val pageListeners: CopyOnWriteArrayList<LogPageListener> = LogListeners.getLogPageListeners()
                                for (listener in pageListeners) {
                                    val pageCode = LogUtils.pageCode(urlPackage)
                                    val action = showEvent.action
                                    var params: String? = urlPackage.params
                                    if (params == null) {
                                        params = ""
                                    }
                                    listener.onPageChanged(pageCode, action, params)
                                }
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                LogUtils.logError(exception, "failed to add log")
            }
        } else {
            config!!.getLogger().warn("log_manager", "logging is disabled")
        }
    }

    /**
     * Wraps an EventPackage in a ReportEvent. In the main process with route tracing on, the user
     * route trace goes into the url package of the show, click or task event, checked in that
     * order, and the refer url's trace is cleared. eventPackage must be non-null, since it is
     * dereferenced below in every case.
     */
    open fun buildEvent(eventPackage: ClientEvent.EventPackage?, params: ReportParams?, ratio: Float): ClientLog.ReportEvent {
        if (isMainProcess && configFlags.isRouteTraceEnabled()) {
            var identity: String? = null
            if (eventPackage != null) {
                val urlPackage: ClientEvent.UrlPackage? = if (eventPackage.showEvent != null) {
                    eventPackage.showEvent.urlPackage
                } else if (eventPackage.clickEvent != null) {
                    eventPackage.clickEvent.urlPackage
                } else if (eventPackage.taskEvent != null) {
                    eventPackage.taskEvent.urlPackage
                } else {
                    null
                }
                if (urlPackage != null) {
                    identity = urlPackage.identity
                }
            }
            // page enter events refresh the cached route trace
            var forceRefresh = false
            if (eventPackage != null) {
                val showEvent = eventPackage.showEvent
                if (showEvent != null) {
                    val action = showEvent.action
                    // Example: a show with action 3 rebuilds the cached trace, while a click
                    // always reuses it.
                    forceRefresh = action == 1 || action == 3
                }
            }
            if (isMainProcess && configFlags.isRouteTraceEnabled()) {
                val routeUrlPackage: ClientEvent.UrlPackage? = if (eventPackage != null) {
                    if (eventPackage.showEvent != null) {
                        eventPackage.showEvent.urlPackage
                    } else if (eventPackage.clickEvent != null) {
                        eventPackage.clickEvent.urlPackage
                    } else if (eventPackage.taskEvent != null) {
                        eventPackage.taskEvent.urlPackage
                    } else {
                        null
                    }
                } else {
                    null
                }
                // Ignored page codes get no trace at all.
                val userRouteTrace: String? = if (isUserRouteIgnored(LogUtils.pageCode(routeUrlPackage))) {
                    null
                } else {
                    getUserRouteTrace(identity, forceRefresh)
                }
                val showEvent = eventPackage!!.showEvent
                if (showEvent != null) {
                    if (showEvent.urlPackage != null && !TextUtils.isEmpty(userRouteTrace)) {
                        eventPackage.showEvent.urlPackage.userRouteTrace = userRouteTrace
                    }
                    val referUrl = eventPackage.showEvent.referUrlPackage
                    if (referUrl != null) {
                        referUrl.userRouteTrace = ""
                    }
                } else {
                    val clickEvent = eventPackage.clickEvent
                    if (clickEvent != null) {
                        if (clickEvent.urlPackage != null && !TextUtils.isEmpty(userRouteTrace)) {
                            eventPackage.clickEvent.urlPackage.userRouteTrace = userRouteTrace
                        }
                        val referUrl = eventPackage.clickEvent.referUrlPackage
                        if (referUrl != null) {
                            referUrl.userRouteTrace = ""
                        }
                    } else {
                        val taskEvent = eventPackage.taskEvent
                        if (taskEvent != null) {
                            if (taskEvent.urlPackage != null && !TextUtils.isEmpty(userRouteTrace)) {
                                eventPackage.taskEvent.urlPackage.userRouteTrace = userRouteTrace
                            }
                            val referUrl = eventPackage.taskEvent.referUrlPackage
                            if (referUrl != null) {
                                referUrl.userRouteTrace = ""
                            }
                        }
                    }
                }
            }
        }
        val packageWrapper = ClientLog.ReportEvent()
        packageWrapper.clientTimestamp = System.currentTimeMillis()
        if (!isMainProcess) {
            packageWrapper.processName = TextUtils.emptyIfNull(config!!.processName())
        }
        val builder = commonPackageBuilder
        // A label is given only in the main process, from the first present of the show, click,
        // task and launch events; other kinds get null.
        val packageType: String? = if (isMainProcess) {
            if (eventPackage!!.showEvent != null) {
                "showEvent"
            } else if (eventPackage.clickEvent != null) {
                "clickEvent"
            } else if (eventPackage.taskEvent != null) {
                "taskEvent"
            } else if (eventPackage.launchEvent != null) {
                "launchEvent"
            } else {
                null
            }
        } else {
            null
        }
        // The third flag is set for exception and show events and the fourth for custom events.
        // The ratio is passed through, which is how reportCustomEvent delivers its per-key sample
        // ratio.
        val commonPackage = builder!!.populateCommonPackage(
            params,
            packageType,
            eventPackage!!.exceptionEvent != null || eventPackage.showEvent != null,
            eventPackage.customEvent != null,
            ratio
        )
        packageWrapper.commonPackage = commonPackage
        commonPackage.styleType = TextUtils.emptyIfNull(null)
        packageWrapper.eventPackage = eventPackage
        // Same params rule as in buildStatEventWithRoute: eventId from params, and an empty
        // sessionId that dispatchEvent fills later.
        if (params != null) {
            packageWrapper.eventId = TextUtils.emptyIfNull(params.eventId)
            packageWrapper.sessionId = TextUtils.emptyIfNull(null)
        }
        return packageWrapper
    }

    /**
     * A custom event with the given biz and default params.
     */
    override fun logCustomEvent(key: String?, value: String?, biz: Int) {
        reportCustomEvent(key, value, biz, null)
    }

    override fun reportCustomEvent(key: String?, value: String?, params: ReportParams?) {
        reportCustomEvent(key, value, 0, params)
    }

    /**
     * Reports a click of type 1 on the given element, with the current and refer packages taken
     * now. Only elementPackage comes from the arguments; content and area are set to null. The
     * element becomes current and, when present, feeds updateUserRoute.
     */
    override fun reportElementEvent(
        elementPackage: ClientEvent.ElementPackage?,
        contentPackage: ContentPackage?,
        areaPackage: ClientEvent.ExtraPackage?
    ) {
        val event = ClientEvent.ClickEvent()
        event.referElementPackage = referElementPackage
        event.referUrlPackage = referUrlPackage
        event.urlPackage = currentUrlPackage
        event.areaPackage = null
        event.direction = 0
        event.contentPackage = null
        event.type = 1
        fillClickActionName(elementPackage)
        event.elementPackage = elementPackage
        currentElementPackage = elementPackage
        val page: PageRecord? = lifecycleCallbacks!!.currentPage()
        if (page != null) {
            page.elementPackage = event.elementPackage
            if (elementPackage != null) {
                updateUserRoute(event, page)
            }
        }
        handler!!.post(ClickEventTask(this, event))
    }

    /**
     * topPage is updated before posting, so events dispatched after this call already carry it.
     * stayLength is applied on the handler thread, and only when the action is 2.
     */
    override fun reportShowEvent(stayLength: Long, showEvent: ClientEvent.ShowEvent, params: ReportParams?) {
        val reportParams: ReportParams = params ?: defaultReportConfig
        if (Sampler.isDropped(reportParams.sampleRatio)) {
            return
        }
        updateTopPageFromShow(showEvent.urlPackage, showEvent.action)
        handler!!.post(object : SafeRunnable() {
            override fun doRun() {
                if (showEvent.action == 2) {
                    showEvent.stayLength = stayLength
                }
                fillShowActionName(showEvent.elementPackage)
                val eventPackage = ClientEvent.EventPackage()
                eventPackage.showEvent = showEvent
                dispatchEvent(buildEvent(eventPackage, reportParams, 1.0f), false, reportParams.highFreq)
            }
        })
    }

    /**
     * Reports an exception of type 2 whose message is the stack trace. The flag goes into the
     * event, and the message into an element package's name.
     */
    override fun logException(flag: String?, throwable: Throwable?, message: String?) {
        handler!!.post(object : SafeRunnable() {
            override fun doRun() {
                val exceptionEvent = ClientEvent.ExceptionEvent()
                exceptionEvent.message = Log.getStackTraceString(throwable)
                exceptionEvent.type = 2
                exceptionEvent.flag = flag
                val elementPackage = ClientEvent.ElementPackage()
                exceptionEvent.elementpackage = elementPackage
                elementPackage.action = 0
                elementPackage.name = TextUtils.emptyIfNull(message)
                val eventPackage = ClientEvent.EventPackage()
                eventPackage.exceptionEvent = exceptionEvent
                dispatchEvent(buildEvent(eventPackage, null, 1.0f), false, false)
            }
        })
    }

    /**
     * Routed through reportTaskLog as a ShowEventBuilder with only the type and the element set;
     * the contentPackage argument is not used.
     */
    override fun reportActionEvent(type: Int, elementPackage: ClientEvent.ElementPackage?, contentPackage: ContentPackage?) {
        val builder = ShowEventBuilder()
        builder.type = type
        builder.elementPackage = elementPackage
        builder.contentPackage = null
        reportTaskLog(builder)
    }

    /**
     * Like reportActionEvent but with the builder's default type; neither content nor area comes
     * from the arguments.
     */
    override fun reportBackgroundEvent(
        elementPackage: ClientEvent.ElementPackage?,
        contentPackage: ContentPackage?,
        areaPackage: ClientEvent.ExtraPackage?
    ) {
        val builder = ShowEventBuilder()
        builder.elementPackage = elementPackage
        builder.contentPackage = null
        builder.areaPackage = null
        reportTaskLog(builder)
    }

    /**
     * A click with the given type and element, no content package and direction 0; extraMessage
     * becomes the event's extra message.
     */
    override fun reportTaskEvent(
        extraMessage: String?,
        type: Int,
        elementPackage: ClientEvent.ElementPackage?,
        contentPackage: ContentPackage?
    ) {
        reportElementClick(extraMessage, type, elementPackage, null, 0)
    }

    /**
     * Runs only in debug mode or for type 28. The heart beat itself is built on the handler thread
     * through updateTopPageFromHeartBeat.
     */
    override fun reportCrashEvent(type: Int, typeSource: String?, source: String?, message: MessageNano?) {
        // type 28 is reported even when heart beats are disabled
        if (!debugMode && type != 28) {
            return
        }
        handler!!.post(object : SafeRunnable() {
            override fun doRun() {
                updateTopPageFromHeartBeat(type, typeSource, source, message)
            }
        })
    }

    /**
     * A launch-time heart beat. The intercept check and the per-user launch key check happen on
     * the caller's thread. The event is then built with buildStatEvent and dispatched without
     * realtime, from the normal end of the queue.
     */
    override fun reportNetworkEvent(type: Int, typeSource: String?, source: String?, message: MessageNano?) {
        if (!debugMode && type != 28) {
            return
        }
        try {
            if (HeartBeatLimits.isIntercepted(type, source, message)) {
                logger().info("LogManager", "heart beat event with launch event intercepted by config or foreground limit")
                return
            }
            val heartBeatKey: String = HeartBeatManager.buildLaunchKey(config!!.userId)
            if (HeartBeatManager.isDuplicate(heartBeatKey, type, false)) {
                return
            }
            logger().info("LogManager", "add heart beat event with launch event，type = $type, key = $heartBeatKey")
            val jsonTypeSource: String? = if (TextUtils.isEmpty(typeSource)) {
                HeartBeatSources.typeSource(type, message)
            } else {
                typeSource
            }
            val statPackage = StatPackage()
            val heartBeatEvent = ClientStat.HeartBeatEvent()
            heartBeatEvent.type = type
            heartBeatEvent.typeSource = TextUtils.emptyIfNull(jsonTypeSource)
            statPackage.heartBeatEvent = heartBeatEvent
            handler!!.post(object : SafeRunnable() {
                override fun doRun() {
                    val startMessage = StringBuilder("start to report heart beat event with launch event，type = ")
                        .append(type).append(", key = ").append(heartBeatKey).toString()
                    logger().info("LogManager", startMessage)
                    val packageWrapper = buildStatEvent(statPackage)
                    LogUtils.markHeartBeat(packageWrapper, heartBeatKey)
                    dispatchEvent(packageWrapper, false, false)
                }
            })
        } catch (throwable: Throwable) {
            logger().error("LogManager", "failed to reportHeartBeat with launch event", throwable)
        }
    }

    open fun reportCustomEvent(key: String?, value: String?, biz: Int, params: ReportParams?) {
        // Like the other report calls, ignored until init (the create stage logs its launch info
        // before the graph's LoggingInitTask has run).
        if (TextUtils.isEmpty(key) || !initialized) {
            return
        }
        // The same clear-text check as in reportCustomStatEvent. In that mode, a value containing
        // any extra tag, for a key that is not whitelisted, throws on the caller's thread.
        if (configFlags.isDisabledForTest() && !com.facebook.appevents.n.isEmpty(configFlags.getExtraTags()) && !TextUtils.isEmpty(value)
            && (com.facebook.appevents.n.isEmpty(configFlags.getWhiteList()) || !configFlags.getWhiteList().contains(key))
        ) {
            for (marker in configFlags.getExtraTags()) {
                if (value!!.contains(marker)) {
                    throw RuntimeException(
                        "禁止明文采集已安装应用信息,否则会有拒审风险。请参考EnvTagsModule进行加密处理!!! 埋点信息：key = "
                                + key + ", value = " + value
                                + ". 有问题可以联系sdk-support@mail.example"
                    )
                }
            }
        }
        // The event can still be dropped here by the params' sample ratio, the config blacklist or
        // the config's per-key sampling, in that order.
        val reportParams: ReportParams = params ?: defaultReportConfig
        if (Sampler.isDropped(reportParams.sampleRatio)) {
            return
        }
        if (!com.facebook.appevents.n.isEmpty(config!!.getBlackList()) && LogUtils.containsKey(config!!.getBlackList(), key)) {
            return
        }
        if (!com.facebook.appevents.n.isEmptyMap(config!!.getSamplingRatios()) && LogUtils.isSampledOut(config!!.getSamplingRatios(), key)) {
            return
        }
        handler!!.post(object : SafeRunnable() {
            override fun doRun() {
                val eventPackage = ClientEvent.EventPackage()
                val customEvent = ClientEvent.CustomEvent()
                eventPackage.customEvent = customEvent
                customEvent.key = key
                customEvent.biz = biz
                customEvent.value = TextUtils.emptyIfNull(value)
                // The configured ratio for the key, defaulting to 1.0, travels into the common
                // package. Example: ratios {"play":0.1} give ratio 0.1 for the key "play" and 1.0
                // for any other key.
                val sampleRatios: Map<String, Float>? = config!!.getSamplingRatios()
                var ratio = 1.0f
                if (!(key == null || key.length == 0) && !(sampleRatios == null || sampleRatios.isEmpty())) {
                    val configuredRatio = sampleRatios[key]
                    if (configuredRatio != null) {
                        ratio = configuredRatio
                    }
                }
                val event = buildEvent(eventPackage, reportParams, ratio)
                dispatchEvent(event, reportParams.realtime, reportParams.highFreq)
            }
        })
    }

    /**
     * Reports a heart beat of the given type, only in debug mode or for type 28. Intercepted
     * types, and keys that isDuplicate flags for the configured user, are skipped on the caller's
     * thread. When no typeSource is given, one is derived from the type and message.
     */
    open fun updateTopPageFromHeartBeat(type: Int, typeSource: String?, source: String?, message: MessageNano?) {
        if (!debugMode && type != 28) {
            return
        }
        try {
            if (HeartBeatLimits.isIntercepted(type, source, message)) {
                logger().info("LogManager", "heart beat event intercepted by config or foreground limit")
                return
            }
            // The key uses the user id held by HeartBeatManager's configuration, which init sets
            // from config.
            val heartBeatKey: String = HeartBeatManager.buildKey(type, HeartBeatManager.configuration.userId)
            if (HeartBeatManager.isDuplicate(heartBeatKey, type, true)) {
                return
            }
            logger().info("LogManager", "add heart beat event，type = $type, key = $heartBeatKey")
            val jsonTypeSource: String? = if (TextUtils.isEmpty(typeSource)) {
                HeartBeatSources.typeSource(type, message)
            } else {
                typeSource
            }
            val statPackage = StatPackage()
            val heartBeatEvent = ClientStat.HeartBeatEvent()
            heartBeatEvent.type = type
            heartBeatEvent.typeSource = TextUtils.emptyIfNull(jsonTypeSource)
            statPackage.heartBeatEvent = heartBeatEvent
            handler!!.postAtFrontOfQueue(object : SafeRunnable() {
                override fun doRun() {
                    val startMessage = StringBuilder("start to report heart beat event，type = ").append(type)
                        .append(", key = ").append(heartBeatKey).toString()
                    logger().info("LogManager", startMessage)
                    val packageWrapper = buildStatEvent(statPackage)
                    LogUtils.markHeartBeat(packageWrapper, heartBeatKey)
                    // Dispatched as realtime, and posted at the front of the queue. dispatchEvent
                    // keeps it immediate only in the main process, and only if
                    // config.shouldForceReport allows it.
                    dispatchEvent(packageWrapper, true, false)
                }
            })
        } catch (throwable: Throwable) {
            logger().error("LogManager", "failed to reportHeartBeat", throwable)
        }
    }

    /**
     * Fills one route node: page_code and element_action first, then whatever UserRouteNodes.fill
     * adds from the template and the click. An error is logged, and the builder keeps whatever was
     * put before it.
     */
    fun buildUserRouteNode(
        pageCode: String?,
        actionName: String?,
        configNode: UserRouteTemplate?,
        event: ClientEvent.ClickEvent,
        builder: ImmutableMap.Builder<String, JsonElement>
    ) {
        try {
            builder.put("page_code", JsonPrimitive(pageCode))
            builder.put("element_action", JsonPrimitive(actionName))
            UserRouteNodes.fill(configNode, event, builder)
        } catch (throwable: Throwable) {
            LogUtils.logError(throwable, "failed to build userRoute node")
        }
    }

    /**
     * Sets everything up once; a second call returns at once. The companion config and switches
     * come first, since HeartBeatManager, logger() and the common package builder read them. The
     * lifecycle callbacks and handler follow, then the session id, LogOperate setup and route
     * templates, and initialized last. The configuration must be a LogConfigurationImpl, or the
     * cast throws.
     */
    override fun init(
        context: Context,
        configuration: LogConfiguration,
        application: Application,
        isMainProcess: Boolean,
        debugMode: Boolean
    ) {
        if (initialized) {
            return
        }
        this.context = context
        config = configuration
        val impl = configuration as LogConfigurationImpl
        configFlags = HeartBeatConfig(impl)
        // Companion fields are process-wide, so isMainProcess and debugMode take effect for every
        // instance, and a later init on another instance would overwrite them.
        LogManager.isMainProcess = isMainProcess
        processName = config!!.processName()
        LogManager.debugMode = debugMode
        val appContext = this.context
        val heartBeatConfiguration = config
        val heartBeatSwitches = configFlags
        HeartBeatManager.configuration = heartBeatConfiguration
        HeartBeatManager.switches = heartBeatSwitches
        HeartBeatManager.preferences = PreferenceWrapper.obtain(appContext, "heart_beat_manager")
        // Heart beat state lives in the "heart_beat_manager" preferences, with a per-day mark
        // keyed by the day start time. The first init of a new day finds no mark, clears every
        // stored key and sets the new day's mark.
        HeartBeatManager.dayStart = HeartBeatManager.dayStartTime()
        HeartBeatManager.dayMarked = HeartBeatManager.preferences.getBoolean(HeartBeatManager.dayStart.toString(), false)
        if (!HeartBeatManager.dayMarked && System.currentTimeMillis() - HeartBeatManager.dayStart > 0L) {
            HeartBeatManager.preferences.edit().clear().putBoolean(HeartBeatManager.dayStart.toString(), true).apply()
            HeartBeatManager.dayMarked = true
            logger().info("HeartBeatManager", "refresh cache when inited cause across day at UTC8")
        }
        commonPackageBuilder = CommonPackageBuilder(config, context, this, LogManager.isMainProcess)
        deviceStatCollector = AppDeviceStatCollector(context, configuration)
        val pageEnterCallback = PageEnterCallback(this)
        val stackChangeCallback = StackChangeCallback(this)
        val settingChangeListener = SettingChangeListener(this)
        val callbacks = LogLifecycleCallbacks(pageEnterCallback, stackChangeCallback, settingChangeListener)
        lifecycleCallbacks = callbacks
        // The same callbacks object observes the process lifecycle and receives every activity
        // callback of the application.
        ProcessLifecycleOwner.get().lifecycle.addObserver(callbacks)
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        handler = LogHandler.getLogManagerHandler()
        // Each successful init makes a new session id and announces it to the session listeners.
        sessionId = UUID.randomUUID().toString()
        LogListeners.notifySessionIdUpdated()
        val operate = LogOperate.Holder.INSTANCE
        val operateContext = this.context
        // initStarted is set before posting, so only the first manager to get here schedules the
        // store's setup, which runs on LogOperate's own handler.
        if (!operate.initStarted && !operate.initialized) {
            operate.initStarted = true
            val operateConfiguration = config
            if (operateConfiguration != null) {
                operate.handler.post(com.google.firebase.messaging.LogOperateInitTask(operate, operateContext, operateConfiguration, 1))
            }
        }
        // Other processes listen for the main process's policy broadcast. On Android 13 and later
        // the receiver is registered as not exported, so only broadcasts from within the app reach
        // it. Registration errors are swallowed.
        if (!LogManager.isMainProcess) {
            if (policyReceiver == null) {
                policyReceiver = PolicyReceiver(this)
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.context!!.registerReceiver(
                        policyReceiver,
                        IntentFilter("logging.intent.action.MAIN_PROCESS_POLICY_UPDATED"),
                        Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    this.context!!.registerReceiver(
                        policyReceiver,
                        IntentFilter("logging.intent.action.MAIN_PROCESS_POLICY_UPDATED")
                    )
                }
            } catch (ignored: Throwable) {
            }
        }
        pageIndex = 0
        currentPageName = null
        referPageName = null
        // Tab names become the whitelist for topPage, and route templates are loaded only in the
        // main process.
        pageWhitelist = config!!.getTabNames()
        if (LogManager.isMainProcess) {
            retryLoadUserRouteConfig()
        }
        // Set last, so the init-gated calls never see a partly set-up manager.
        initialized = true
        LogSdkState.inited = true
    }

    /**
     * Reports a click on an element with the current and refer packages taken now; a null element
     * reports nothing. An empty extraMessage becomes "". The element becomes current and feeds
     * updateUserRoute, and the event is built on the handler thread with default params.
     */
    open fun reportElementClick(
        extraMessage: String?,
        type: Int,
        elementPackage: ClientEvent.ElementPackage?,
        contentPackage: ContentPackage?,
        direction: Int
    ) {
        if (elementPackage == null) {
            return
        }
        val event = ClientEvent.ClickEvent()
        event.referElementPackage = referElementPackage
        event.referUrlPackage = referUrlPackage
        event.urlPackage = currentUrlPackage
        event.direction = direction
        event.contentPackage = contentPackage
        event.type = type
        event.extraMessage = if (TextUtils.isEmpty(extraMessage)) "" else extraMessage
        fillClickActionName(elementPackage)
        event.elementPackage = elementPackage
        currentElementPackage = elementPackage
        val page: PageRecord? = lifecycleCallbacks!!.currentPage()
        if (page != null) {
            page.elementPackage = event.elementPackage
            updateUserRoute(event, page)
        }
        handler!!.post(object : SafeRunnable() {
            override fun doRun() {
                val eventPackage = ClientEvent.EventPackage()
                eventPackage.clickEvent = event
                dispatchEvent(buildEvent(eventPackage, null, 1.0f), false, false)
            }
        })
    }

    /**
     * Stores a ViewModule under tag_log_view_module; reportEvent and reportViewEvent prefer it
     * over the view's own url package.
     */
    override fun bindElement(
        view: View?,
        type: String?,
        typeId: String?,
        model: Int,
        index: Int,
        position: String?,
        expTag: String?,
        listLoadSequenceID: Int
    ): LogManager2 {
        if (view != null) {
            view.setTag(
                R.id.tag_log_view_module,
                ViewModule(model, index, position, type, typeId, expTag, listLoadSequenceID)
            )
        }
        return this
    }

    /**
     * Reports a page show from a view. currentUrlPackage is replaced by the view's url package
     * even when that is null, and topPage is updated. Actions 1 and 3 take the given refer
     * packages. Action 1 clears the current element, and action 2 makes the refer element current
     * again. The duration goes to timeCost on action 1 and to stayLength on action 2.
     */
    override fun reportViewEvent(
        view: View,
        stayLength: Long,
        status: Int,
        action: Int,
        referUrlPackage: ClientEvent.UrlPackage?,
        referElementPackage: ClientEvent.ElementPackage?,
        showType: Int,
        contentWrapper: String?,
        params: ReportParams?
    ) {
        val viewModule = ViewTags.getTag(view, R.id.tag_log_view_module) as ViewModule?
        if (viewModule == null) {
            currentUrlPackage = LogUtils.urlPackageFromView(view)
        } else {
            currentUrlPackage = LogUtils.urlPackageFromModule(viewModule)
        }
        updateTopPageFromShow(currentUrlPackage, action)
        val current = currentUrlPackage ?: return
        // Example: a package with category 3 and page2 "home" passes. Category 0, or neither page
        // nor page2, stops here, after currentUrlPackage has already been replaced.
        if (current.category != 0 && (current.page != 0 || !TextUtils.isEmpty(current.page2))) {
            if (action == 1 || action == 3) {
                this.referUrlPackage = referUrlPackage
                this.referElementPackage = referElementPackage
            }
            if (action == 1) {
                currentElementPackage = null
            }
            if (action == 2) {
                currentElementPackage = this.referElementPackage
            }
            val contentPackage = ViewTags.getTag(view, R.id.tag_log_content_package) as ContentPackage?
            val showEvent = ClientEvent.ShowEvent()
            val urlPackage = currentUrlPackage
            showEvent.urlPackage = urlPackage
            showEvent.referUrlPackage = this.referUrlPackage
            showEvent.referElementPackage = this.referElementPackage
            // Example: subPages "tab2" gives show type 2, and empty subPages gives type 1.
            showEvent.type = if (urlPackage == null || !TextUtils.isEmpty(urlPackage.subPages)) 2 else 1
            val reportParams: ReportParams = params ?: defaultReportConfig
            handler!!.post(object : SafeRunnable() {
                override fun doRun() {
                    showEvent.action = action
                    showEvent.showType = showType
                    showEvent.contentWrapper = TextUtils.emptyIfNull(contentWrapper)
                    showEvent.contentPackage = contentPackage
                    showEvent.status = status
                    if (action == 1) {
                        showEvent.timeCost = stayLength
                    } else if (action == 2) {
                        showEvent.stayLength = stayLength
                    }
                    fillShowActionName(showEvent.elementPackage)
                    val eventPackage = ClientEvent.EventPackage()
                    eventPackage.showEvent = showEvent
                    dispatchEvent(buildEvent(eventPackage, reportParams, 1.0f), false, reportParams.highFreq)
                }
            })
        }
    }

    // BaseLogger's calls, as the modules name them, onto the reports above.
    override fun logEvent(key: String?, value: String?) = reportCustomEvent(key, value, 0, null)

    override fun logCustomEvent(key: String?, value: String?) = reportCustomEvent(key, value, 0, null)

    override fun addCustomEvent(key: String?, value: String?, biz: Int) = reportCustomEvent(key, value, biz, null)

    /**
     * Null key and value become empty strings, then go through reportCustomStatEvent's checks with
     * default params.
     */
    override fun addCustomStatEvent(key: String?, value: String?) {
        val statEvent = ClientStat.CustomStatEvent()
        statEvent.key = TextUtils.emptyIfNull(key)
        statEvent.value = TextUtils.emptyIfNull(value)
        reportCustomStatEvent(statEvent, null)
    }

    override fun logException(message: String?, throwable: Throwable?) = logError(message, throwable)

    /**
     * Writes only to the Android log; nothing is stored or uploaded.
     */
    override fun log(tag: String?, message: String?) {
        Log.i(tag, TextUtils.emptyIfNull(message))
    }

    override fun logClickEvent(clickEvent: ClientEvent.ClickEvent, settings: ReportParams?) =
        reportClickEventWithCallback(clickEvent, settings)

    override fun logShowEvent(stayLength: Long, showEvent: ClientEvent.ShowEvent, settings: ReportParams?) =
        reportShowEvent(stayLength, showEvent, settings)

    override fun logShareEvent(shareEvent: ClientEvent.ShareEvent) = reportShareEvent(shareEvent)

    /**
     * The heart beat path with an empty typeSource and source, so the type source is derived from
     * the message; settings are not used.
     */
    override fun logClientEvent(type: Int, event: MessageNano?, settings: ReportParams?) = reportCrashEvent(type, "", "", event)

    override fun logStatPackage(statPackage: StatPackage?) = reportPageWithCallback(statPackage, null)

    override fun logStatPackage(statPackage: StatPackage?, settings: ReportParams?) = reportPageWithCallback(statPackage, settings)

    override fun addStatPackage(statPackage: StatPackage?) = reportPageWithCallback(statPackage, null)

    /**
     * Gives the same answer as isDebugMode.
     */
    override fun isLastInStack(): Boolean = isDebugMode()

    /** Sends the stored logs now, on the log operator's thread. */
    override fun report() {
        val operate = LogOperate.Holder.INSTANCE
        operate.handler.post { operate.upload() }
    }

    /**
     * Maps the holder's policy and applies it in this process through reportEventPackage.
     */
    override fun registerParamsProvider(provider: LogPolicyHolder?) = reportEventPackage(uploadPolicyOf(provider))

    /**
     * Maps the holder's policy and, from the main process, broadcasts it to the other processes.
     */
    override fun setExtraParamsProvider(provider: LogPolicyHolder?) = notifyPolicyUpdated(uploadPolicyOf(provider))

    /**
     * NONE maps to DROP and any other policy to NORMAL. A null holder gives null, which
     * reportEventPackage ignores.
     */
    fun uploadPolicyOf(provider: LogPolicyHolder?): UploadPolicy? {
        if (provider == null) {
            return null
        }
        return if (provider.mPolicy == LogPolicyHolder.LogPolicy.NONE) UploadPolicy.DROP else UploadPolicy.NORMAL
    }

    /**
     * Receives the main process's policy broadcasts in the other processes. Names map to DEFAULT,
     * NORMAL, DROP or DELAY. An unknown or missing name gives null, which reportEventPackage
     * ignores. In the main process the receiver does nothing.
     */
    class PolicyReceiver(@JvmField val manager: LogManager) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            AutoLogHelper.logComponentOnReceive(this, context, intent)
            if (!LogManager.isMainProcess) {
                val policyName: String? = IntentUtils.getStringExtra(intent, "main_process_policy_updated")
                var policy: UploadPolicy? = null
                if (policyName != null) {
                    when (policyName) {
                        "DEFAULT" -> policy = UploadPolicy.DEFAULT
                        "NORMAL" -> policy = UploadPolicy.NORMAL
                        "DROP" -> policy = UploadPolicy.DROP
                        "DELAY" -> policy = UploadPolicy.DELAY
                        else -> {
                        }
                    }
                }
                // Applied through the same path as registerParamsProvider, so it takes effect only
                // once this manager has finished init.
                manager.reportEventPackage(policy)
            }
        }
    }

    /**
     * Process-wide state, filled by init and shared by every LogManager and by code outside the
     * class.
     */
    companion object {
        /**
         * Switches heart beats on. Without it, reportCrashEvent, reportNetworkEvent,
         * updateTopPageFromHeartBeat and reportLogEvent do nothing, except for type 28 where the
         * first three allow it, and dispatchEvent skips its per-event heart beat.
         */
        @Volatile
        @JvmField
        var debugMode: Boolean = false

        /**
         * Set by init and read with !! throughout, so logger() and most reports throw before init.
         */
        @JvmField
        var config: LogConfiguration? = null

        /** The store's options: the encryptor of sensitive batches. */
        @JvmField
        var rawOptions: LogEncryptOptions = LogEncryptOptions()

        /**
         * Copied from the config in init.
         */
        @Volatile
        @JvmField
        var processName: String? = null

        /**
         * The switches in force before init: client logging on, while route tracing, test mode and
         * the test-only checks are off. init replaces them with a HeartBeatConfig built from the
         * configuration.
         */
        @JvmField
        var configFlags: LogSwitches = object : LogSwitches {
            override fun isClientLogEnabled(): Boolean = true
            override fun getHeartBeatDegradeConfig(): ExtraConfig? = null
            override fun getBatchLimit(): Int = 0
            // reportLogEvent reads this value in seconds for its day check.
            override fun getHeartBeatDelay(): Long = 600L
            // Zero means failed fast timestamp reads in reportFeedPage are never sampled for
            // reporting outside test mode.
            override fun getPbOptAnalyticsRatio(): Float = 0.0f
            override fun isMockPbPackageException(): Boolean = false
            override fun isMockPbIdAddException(): Boolean = false
            override fun getWhiteList(): MutableList<String>? = null
            override fun getInnerExceptionReportRatio(): Float = 0.01f
            override fun isTestMode(): Boolean = false
            override fun isDisabledForTest(): Boolean = false
            override fun isSkipEncryption(): Boolean = false
            override fun isRouteTraceEnabled(): Boolean = false
            override fun isMockPbIdReadException(): Boolean = false
            override fun isTestGroup(): Boolean = false
            override fun isFirstReportHeartBeatEnabled(): Boolean = true
            override fun getExtraTags(): MutableList<String>? = null
        }

        /**
         * One shared instance used whenever params is null, so changing its fields would affect
         * every such report.
         */
        @JvmField
        val defaultReportConfig: ReportParams = ReportParams()

        /**
         * Decides which process role the manager plays; init sets it from its argument.
         */
        @Volatile
        @JvmField
        var isMainProcess: Boolean = false

        /**
         * The test-group switch. reportFeedPage uses it to pick the expiry variant that reads
         * timestamps from the leading protobuf field.
         */
        @JvmStatic
        fun isEnabled(): Boolean {
            return configFlags.isTestGroup()
        }

        @JvmStatic
        fun isTestModeEnabled(): Boolean {
            return configFlags.isTestMode()
        }

        /**
         * Throws a NullPointerException until init has set config.
         */
        @JvmStatic
        fun logger(): LogLogger {
            return config!!.getLogger()
        }

        /** The same printer under the name the Java callers use. */
        @JvmStatic
        fun getLogger(): LogLogger = logger()

        /**
         * True only when both test mode and the mock read switch are on.
         */
        @JvmStatic
        fun isMockReadEnabled(): Boolean {
            return isTestModeEnabled() && configFlags.isMockPbIdReadException()
        }

        /** Uploads send the stored rows' bytes as they are (opted) only when switched on; off here. */
        @JvmStatic
        fun isOptedUploadEnabled(): Boolean = false

        /** Uploads carry the log type and process name as headers. */
        @JvmStatic
        fun isLogHeaderEnabled(): Boolean = true
    }
}
