/*
 * Holds the process-wide engine settings and picks which engine process a game should launch in.
 * The host is a lazily created singleton. setDelegates fills its EngineConfig with the delegate,
 * command-handler and activity-wrapper classes, and EngineConfig.toJson exports their names. init
 * stores the context and registers the statistics and game-alive broadcast receivers once per
 * process. obtainEngine turns a start URI into a GameEngineImpl and walks an ordered chain of
 * lookups against the engine registry, the pre-start process registry and the system's running
 * processes and app tasks. The first lookup that applies supplies the ProcessLaunchTarget bound to
 * the engine.
 */
package game.engine

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log

import com.ralnetra.engine.internal.FrogLog
import com.kwai.frog.game.combus.log.ZtGameLog
import com.kwai.frog.game.engine.adapter.IGameAliveNotifyListener
import com.kwai.frog.game.engine.adapter.IGameEngine
import com.kwai.frog.game.engine.adapter.constants.CommonConstants
import com.kwai.frog.game.engine.adapter.data.KRTStartInfo

import org.json.JSONObject

import app.game2.FrogActivityBase
import app.prestart.PreStartGameProcessManager
import process.RunningProcessUtils
import app.gamelog.GameLogReporter
import pengine.GameAliveReceiver
import pengine.PreStartProcessRegistry
import pengine.ProcessLaunchTarget

import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap

/**
 * Holds one Context and one EngineConfig, shared by every caller through getInstance.
 */
class EngineHost {
    /**
     * Set by init and overwritten on every call to it; stays null until init runs.
     */
    @JvmField var context: Context? = null
    @JvmField var config: EngineConfig? = null

    /**
     * The config is created when the host is built, so setDelegates and toJson callers find a
     * config object without any set-up call.
     */
    init {
        config = EngineConfig()
    }

    companion object {
        /**
         * Volatile, so a thread that reads a non-null instance outside the lock also sees the
         * fully constructed host.
         */
        @Volatile
        @JvmField
        var sInstance: EngineHost? = null

        @JvmStatic
        fun getInstance(): EngineHost {
            // Double-checked locking: the lock is taken only while no instance exists, and the
            // second check stops two racing threads from each creating a host.
            if (sInstance == null) {
                synchronized(EngineHost::class.java) {
                    if (sInstance == null) {
                        sInstance = EngineHost()
                    }
                }
            }
            // Safe to assert non-null, because the locked block above always assigns the instance
            // before the method reaches this line.
            return sInstance!!
        }
    }

    /**
     * Each class field stays null until setDelegates assigns it, and a null field is left out of
     * toJson.
     */
    class EngineConfig {
        /**
         * 引擎回调类
         */
        @JvmField var delegateClass: Class<out GameEngineDelegate>? = null

        /**
         * ActivityWrapper，包装游戏的Activity
         */
        @JvmField var activityWrapperClass: Class<out FrogActivityBase>? = null

        /**
         * 命令处理器,繼承自CmdHandleDelegate
         */
        @JvmField var cmdHandlerClass: Class<out CmdHandleDelegate>? = null
        /**
         * Builds a JSON object from the fully qualified names of whichever classes are set, under
         * fixed keys, so an empty config yields an empty object.
         */
        fun toJson(): JSONObject {
            val json = JSONObject()
            try {
                delegateClass?.let {
                    json.put("delegateClass", it.name)
                }
                activityWrapperClass?.let {
                    json.put("activityWrapprtClass", it.name)
                }
                cmdHandlerClass?.let {
                    json.put("cmdHandlerDelegateName", it.name)
                }
            } catch (e: Exception) {
                ZtGameLog.e("Pengine", e.message)
            }

            return json
        }
    }

    /**
     * 设置引擎回调类、命令处理器和Activity包装类
     */
    fun setDelegates(
        delZC: Class<out GameEngineDelegate>?,
        cmdDelegateZC: Class<out CmdHandleDelegate>?,
        actWrapperZC: Class<out FrogActivityBase>?
    ) {
        // The parameters arrive in the order delegate, command handler, wrapper, but they are
        // stored to the matching fields regardless of that order.
        config?.delegateClass = delZC
        config?.activityWrapperClass = actWrapperZC
        config?.cmdHandlerClass = cmdDelegateZC
    }

    /**
     * 初始化SDK,注册统计广播和游戏存活广播
     */
    fun init(
        context: Context?, cfgData: EngineEventListener?, gameAliveNotifyListener: IGameAliveNotifyListener?
    ) {
        // The raw context is kept, but both receivers are registered on the application context,
        // so they are tied to the process rather than to one component.
        this.context = context
        context?.applicationContext?.let {
            // The reporter callback doubles as a flag that the statistics receiver is already
            // registered, so only the first init call sets the listener and registers.
            if (GameLogReporter.callback == null) {
                GameLogReporter.callback = cfgData
                try {
                    // Registration requires the sender to hold the permission name returned by
                    // CommonConstants, and a failure is logged instead of aborting init.
                    it.registerReceiver(
                        GameLogReporter.receiver, IntentFilter("statics_action"),
                        CommonConstants.getFrogPermissionName(it), null
                    )
                } catch (e: Throwable) {
                    FrogLog.e("KSMiniGameSerivceQualit", Log.getStackTraceString(e))
                }
            }
            val aliveReceiver = GameAliveReceiver.getInstance()
            // A null receiver context means this is the first init in the process, so the listener
            // is bound and the alive-ping receiver is registered only once.
            if (aliveReceiver.context == null) {
                aliveReceiver.context = it
                aliveReceiver.aliveListener = gameAliveNotifyListener
                it.registerReceiver(
                    aliveReceiver.aliveReceiver, IntentFilter("action_broadcast_game_alive_ping"),
                    CommonConstants.getFrogPermissionName(it), null
                )
                // Announces a main-process start, limited to this app's package, so
                // already-running game processes can react to it.
                val intent = Intent("action_broadcast_main_process_restart")
                intent.setPackage(it.packageName)
                it.sendBroadcast(intent)
                ZtGameLog.d("Pengine", "主进程初次启动,通知游戏")
            }
        }
    }

    /**
     * 获取引擎实例
     */
    fun obtainEngine(context: Context, intentUri: String?, engineId: String?): IGameEngine? {
        // An empty or null URI gives no engine.
        if (TextUtils.isEmpty(intentUri)) {
            return null
        }
        // A URI that parses to start info failing its own validity check also gives no engine.
        val startInfo = KRTStartInfo(Uri.parse(intentUri))
        if (!startInfo.isValid) {
            return null
        }
        // The engine is built before any process is chosen, and a null choice below still returns
        // it without process info.
        val engine = GameEngineImpl(context, startInfo.gameId, startInfo.isMainTaskStack)
        var processInfo: ProcessLaunchTarget? = null
        //非主任务栈时按优先级选择引擎进程
        if (!engine.isMainTaskStack) {
            // Steps 1 to 7 below are tried in order, and the first one that applies sets
            // processInfo; each non-null pick is reported with a reason tag: exist_by_unique_Id,
            // exist_by_game_id, pre_start, full or create.
            val startProcessManager: PreStartGameProcessManager = PreStartGameProcessManager
                .getInstance()
            /**获取进程的优先级如下：
            1.根据uniqueId获取进程
            2.根据gameID获取存在的进程
            3.根据进程组获取进程
            4.注册的进程都已运行时，使用第一个注册进程
            5.否则查找待替换进程，找不到时再选择空闲进程或指定的引擎进程
             */
            val gameId = startInfo.gameId
            //查找以gameId开头的uniqueId
            var vgGameIdUnique: String? = null
            // Registry keys are matched on the part before their first colon, so the key "g42:p1"
            // matches gameId "g42"; the first match in iteration order wins.
            for (uniqueId in GameEngineRegistry.getInstance().engines.keys) {
                if (uniqueId.substring(0, uniqueId.indexOf(":")) == gameId) {
                    vgGameIdUnique = uniqueId
                    break
                }
            }
            if (!TextUtils.isEmpty(
                    vgGameIdUnique
                )
            ) {
                val currentPreStartProcess =
                    PreStartProcessRegistry.NONE.engineProcesses.getProcess(vgGameIdUnique!!)
                if (currentPreStartProcess != null
                ) {
                    startProcessManager.reportStartEvent(
                        gameId,
                        "exist_by_unique_Id",
                        currentPreStartProcess.label, currentPreStartProcess.getName2()
                    )
                }
                processInfo = currentPreStartProcess
            } else {
                //步骤2：根据gameID获取已存在的进程
                val activityManager:ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Step 2 asks the registry for a process whose existing task already belongs to
                // this game.
                val findProcessInExist:ProcessLaunchTarget? = GameEngineRegistry.getInstance().findTaskConfig(context.packageManager,activityManager, gameId)
                if(findProcessInExist != null){
                    startProcessManager.reportStartEvent(
                        gameId,
                        "exist_by_game_id",
                        findProcessInExist.label, findProcessInExist.getName2()
                    )
                    processInfo = findProcessInExist
                }else{
                    //步骤3：根据进程组ID获取进程
                    val processGroupUniqId: String? = startProcessManager.findAvailableProcessName(context)
                    // Step 3 asks the pre-start manager for an available process name and resolves
                    // it to a pair from the registered engine process list; the pair's second
                    // element is the launch target.
                    val groupProcess = if (!TextUtils.isEmpty(processGroupUniqId)
                    ) {
                        startProcessManager.findMatchingConfig(
                            PreStartProcessRegistry.NONE.engineProcesses.processList,
                            processGroupUniqId!!
                        )
                    } else null
                    //步骤4：存在进程组分类
                    if (groupProcess != null) {
                        val endProcess: ProcessLaunchTarget? = groupProcess.second
                        if (endProcess != null) {
                            startProcessManager.reportStartEvent(
                                gameId,
                                "pre_start",
                                endProcess.label, endProcess.getName2()
                            )
                        }
                        processInfo = endProcess
                    } else {
                        //步骤5：判断注册的进程是否都已运行
                        var endProcess: ProcessLaunchTarget? = null
                        // Step 5 checks whether every registered engine process is already
                        // running.
                        val currentRunPrStartProcessList: List<ActivityManager.RunningAppProcessInfo>? =
                            RunningProcessUtils.getRunningProcesses(context)
                        val unRegisterProcessNames: Set<String> =
                            GameEngineRegistry.getInstance()
                                .getProcessNames()
                        var maxProgressFull = false
                        // A null or empty running list, or no registered names, leaves
                        // maxProgressFull false, so the search goes on to the task-based step.
                        if (currentRunPrStartProcessList != null && currentRunPrStartProcessList.size > 0 && unRegisterProcessNames.isNotEmpty()) {
                            val remainProcess: MutableSet<String> =
                                HashSet<String>(unRegisterProcessNames)
                            for (processInfo1: ActivityManager.RunningAppProcessInfo in currentRunPrStartProcessList) {
                                // Each running process name is split on colons, and its second
                                // part is prefixed with a colon: "app:eng1" becomes ":eng1", which
                                // is then struck from the remaining set.
                                val processNames: List<String> =
                                    processInfo1.processName.split(":").dropLastWhile { it.isEmpty() }
                                if (processNames.size > 1) {
                                    val uncontainProcess: String = ":" + processNames[1]
                                    if (remainProcess.contains(uncontainProcess)) {
                                        remainProcess.remove(uncontainProcess)
                                    }
                                }
                            }
                            //注册的进程都已在运行
                            if (remainProcess.size <= 0) {
                                maxProgressFull = true
                            }
                        }
                        if (maxProgressFull) {
                            //步骤6:直接使用首个进程，不进行回收策略
                            endProcess =
                                PreStartProcessRegistry.NONE.engineProcesses.processList[0].second
                            if (endProcess != null) {
                                startProcessManager.reportStartEvent(
                                    gameId,
                                    "full",
                                    endProcess.label, endProcess.getName2()
                                )
                            }
                            processInfo = endProcess
                        } else {
                            val presProcess: PreStartProcessRegistry =
                                PreStartProcessRegistry.NONE
                            // The shared registry's context is overwritten here, and the package
                            // manager used below is read back from it.
                            presProcess.context = context
                            var manager:ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                            val packageManager:PackageManager = presProcess.context?.packageManager as PackageManager
                            val processLaunchTargetList = presProcess.engineProcesses.processList
                            // Maps each registered target's activity name to the target; when two
                            // targets share an activity name, the later one wins.
                            val mapCss = HashMap<String?,ProcessLaunchTarget>()
                            for (target in processLaunchTargetList){
                                mapCss[target.second.getActivityName()] = target.second
                            }
                            //步骤7:统计已注册进程对应的任务数量
                            var recentTaskSize = 0
                            // Step 7 counts the app tasks whose activity name maps to a registered
                            // engine process; an exception from the task query is logged and keeps
                            // the count reached so far.
                            try {
                                val appTasks = manager.appTasks
                                if (appTasks != null && appTasks.size > 0) {
                                    for (task in appTasks){
                                        if (mapCss.containsKey(GameEngineRegistry.getInstance().getTaskActivityName(packageManager,task))){
                                            recentTaskSize++
                                        }
                                    }
                                }
                            } catch (t:Throwable){
                                ZtGameLog.e("Pengine", "getRecentTaskSize${t.message}")
                            }
                            ZtGameLog.i("Pengine","取到任务数量为:$recentTaskSize")
                            var needReplaceProcess:ProcessLaunchTarget? = null
                            //如果不小于预注册进程数量，则需要考虑复用已有进程
                            if( recentTaskSize >= presProcess.engineProcesses.processList.size) {
                                needReplaceProcess =
                                    GameEngineRegistry.getInstance()
                                        .findTaskConfig(packageManager,manager,gameId)
                                if(needReplaceProcess == null){
                                    // Reuse first tries the task already owned by this game, then
                                    // any task whose base activity is a registered engine
                                    // activity.
                                    val map = HashMap<String?,ProcessLaunchTarget>()
                                    for (target in PreStartProcessRegistry.NONE.engineProcesses.processList){
                                        map[target.second.getActivityName()] = target.second
                                    }
                                    //在当前任务中查找属于注册进程的Activity
                                    try {
                                        manager.appTasks?.let {
                                            if(it.size > 0){
                                                for (task in it){
                                                    // On API 23 and later the task's base activity is
                                                    // read directly; before that, or when it is null,
                                                    // the base intent is resolved through the package
                                                    // manager.
                                                    var baseActivity: ComponentName? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                                        task?.taskInfo?.baseActivity
                                                    } else null
                                                    if (baseActivity == null){
                                                        val intent = task?.taskInfo?.baseIntent
                                                        baseActivity = intent?.resolveActivity(packageManager)
                                                    }
                                                    baseActivity?.let {
                                                        if (map.containsKey(it.className)){
                                                            // The loop does not stop on a match, so the last
                                                            // matching task in the list decides which process is
                                                            // replaced.
                                                            needReplaceProcess = map[it.className]
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }catch (throwable : Throwable){
                                        ZtGameLog.e("Pengine", "getRecentProcess${throwable.message}")
                                    }
                                    needReplaceProcess?.let {
                                        ZtGameLog.i("Pengine","需要替换的进程为:${it.getName2()}")
                                    }
                                }
                            }
                            //如果不存在待替换进程，就选择空闲进程或指定的引擎进程
                            if(needReplaceProcess == null) {
                                // Without a replacement, an explicit engine id picks its process
                                // directly; otherwise an idle process is chosen.
                                val launchEngineId = engineId
                                if (launchEngineId == null || launchEngineId.isEmpty()) {
                                    // A TreeMap keeps the activity names sorted, so the idle pick
                                    // below is the registered process whose activity name sorts
                                    // first.
                                    val activityNameMap = TreeMap<String?, ProcessLaunchTarget>()
                                    val engineMap =
                                        GameEngineRegistry.getInstance()
                                    for (target in PreStartProcessRegistry.NONE.engineProcesses.processList) {
                                        activityNameMap[target.second.getActivityName()] = target.second
                                    }
                                    //优先判断是不是已经存在引擎中，已经存在就直接使用
                                    needReplaceProcess = engineMap.findTaskConfig(packageManager,manager,gameId)
                                    if (needReplaceProcess == null) {
                                        //已有任务的进程直接移除
                                        try {
                                            manager.appTasks?.let {
                                                if (it.size > 0) {
                                                    for (task in it) {
                                                        val activityName = engineMap.getTaskActivityName(
                                                            packageManager,
                                                            task
                                                        )
                                                        // Processes whose activity already has an app task
                                                        // are removed, leaving only idle ones.
                                                        if (activityNameMap.containsKey(activityName)) {
                                                            activityNameMap.remove(activityName)
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (throwable: Throwable) {
                                            ZtGameLog.e("Pengine", "getRecentProcess${throwable.message}")
                                        }
                                        //没有空闲进程时使用默认进程
                                        if (activityNameMap.size <= 0) {
                                            needReplaceProcess =
                                                PreStartProcessRegistry.NONE.engineProcesses.getDefaultProcess()
                                        } else {
                                            // The first entry in sorted order is taken, for
                                            // example "A1" before "B2".
                                            for (entry in activityNameMap.entries) {
                                                //如果取到数据，是第一个
                                                needReplaceProcess = entry.value
                                                break
                                            }
                                        }
                                    }
                                } else {  //找出进程然后使用
                                    // The lookup by engine id may return null, leaving the engine
                                    // without a process.
                                    needReplaceProcess =
                                        presProcess.engineProcesses.getProcess(
                                            launchEngineId
                                        )
                                }
                            }
                            // Only this final path reports the pick with the create tag.
                            processInfo = needReplaceProcess
                            if(processInfo != null){
                                startProcessManager.reportStartEvent(gameId, "create",processInfo.label,processInfo.getName2())
                            }
                        }
                    }
                }
            }
        } else { //主任务栈，就选择第一个
            // On the main task stack, the first registered main process is always taken without
            // any lookup.
            processInfo = PreStartProcessRegistry.NONE
                .mainProcesses.processList[0].second
        }

        processInfo?.let {
            ZtGameLog.v("Pengine", "获取新引擎进程:${it.getName2()}")
            // The unique id is the game id joined directly to the process name, with no separator,
            // so "g42" and ":p1" give "g42:p1", the form step 1 splits on the colon.
            engine.uniqueId = "${engine.gameId}${it.getName2()}"
            engine.processInfo = it
        }
        return engine
    }
}
