/*
 * Abstract contract for a game engine adapter, with no state or code of its own. It covers setup
 * from three class objects, process and activity identity, loading and recovery, bringing the game
 * to the front, releasing it, and sending commands whose string results come back through
 * GameHandlerCompleteListener.
 */
package com.kwai.frog.game.engine.adapter;

import android.content.Intent;

import com.kwai.frog.game.engine.adapter.data.CMDConfig;
import com.kwai.frog.game.engine.adapter.data.EngineContext;

import org.json.JSONObject;

import pengine.ProcessLaunchTarget;

import game.engine.CmdHandleDelegate;
import game.engine.GameEngineDelegate;
import game.engine.EngineContext2;

import app.game2.FrogActivityBase;

public abstract class IGameEngine {

    /**
     * Takes classes, not instances, bounded to subclasses of GameEngineDelegate, FrogActivityBase
     * and CmdHandleDelegate.
     */
    public abstract void init(Class<? extends GameEngineDelegate> delegateClass, Class<? extends FrogActivityBase> activityClass, Class<? extends CmdHandleDelegate> cmdHandleDelegateClass);

    public abstract CmdHandleDelegate getCMDHandleDelegate();

    public abstract String uniqueId();

    public abstract CMDConfig getCmdConfig();

    public abstract void registerTelleFenProcess(ProcessLaunchTarget config);

    public abstract String activityName();

    public abstract String processName();

    public abstract boolean isMainTaskStack();

    /**
     * The setter accepts EngineContext2 while getEngineContext returns EngineContext, so by type
     * the two do not form a matching pair.
     */
    public abstract void setEngineContext(EngineContext2 context);

    public abstract EngineContext getEngineContext();

    public abstract void load(String json);

    public abstract void recovery();

    public abstract GameEngineDelegate getDelegate();

    public abstract void callGameToFront();

    public abstract void startActivity(Intent intent);

    public abstract void startActivity(String packageName, String activity);

    public abstract String getGameId();

    /**
     * 释放游戏
     *
     * @param forceExit 强制退出
     */
    public abstract void release(boolean forceExit);

    /**
     * 释放游戏
     *
     * @param immediately   立即执行释放动作
     * @param forceExit     强制退出
     * @param reason        退出原因
     * @param action        触发此次退出的动作
     */
    public abstract void release(boolean immediately, boolean forceExit, String reason, String action);

    /**
     * 发送消息到游戏
     *
     * @param cmd            命令
     * @param payload        命令数据
     * @param listener       命令执行回调
     */
    public abstract void sendCommandToGame(String cmd, JSONObject payload,
                                           String extra, GameHandlerCompleteListener listener);

    /**
     * Unlike sendCommandToGame, this takes no extra string argument.
     */
    public abstract void sendCommandToGameByChannel(String cmd, JSONObject payload, GameHandlerCompleteListener listener);

    public abstract boolean isWaitingLoad();
}
