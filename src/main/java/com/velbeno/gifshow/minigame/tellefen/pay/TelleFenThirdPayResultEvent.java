/*
 * Result of a third-party payment. It holds the game id, an int result code and a flag for closing
 * the container, all set once in the constructor. These are serialized under the keys gameId,
 * result and isCloseContainer, without the Java m prefix.
 */
package com.velbeno.gifshow.minigame.tellefen.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 第三方支付结果
 */
public class TelleFenThirdPayResultEvent {
    @SerializedName("gameId")
    private String mGameId;
    @SerializedName("result")
    private int mResult;
    @SerializedName("isCloseContainer")
    private boolean mIsCloseContainer;

    public TelleFenThirdPayResultEvent(String gameId, int result, boolean isCloseContainer) {
        this.mGameId = gameId;
        this.mResult = result;
        this.mIsCloseContainer = isCloseContainer;
    }

    public String getGameId() {
        return mGameId;
    }

    public int getPayResult() {
        return mResult;
    }

    /**
     * Returns mIsCloseContainer, the value serialized as "isCloseContainer".
     */
    public boolean getISCloseContainer() {
        return mIsCloseContainer;
    }

    @Override
    public String toString() {
        // Each field is followed by a single quote instead of a comma separator, e.g.
        // "TelleFenThirdPayResultEvent{gameId=7'result=0'isCloseContainer=false'}".
        final StringBuilder sb = new StringBuilder("TelleFenThirdPayResultEvent{");
        sb.append("gameId=").append(mGameId);
        sb.append('\'');
        sb.append("result=").append(mResult);
        sb.append('\'');
        sb.append("isCloseContainer=").append(mIsCloseContainer);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
