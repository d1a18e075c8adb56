/*
 * Reads the blocked module ids from a KboxModuleInfoResponse protobuf into blockModuleId. parsePb
 * returns this on a match and null for any other argument.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.kwai.frog.game.combus.data.IPBParse;

import com.kuaishou.ztgame.kcoin.nano.ZtGameKcoin;

import java.util.ArrayList;

/**
 * kBox模块信息
 */
public class TelleFenKBoxModuleInfo implements IPBParse<TelleFenKBoxModuleInfo> {

    public long[] blockModuleId;

    @Override
    public TelleFenKBoxModuleInfo parsePb(Object... params) {
        if (params != null && params.length > 0 &&
                params[0] instanceof ZtGameKcoin.KboxModuleInfoResponse) {
            ZtGameKcoin.KboxModuleInfoResponse response =
                    (ZtGameKcoin.KboxModuleInfoResponse) params[0];

            // The array reference is taken from the response as is, so the response and this
            // object share the same array.
            blockModuleId = response.blockModuleId;

            return this;
        }

        return null;
    }

    @Override
    public ArrayList<TelleFenKBoxModuleInfo> parsePbArray(Object... params) {
        return null;
    }
}
