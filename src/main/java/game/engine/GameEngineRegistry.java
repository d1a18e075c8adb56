/*
 * Keeps a process-wide registry of running game engines in a concurrent map keyed by each engine's
 * unique id, and offers helpers to find Android app tasks belonging to those games. A game's task
 * can be found by the game id carried in its base intent, or by the class name of its root
 * activity. findTaskConfig chains these helpers: it finds the task for a game id, resolves that
 * task's root activity, and looks the activity up among the pre-start pool's launch targets.
 * cleanEngine tells the engine's delegate the game finished and then unregisters it, while
 * removeEngine only unregisters. Every change to the map is followed by a log dump of the
 * remaining keys.
 */
package game.engine;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.engine.adapter.engine.base.KRT11Activity;
import com.kwai.frog.game.engine.adapter.engine.base.KRT12Activity;
import com.kwai.frog.game.engine.adapter.engine.base.KRT13Activity;
import com.kwai.frog.game.engine.adapter.engine.base.KRT14Activity;
import com.kwai.frog.game.engine.adapter.engine.base.KRT15Activity;
import com.kwai.frog.game.engine.adapter.engine.base.KRT1Activity;
import com.kwai.frog.game.engine.adapter.engine.base.KRT2Activity;
import com.kwai.frog.game.engine.adapter.engine.base.KRT3Activity;
import com.kwai.frog.game.engine.adapter.engine.base.KRT4Activity;
import com.kwai.frog.game.engine.adapter.engine.base.KRT5Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.hardware.AppContextHolder;
import kotlin.Pair;
import pengine.PreStartProcessRegistry;
import pengine.ProcessLaunchTarget;

public class GameEngineRegistry {

    /**
     * Must be volatile for the double-checked locking in getInstance; otherwise another thread
     * could see the reference before the object's fields, such as the engines map, are visible.
     */
    public static volatile GameEngineRegistry instance = null;
    /**
     * ConcurrentHashMap lets getEngineByGameId and logEngines iterate while other threads add or
     * remove engines, without ConcurrentModificationException; it also rejects null keys, which is
     * why callers screen out empty ids first.
     */
    public Map<String, IGameEngine> engines = new ConcurrentHashMap<>();

    /**
     * Double-checked locking: the unsynchronized first check keeps the common path lock-free, and
     * the second check inside the lock stops two racing threads from each creating an instance.
     */
    public static GameEngineRegistry getInstance() {
        if (instance == null) {
            synchronized (GameEngineRegistry.class) {
                if (instance == null) {
                    instance = new GameEngineRegistry();
                }
            }
        }
        return instance;
    }


    /**
     * Builds a new set on each call; these five suffixes are exactly the values used in
     * getActivityProcessMap.
     */
    public Set<String> getProcessNames() {
        HashSet<String> processNameSet = new HashSet<>();
        processNameSet.add(":tellefen0");
        processNameSet.add(":tellefen1");
        processNameSet.add(":tellefen2");
        processNameSet.add(":tellefen3");
        processNameSet.add(":tellefen4");
        return processNameSet;
    }

    /**
     * Two activity classes share each process, e.g. KRT1Activity and KRT11Activity both map to
     * ":tellefen0". Keys are fully qualified class names, and the map is fresh on each call.
     */
    public Map<String, String> getActivityProcessMap() {
        Map<String, String> activityToProcessMap = new HashMap<>();
        activityToProcessMap.put(KRT1Activity.class.getName(), ":tellefen0");
        activityToProcessMap.put(KRT11Activity.class.getName(), ":tellefen0");
        activityToProcessMap.put(KRT2Activity.class.getName(), ":tellefen1");
        activityToProcessMap.put(KRT12Activity.class.getName(), ":tellefen1");
        activityToProcessMap.put(KRT3Activity.class.getName(), ":tellefen2");
        activityToProcessMap.put(KRT13Activity.class.getName(), ":tellefen2");
        activityToProcessMap.put(KRT4Activity.class.getName(), ":tellefen3");
        activityToProcessMap.put(KRT14Activity.class.getName(), ":tellefen3");
        activityToProcessMap.put(KRT5Activity.class.getName(), ":tellefen4");
        activityToProcessMap.put(KRT15Activity.class.getName(), ":tellefen4");
        return activityToProcessMap;
    }


    /**
     * 获取游戏引擎。
     *
     * @param uniqueId 游戏唯一Id
     */
    public IGameEngine getEngine(String uniqueId) {
        // Null or empty ids return early, because containsKey(null) on a ConcurrentHashMap would
        // throw NullPointerException.
        if (TextUtils.isEmpty(uniqueId)) {
            // 表示输入除错了，返回null
            return null;
        }
        // An unknown id also yields null, so callers cannot tell bad input from an unregistered
        // engine.
        if (engines.containsKey(uniqueId)) {
            return engines.get(uniqueId);
        } else {
            return null;
        }
    }

    /**
     * 按唯一Id记住IGameEngine对象。
     *
     * @param engine IGameEngine对象
     */
    public void addEngine(IGameEngine engine) {
        // The cast means any IGameEngine other than GameEngineImpl throws ClassCastException here;
        // the id is read from its uniqueId field.
        GameEngineImpl gameEngine = (GameEngineImpl) engine;
        // An empty id returns without storing or logging; a repeated id replaces the earlier
        // engine under that key.
        if (!TextUtils.isEmpty(gameEngine.uniqueId)) {
            engines.put(gameEngine.uniqueId, engine);
        } else {
            return;
        }

        logEngines("put");
    }

    /**
     * Forgets the engine of this id without finishing it; the caller releases it.
     */
    public void removeEngine(String uniqueId) {
        // Unlike cleanEngine, the delegate is not told the game ended.
        if (!TextUtils.isEmpty(uniqueId)) {
            engines.remove(uniqueId);
            logEngines("remove");
        }
    }

    /**
     * 清理指定的游戏引擎。
     *
     * @param uniqueId 唯一Id
     */
    public void cleanEngineById(String uniqueId) {
        if (!TextUtils.isEmpty(uniqueId)) {
            IGameEngine engine = engines.get(uniqueId);
            // Always reports a loss with null score id and result; an unknown id gives a null
            // engine, which cleanEngine ignores.
            cleanEngine(engine, false, null, null);
        }
    }

    public IGameEngine getEngineByGameId(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return null;
        }

        // Linear scan over the map. Iteration order of a ConcurrentHashMap is unspecified, so if
        // two engines share a game id, either one may be returned.
        for (String key : engines.keySet()) {
            IGameEngine engine = engines.get(key);
            // The entry can vanish between reading the key and calling get if another thread
            // removes it, so null is skipped.
            if (engine == null) {
                continue;
            }
            String id = engine.getGameId();
            if (gameId.equals(id)) {
                return engine;
            }
        }
        return null;
    }

    public final void logEngines(String action) {
        // Writes a marker line, then one line per registered unique id, then the marker again.
        ZtGameLog.v("Pengine", "=== " + action + " ===");
        for (String key : engines.keySet()) {
            ZtGameLog.v("Pengine", key + " in kwaiEngineManager");
        }
        ZtGameLog.v("Pengine", "=== " + action + " ===");
    }

    public final String getTaskActivityName(PackageManager packageManager, ActivityManager.AppTask task) {
        if (task == null) {
            return "";
        }
        ComponentName componentName = null;
        // baseActivity is only read on API 23 and above; otherwise, or when it is null, the base
        // intent is resolved through the PackageManager. Every failure path returns "" rather than
        // null.
        int sdkVersion = Build.VERSION.SDK_INT;
        try {
            if (task.getTaskInfo() == null) {
                return "";
            }
            if (sdkVersion >= Build.VERSION_CODES.M) {
                componentName = task.getTaskInfo().baseActivity;
            }
            if (componentName == null && task.getTaskInfo().baseIntent != null) {
                componentName = task.getTaskInfo().baseIntent.resolveActivity(packageManager);
            }
            if (componentName != null) {
                return componentName.getClassName();
            }
            return "";
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * 根据启动Intent中携带的gameId查找任务
     */
    public ActivityManager.AppTask getAppTaskByGameId(ActivityManager am, String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return null;
        }
        if (am == null) {
            return null;
        }

        ActivityManager.AppTask appTask = null;
        try {
            // getAppTasks lists only this app's own tasks, so the search never looks at other
            // apps.
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            for (ActivityManager.AppTask task : appTasks) {
                if (task.getTaskInfo() != null && task.getTaskInfo().baseIntent != null) {
                    // Matches on the "game_engine_game_id" extra of the task's base intent; tasks
                    // without that extra never match, because gameId was checked to be non-empty.
                    String gId = task.getTaskInfo().baseIntent.getStringExtra("game_engine_game_id");
                    // 相等获取后台任务
                    if (TextUtils.equals(gId, gameId)) {
                        appTask = task;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // On failure the error is logged and null is returned, since appTask is only set on a
            // match.
            ZtGameLog.e("Pengine", "getAppTaskByGameId e:" + e.getMessage());
        }
        return appTask;
    }

    /**
     * Does the same search as findAppTaskByActivityName, but also checks am for null. The inner
     * try per task means one failing task is logged and skipped instead of ending the scan.
     */
    public ActivityManager.AppTask getAppTaskByActivity(ActivityManager am, PackageManager packageManager, String gameActivityName) {
        if (TextUtils.isEmpty(gameActivityName)) {
            return null;
        }
        if (am == null) {
            return null;
        }

        ActivityManager.AppTask appTask = null;
        try {
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            for (ActivityManager.AppTask task : appTasks) {
                if (task == null) {
                    continue;
                }
                try {
                    if (task.getTaskInfo() != null) {
                        ComponentName componentName = null;
                        // 超过API23 才有这个属性
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            componentName = task.getTaskInfo().baseActivity;
                        }
                        if (componentName == null && task.getTaskInfo().baseIntent != null) {
                            componentName = task.getTaskInfo().baseIntent.resolveActivity(packageManager);
                        }
                        if (componentName != null) {
                            if (TextUtils.equals(componentName.getClassName(), gameActivityName)) {
                                appTask = task;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    ZtGameLog.e("Pengine", e.getMessage());
                }

            }
        } catch (Exception e) {
            ZtGameLog.e("Pengine", e.getMessage());
        }
        return appTask;
    }


    /**
     * 根据gameId对应任务的根Activity查找启动目标。
     */
    public ProcessLaunchTarget findTaskConfig(PackageManager packageManager, ActivityManager am, String gameId) {
        // Each pool entry pairs a key with a ProcessLaunchTarget; only the target is kept, indexed
        // by its activity name, and a later target with the same activity name overwrites an
        // earlier one.
        List<? extends Pair<String, ? extends ProcessLaunchTarget>> targetList = PreStartProcessRegistry.INSTANCE.mainPool.entries;
        // 以Activity名称为键
        Map<String, ProcessLaunchTarget> pluginMap = new HashMap<>();
        for (Pair<String, ? extends ProcessLaunchTarget> keyValuePair : targetList) {
            pluginMap.put(keyValuePair.getSecond().getActivityName(), keyValuePair.getSecond());
        }

        // 根据 gameId去获取appTask
        ActivityManager.AppTask appTask = getAppTaskByGameId(am, gameId);

        if (appTask != null) {
            String activityName = getTaskActivityName(packageManager, appTask);
            // For example, if the task found for the game id has a root activity whose class name
            // equals one pool target's activity name, that target is returned. A task whose name
            // resolves to "" normally finds no match.
            if (pluginMap.containsKey(activityName)) {
                return pluginMap.get(activityName);
            }
        }
        return null;
    }

    // 这里没考虑重复的问题
    public final ActivityManager.AppTask findAppTaskByActivityName(PackageManager packageManager, ActivityManager am, String gameActivityName) {
        // am is not null-checked here; a null am throws inside the try, and catching Throwable
        // turns that into a logged error and a null result.
        if (TextUtils.isEmpty(gameActivityName)) {
            ZtGameLog.d("Pengine", " gameActivityName 或者am 为空");
            return null;
        }
        ActivityManager.AppTask appTask = null;
        try {
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            for (ActivityManager.AppTask task : appTasks) {

                if (task == null || task.getTaskInfo() == null) {
                    continue;
                }
                ComponentName componentName = null;
                // 超过API23 才有这个属性
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    componentName = task.getTaskInfo().baseActivity;
                }
                if (componentName == null && task.getTaskInfo().baseIntent != null) {
                    componentName = task.getTaskInfo().baseIntent.resolveActivity(packageManager);
                }
                // The first task whose root activity class matches wins; later tasks with the same
                // activity are ignored.
                if (componentName != null && componentName.getClassName().equals(gameActivityName)) {
                    appTask = task;
                    break;
                }
            }
        } catch (Throwable e) {
            ZtGameLog.e("Pengine", e.getMessage());
        }
        return appTask;
    }


    /**
     * 通知引擎的delegate游戏结束，并将引擎移除。
     *
     * @param engine 引擎
     */
    public final void cleanEngine(IGameEngine engine, boolean win, String scoreId, String result) {
        // A null engine is ignored, so cleanEngineById can pass the result of a failed lookup.
        if (engine == null) {
            return;
        }
        // With no delegate nothing happens at all, and the engine stays in the map.
        if (engine.getDelegate() != null) {
            ZtGameLog.i("Pengine", "clean engine(" + engine.uniqueId() + ") in engineManager");
            try {
                // 直接把游戏关闭了
                engine.getDelegate().gameFinished(engine, win, scoreId, result);
                // Removal comes after gameFinished; if the delegate throws, the engine stays
                // registered and the exception goes to AppContextHolder.logException.
                engines.remove(engine.uniqueId());
                logEngines("clean");
            } catch (Exception e) {
                AppContextHolder.logException(e);
            }
        }

    }
}
