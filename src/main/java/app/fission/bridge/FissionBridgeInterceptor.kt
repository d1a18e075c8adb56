/*
 * Handles two game-bridge commands that fetch a fission task's info or claim its reward, and sends
 * the outcome back through each request's completion listener. postHandler maps each command to a
 * type number and passes the request's parameter and listener to requestFissionTask. That method
 * reads the task id, calls doCountdownPendantCoinTask on the IO scheduler and handles the result
 * on the main scheduler. Success goes through ResponseConsumer, while failures are turned into
 * listener codes by the inline error consumer.
 */
package app.fission.bridge

import com.kwai.frog.game.combus.log.ZtGameLog
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener
import com.kwai.frog.game.engine.adapter.IGameEngine
import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameBridgeInterceptor
import com.kwai.frog.game.ztminigame.data.CMDRequest
import com.velbeno.retrofit.model.KwaiException
import countdown.FloatCountdownResponse as FissionTaskResponse
import gameapi.GameApiProvider
import io.reactivex.functions.Consumer
import org.json.JSONObject
import request.RequestTransformer
import schedulers.AppSchedulers
import tellefen.GameLogHelper

class FissionBridgeInterceptor: ZtGameBridgeInterceptor() {

    override fun onEngineDestroy() {
        super.onEngineDestroy()
    }

    override fun registerCMDs(): Array<String> {
        // Each constant returned here needs a matching branch in postHandler's when; a command
        // without one is silently ignored and gets no response.
        return arrayOf(FISSION_INFO,FISSION_REWARD)
    }


    override fun initKwaiGameEngine(engine: IGameEngine?) {
        engine ?: return
        super.initKwaiGameEngine(engine)
    }

    override fun postHandler(request: CMDRequest?) {
        request ?: return
        val cmd = request.cmd
        val param = request.param
        val listener = request.cmdHandlerCompleteListener
        when(cmd){
            FISSION_INFO-> {
                // The type is 1 for info and 2 for reward, and it becomes the second argument of
                // doCountdownPendantCoinTask.
                requestFissionTask(1,param,listener)
            }
            FISSION_REWARD-> {
                requestFissionTask(2,param,listener)
            }
        }
    }

    fun requestFissionTask(
        type: Int,
        param: String?,
        listener: CmdHandlerCompleteListener?
    ) {
        // A null or empty param, or a missing ug_task_id, returns without calling the listener, so
        // the game receives no response at all.
        param ?: return
        if (param.isEmpty()) {
            return
        }

        val taskId = JSONObject(param).optString("ug_task_id")
        // optString yields an empty string when the key is absent, which this check catches.
        if (taskId.isEmpty()) {
            return
        }

        RequestTransformer.transform(
            GameApiProvider.forGame(mGameEngine?.gameId).doCountdownPendantCoinTask(taskId,type))
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.MAIN)
            .subscribe(
                ResponseConsumer(listener),
                object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (throwable is KwaiException) {
                            // This server code is reported to the game as success, with code 1 and
                            // is_incentive_finished set to true, rather than as an error.
                            if (throwable.getErrorCode() == 1017700002) {
                                // 服务端返回激励任务已完成
                                ZtGameLog.consoleLog(LOG_TAG,"激励任务完成")
                                // 发送消息
                                listener?.let {
                                    val data = JSONObject()
                                    data.put("is_incentive_finished",true)
                                    it.onResponse(1,"fission finished",data,null)
                                }
                            } else {
                                // Other server errors pass the server's code and message through
                                // unchanged, with an empty JSON payload.
                                listener?.onResponse(throwable.getErrorCode(),throwable.mErrorMessage ?: "",JSONObject(),null)
                            }
                            ZtGameLog.w(LOG_TAG,"errorMessage = ${throwable.mErrorMessage}, errorCode =${throwable.getErrorCode()}")
                        } else {
                            ZtGameLog.e(LOG_TAG,"$throwable")
                            // Failures that are not KwaiException, such as network errors, are
                            // reported with code 0.
                            listener?.onResponse(0,throwable.message ?: "",JSONObject(),null)
                        }
                    }
                }
            )
    }

    private class ResponseConsumer internal constructor(private val listener: CmdHandlerCompleteListener?) :
        Consumer<Any> {

        override fun accept(data: Any) {
            // 将data转成JSON返回
            val response:FissionTaskResponse? = data as FissionTaskResponse?
            if (response == null) {
                ZtGameLog.e(LOG_TAG,"data is null")
                return
            }
            // Success always uses code 1, with the response converted to JSON by GameLogHelper.
            listener?.onResponse(1,"",GameLogHelper.toJsonObject(response), null)
        }
    }

    companion object {
        private const val FISSION_INFO = "KwaiGame.Notify.fission.Info"
        private const val FISSION_REWARD = "KwaiGame.Notify.fission.Reward"
        private const val LOG_TAG = "ZtGameFissionBridges"
    }
}
