/*
 * Gson model of an ad play permission response. Integer code and result fields wrap a data block
 * that says whether an ad may play and gives remaining and limit counts, both per game and per
 * user. The outer class has getters and setters. AdAllowPlayData exposes only getters, so its
 * private fields are set by Gson through reflection.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.google.gson.annotations.SerializedName;

public class TelleFenAdAllowResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private AdAllowPlayData data;
    @SerializedName("result")
    private int result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public AdAllowPlayData getData() {
        return data;
    }

    public void setData(AdAllowPlayData data) {
        this.data = data;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // result is left out of this text; only code and data are printed.
        return "TelleFenAdAllowResponse{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * It has an implicit no-argument constructor, so when the JSON omits a key, Gson leaves that
     * field at its Java default: 0 for the counts and false for adAllowPlay.
     */
    public static class AdAllowPlayData {
        @SerializedName("adAllowPlay")
        private boolean adAllowPlay;
        @SerializedName("gameRemainingTimes")
        private int gameRemainingTimes;
        @SerializedName("gameLimitTimes")
        private int gameLimitTimes;
        @SerializedName("userRemainingTimes")
        private int userRemainingTimes;
        @SerializedName("userLimitTimes")
        private int userLimitTimes;

        public boolean isAdAllowPlay() {
            return adAllowPlay;
        }

        public int getGameRemainingTimes() {
            return gameRemainingTimes;
        }

        public int getGameLimitTimes() {
            return gameLimitTimes;
        }

        public int getUserRemainingTimes() {
            return userRemainingTimes;
        }

        public int getUserLimitTimes() {
            return userLimitTimes;
        }

        @Override
        public String toString() {
            return "AdAllowPlayData{" +
                    "adAllowPlay=" + adAllowPlay +
                    ", gameRemainingTimes=" + gameRemainingTimes +
                    ", gameLimitTimes=" + gameLimitTimes +
                    ", userRemainingTimes=" + userRemainingTimes +
                    ", userLimitTimes=" + userLimitTimes +
                    '}';
        }
    }
}
