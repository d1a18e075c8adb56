/*
 * Routes named commands from a game engine to a fixed-order list of bridge interceptors, each of
 * which declares the command names it handles through registerCMDs. Lifecycle events and
 * dispatched requests go only to interceptors whose mGameEngine is set, and onEngineInit is where
 * the engine is handed to every interceptor. Extra interceptors for a specific game come from
 * KSFrogGameLaunchManager and are appended to the same shared list when its command names are
 * collected.
 */
package com.kwai.frog.game.ztminigame.bridgeImpl;

import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.ztminigame.data.CMDRequest;
import com.velbeno.utility.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ZtGameCMDDispatcher {

    /**
     * Every access outside the constructor synchronizes on this list, because
     * getSupportCMDWithStringByGameId can append to it while other methods iterate over it.
     */
    private final List<ZtGameBridgeInterceptor> mInterceptors = new ArrayList<>();

    /**
     * Registration order decides precedence: dispatcherRequest stops at the first interceptor that
     * lists a command, so an interceptor added earlier here wins over a later one listing the same
     * name.
     */
    public ZtGameCMDDispatcher() {
        mInterceptors.add(new ZtGameCommonBridgeInterceptor());
        mInterceptors.add(new ZtGameResDownloadBridgeInterceptor());
        mInterceptors.add(new ZtGameImageLoadBridgeInterceptor());
        mInterceptors.add(new ZtGameSubpackageSupportBridgeInterceptor());
        mInterceptors.add(new ZtGameLoginBridgeInterceptor());
    }

    /**
     * Interceptors with a null mGameEngine are skipped here and in the resume, stop and destroy
     * methods below.
     */
    public void onActivityPause(IGameEngine engine) {
        synchronized (mInterceptors) {
            for (ZtGameBridgeInterceptor interceptor : mInterceptors) {
                if (interceptor.mGameEngine == null) {
                    continue;
                }
                interceptor.onActivityPause();
            }
        }
    }

    public void onActivityResume(IGameEngine engine) {
        synchronized (mInterceptors) {
            for (ZtGameBridgeInterceptor interceptor : mInterceptors) {
                if (interceptor.mGameEngine == null) {
                    continue;
                }
                interceptor.onActivityResume();
            }
        }
    }

    public void onActivityStop(IGameEngine engine) {
        synchronized (mInterceptors) {
            for (ZtGameBridgeInterceptor interceptor : mInterceptors) {
                if (interceptor.mGameEngine == null) {
                    continue;
                }
                interceptor.onActivityStop();
            }
        }
    }

    public void onEngineDestory(IGameEngine engine) {
        synchronized (mInterceptors) {
            for (ZtGameBridgeInterceptor interceptor : mInterceptors) {
                if (interceptor.mGameEngine == null) {
                    continue;
                }
                interceptor.onEngineDestroy();
            }
        }
    }

    /**
     * Unlike the other lifecycle methods, this one has no null check, so every interceptor in the
     * list receives the engine; the launch manager then records the engine under its game id,
     * outside the lock.
     */
    public void onEngineInit(IGameEngine engine) {
        synchronized (mInterceptors) {
            for (ZtGameBridgeInterceptor interceptor : mInterceptors) {
                interceptor.initKwaiGameEngine(engine);
            }
        }
        KSFrogGameLaunchManager.getInstance().setGameEngine(engine.getGameId(),engine);
    }

    /**
     * A null request or an empty command returns without logging or handling anything.
     */
    public void dispatcherRequest(CMDRequest request) {
        if (request == null) {
            return;
        }
        if (TextUtils.isEmpty(request.getCmd())) {
            return;
        }
        synchronized (mInterceptors) {
            boolean hasPost = false;
            for (ZtGameBridgeInterceptor interceptor : mInterceptors) {
                if (interceptor.mGameEngine == null) {
                    ZtGameLog.d("ZtGameCMDDispatcher", "dispatcherRequest: mInterceptors is null ");
                    continue;
                }
                // For example, if the first interceptor has no engine and the second lists the
                // command, the first is skipped with a log line and the second gets postHandler;
                // if no interceptor matches, the request is dropped.
                String[] supportCMD = interceptor.registerCMDs();
                if (supportCMD != null) {
                    for (String cmd : supportCMD) {
                        if (TextUtils.equals(cmd, request.getCmd())) {
                            interceptor.postHandler(request);
                            hasPost = true;
                            break;
                        }
                    }
                }
                // The inner break only leaves the command loop, so this flag is what ends the
                // outer loop and keeps each request to a single handler.
                if (hasPost) {
                    break;
                }
            }
        }
    }

    public ArrayList<String> getSupportCMDWithByteByGameId(String gameId) {
        return null;
    }

    /**
     * Game-specific interceptors are appended after the built-in ones, so they also take part in
     * later dispatch; command names are then gathered in list order, and a name listed by two
     * interceptors appears twice.
     */
    public ArrayList<String> getSupportCMDWithStringByGameId(String gameId) {
        ZtGameLog.i("ZtGameCMDDispatcher","getSupportCMDWithStringByGameId");
        ArrayList<String> funList = new ArrayList<String>();
        //存放特殊游戏的拦截器
        List<ZtGameBridgeInterceptor> interceptorList = KSFrogGameLaunchManager.getInstance().getMapBridgeInterceptor(gameId);
        synchronized (mInterceptors) {
            if (interceptorList != null) {
                for (ZtGameBridgeInterceptor interceptor : interceptorList) {
                    mInterceptors.add(interceptor);
                }
            }

            if (mInterceptors != null) {
                for (ZtGameBridgeInterceptor interceptor : mInterceptors) {
                    String[] registerCMDs = interceptor.registerCMDs();
                    ZtGameLog.d("ZtGameCMDDispatcher","addInterceptors->" + interceptor.getClass().getName());
                    // A null or empty array adds nothing to the result.
                    if (registerCMDs != null && registerCMDs.length > 0) {
                        for (String cmd : registerCMDs) {
                            funList.add(cmd);
                        }
                    }
                }
            }
        }

        return funList;
    }
}
