/*
 * Static helpers for the recents entry of a game task. They set an activity's task label,
 * optionally with an icon, and find an app task by the game id carried in its base intent. The
 * File variant decodes the icon off the main thread, then calls the Bitmap variant on the main
 * thread.
 */
package com.kwai.frog.game.combus.taskstack;

import drm.ErrorLogger;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.BitmapUtil;
import com.velbeno.utility.IntentUtils;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.List;

import schedulers.AppSchedulers;

public class FrogTaskStackUtil {
    /**
     * 更新taskIcon和name显示
     */
    public static void updateTaskIconAndNameInfo(Activity activity, String taskName) {
        // A null activity or empty name leaves the task description unchanged; any throwable from
        // setTaskDescription is logged, not propagated.
        if (activity == null || TextUtils.isEmpty(taskName)) {
            return;
        }
        ZtGameLog.v("FrogTaskStackManager", " 设置 task icon 和name 完成 ，name is :" + taskName);
        try {
            ActivityManager.TaskDescription td = new ActivityManager.TaskDescription(taskName);
            activity.setTaskDescription(td);
        } catch (Throwable e) {
            ErrorLogger.logError(e, new StringBuilder("updateTaskIconAndNameInfo"), "FrogTaskStackManager");

        }
    }


    /**
     * Returns the first task whose base intent extra "game_engine_game_id" equals sceneId. Because
     * an empty sceneId returns early, tasks without that extra never match. An exception while
     * scanning yields null, since the result is assigned only on a match, just before break.
     */
    public static ActivityManager.AppTask getAppTaskByGameId(ActivityManager am, String sceneId) {

        if (TextUtils.isEmpty(sceneId)) {
            return null;
        }
        if (am == null) {
            return null;
        }
        ActivityManager.AppTask appTask = null;

        try {
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            for (ActivityManager.AppTask item : appTasks) {
                String gameId = null;
                if (item.getTaskInfo() != null && item.getTaskInfo().baseIntent != null) {
                    gameId = IntentUtils.getStringExtra(item.getTaskInfo().baseIntent, "game_engine_game_id");
                }
                if (TextUtils.equals(gameId, sceneId)) {
                    appTask = item;
                    break;
                }
            }
        } catch (Exception e) {
            ZtGameLog.e("FrogTaskStackManager", "getAppTaskByGameId ex");

        }
        return appTask;
    }


    /**
     * 更新taskIcon和name显示
     */
    public static void updateTaskIconAndNameInfo(Activity activity, String taskName, Bitmap taskIcon) {
        // Same checks as the label-only variant, but passes taskIcon into the TaskDescription.
        if (activity == null || TextUtils.isEmpty(taskName)) {
            return;
        }
        ZtGameLog.v("FrogTaskStackManager", " 设置 task icon 和name 完成 ，name is :" + taskName);
        try {
            ActivityManager.TaskDescription td = new ActivityManager.TaskDescription(taskName, taskIcon);
            activity.setTaskDescription(td);
        } catch (Throwable e) {
            ErrorLogger.logError(e, new StringBuilder("updateTaskIconAndNameInfo"), "FrogTaskStackManager");
        }
    }

    /**
     * 更新taskIcon和name显示
     */
    public static void updateTaskIconAndNameInfo(final Activity activity, final String taskName, File taskIcon) {
        // A null or nonexistent file returns before any work is scheduled.
        if (activity == null || TextUtils.isEmpty(taskName) || taskIcon == null || !taskIcon.exists()) {
            return;
        }
        // Decoding runs on AppSchedulers.async and the result is delivered on AppSchedulers.main,
        // so setTaskDescription is called from the main thread. A null decode becomes an error
        // that the second consumer only logs.
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> e) {
                        Bitmap decodeFile = BitmapUtil.decodeFile(taskIcon);
                        if (decodeFile != null) {
                            e.onNext(decodeFile);
                            e.onComplete();
                        } else {
                            e.onError(new NullPointerException("bitmap is null"));
                        }
                    }
                }).subscribeOn(AppSchedulers.async).observeOn(AppSchedulers.main)
                .subscribe(new io.reactivex.functions.Consumer<Bitmap>() {
                               @Override
                               public void accept(Bitmap bitmap) {
                                   FrogTaskStackUtil.updateTaskIconAndNameInfo(activity, taskName, bitmap);
                               }
                           }
                        , new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                ZtGameLog.e("FrogTaskStackManager", throwable.getMessage());
                            }
                        });
    }
}
