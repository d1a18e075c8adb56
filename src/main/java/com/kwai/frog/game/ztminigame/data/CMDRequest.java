/*
 * Bundles one command for a game engine with its parameter and the listener to notify when
 * handling completes. The constructor chosen decides whether the parameter is a String or a byte
 * array, and type records which one. isStringRequest then tells handlers whether to read getParam
 * or getParamByte.
 */
package com.kwai.frog.game.ztminigame.data;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.IGameEngine;

public class CMDRequest {

    private String param;
    private String cmd;
    private byte[] paramByte;
    /**
     * Left at 0 by the String constructor and set to 1 by the byte-array constructor. Only
     * isStringRequest reads it.
     */
    private int type;
    private CmdHandlerCompleteListener mCmdHandlerCompleteListener;
    private IGameEngine iKwaiGameEngine;

    public CMDRequest(IGameEngine iKwaiGameEngine, String cmd, String param, CmdHandlerCompleteListener mCmdHandlerCompleteListener){
        this.iKwaiGameEngine = iKwaiGameEngine;
        this.cmd = cmd;
        this.param = param;
        this.mCmdHandlerCompleteListener = mCmdHandlerCompleteListener;
    }
    // 二进制参数的请求
    public CMDRequest(IGameEngine iKwaiGameEngine, String cmd, byte[] param, CmdHandlerCompleteListener mCmdHandlerCompleteListener){
        // Marks the request as binary, so isStringRequest returns false and param stays null.
        this.type = 1;
        this.iKwaiGameEngine = iKwaiGameEngine;
        this.cmd = cmd;
        this.paramByte = param;
        this.mCmdHandlerCompleteListener = mCmdHandlerCompleteListener;
    }

    public String getCmd(){
        return cmd;
    }

    public CmdHandlerCompleteListener getCmdHandlerCompleteListener() {
        return mCmdHandlerCompleteListener;
    }

    public IGameEngine getKwaiGameEngine() {
        return iKwaiGameEngine;
    }

    public String getParam() {
        return param;
    }

    public byte[] getParamByte() {
        return paramByte;
    }

    /**
     * True for requests built with the String constructor. Any type other than 0 counts as
     * non-string.
     */
    public boolean isStringRequest(){
        return type == 0;
    }


}
