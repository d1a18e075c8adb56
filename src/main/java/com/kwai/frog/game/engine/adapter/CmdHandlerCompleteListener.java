package com.kwai.frog.game.engine.adapter;

import org.json.JSONObject;

/**
 * 游戏指令执行完成后的回调
 */

public abstract class CmdHandlerCompleteListener {

  /**
   * 返回结果信息
   *
   * @param code    状态码
   * @param msg     执行命令消息反馈
   * @param payload 游戏返回数据
   * @param extra   扩展字段
   */
  public abstract void onResponse(int code, String msg, JSONObject payload, String extra);
}
