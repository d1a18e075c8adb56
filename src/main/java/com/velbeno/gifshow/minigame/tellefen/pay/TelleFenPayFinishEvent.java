/*
 * Result of a finished payment. It carries a status code, a message, an order id, a sequence id
 * and an optional provider id, and each is serialized under the key in its annotation. The getters
 * rename two fields: getPayStatus returns code and getErrMsg returns msg.
 */
package com.velbeno.gifshow.minigame.tellefen.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 支付完成
 */
public class TelleFenPayFinishEvent {
    public String getErrMsg() {
        return msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPayStatus() {
        return code;
    }

    public int getProviderId() {
        return providerId;
    }

    public String getUniqueSeq() {
        return uniqueSeq;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TelleFenPayFinishEvent{");
        sb.append("code=").append(code);
        sb.append(", msg='").append(msg).append('\'');
        sb.append(", orderId='").append(orderId).append('\'');
        sb.append(", uniqueSeq='").append(uniqueSeq).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    /**
     * The Java field is orderId, but the JSON key is "orderID" with a capital D, so readers of the
     * serialized form must use that spelling.
     */
    @SerializedName("orderID")
    private String orderId;
    @SerializedName("uniqueSeq")
    private String uniqueSeq;
    @SerializedName("providerId")
    private int providerId;

    /**
     * This constructor leaves providerId at its int default of 0. The five-argument form below
     * sets it.
     */
    public TelleFenPayFinishEvent(int code, String msg, String orderId, String uniqueSeq) {
        this.code = code;
        this.msg = msg;
        this.orderId = orderId;
        this.uniqueSeq = uniqueSeq;
    }

    public TelleFenPayFinishEvent(int code, String msg, String orderId, String uniqueSeq, int providerId) {
        this.code = code;
        this.msg = msg;
        this.orderId = orderId;
        this.uniqueSeq = uniqueSeq;
        this.providerId = providerId;
    }
}
