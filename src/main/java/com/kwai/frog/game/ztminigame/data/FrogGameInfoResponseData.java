/*
 * Splits a protobuf ZtGameInfo.GameInfoResponse into its game, engine and disable-info parts. It
 * delegates to the parseFromPb methods of FrogGameInfo, BraleRaInfo and FrogGameDisableInfo, and
 * keeps the three results in public fields on this object.
 */
package com.kwai.frog.game.ztminigame.data;

import com.kuaishou.ztgame.hall.nano.ZtGameInfo;
import com.kwai.frog.game.combus.data.IPBParse;
import com.kwai.frog.game.combus.log.ZtGameLog;

import java.util.ArrayList;

public class FrogGameInfoResponseData implements IPBParse<FrogGameInfoResponseData> {
    public FrogGameInfo frogGameInfo;
    public BraleRaInfo braleRaInfo;
    public FrogGameDisableInfo frogGameDisableInfo;

    @Override
    public FrogGameInfoResponseData parsePb(Object... pBs){
        // For a GameInfoResponse, all three fields are overwritten in place and this is returned.
        // Each part is null when the matching message field is null. Any other type is logged and
        // returns null, leaving earlier field values as they were.
        if(pBs[0] instanceof ZtGameInfo.GameInfoResponse){
            ZtGameLog.d("FrogGameInfoResponseData","instanceof is right");
            ZtGameInfo.GameInfoResponse gameInfoResponse = (ZtGameInfo.GameInfoResponse) pBs[0];
            frogGameInfo = FrogGameInfo.parseFromPb(gameInfoResponse.game);
            braleRaInfo = BraleRaInfo.parseFromPb(gameInfoResponse.engine);
            frogGameDisableInfo = FrogGameDisableInfo.parseFromPb(gameInfoResponse.disableInfo);
            return this;
        }else{
            ZtGameLog.d("FrogGameInfoResponseData","instanceof is error");
        }
        return null;
    }

    /**
     * Array parsing is not supported here and always returns null.
     */
    @Override
    public ArrayList<FrogGameInfoResponseData> parsePbArray(Object... pBs) {
        return null;
    }
}
