/*
 * Groups four holders for the rewarded-video ad exchange: a close message, a result message with
 * start and end times and a reward flag, a show request with a position id and extras, and a show
 * response carrying one result code.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.data;

import com.google.gson.annotations.SerializedName;

public class AwardVideoADParam {

    public static class AwardVideoCloseParam {
        @SerializedName("positionId")
        public String positionId = "";

        @SerializedName("adUnitId")
        public long adUnitId = 0;
    }

    public static class AwardVideoResultParam {
        @SerializedName("positionId")
        public String positionId = "";

        @SerializedName("adUnitId")
        public long adUnitId = 0;

        @SerializedName("startTime")
        public long startTime = 0;

        @SerializedName("endTime")
        public long endTime = 0;

        @SerializedName("isReward")
        public boolean isReward = false;
    }

    /**
     * The field is named showResultCode in Java but is read and written as "resultCode" in JSON.
     */
    public static class ResponseAwardVideoShowParam {
        public ResponseAwardVideoShowParam(int showResultCode) {
            this.showResultCode = showResultCode;
        }
        @SerializedName("resultCode")
        public int showResultCode = 0;
    }

    public static class RequestAwardVideoShowParam {
        @SerializedName("positionId")
        public String positionId = "";

        @SerializedName("extras")
        public String extras = "";
    }
}
