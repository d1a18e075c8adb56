/*
 * Serializable holder for the parameters that start a payment: unique id, app id, game id, open
 * id, trade number, price and currency type, each kept as a String. Callers fill it with the
 * setters and read it back through the getters. Because it implements Serializable with only
 * String fields, it can go through Java serialization, such as an Intent extra or Bundle.
 */
package payment;

import java.io.Serializable;

public final class PayStartParams implements Serializable {

    private String uniqueId;
    private String appId;
    private String gameId;
    private String openId;
    private String kwaiTradeNo;
    private String currencyPrice;
    private String currencyType;

    /**
     * Every field starts as "" rather than null, so a getter whose setter was never called returns
     * an empty string; the setters do not check their argument, so passing null stores null.
     */
    public PayStartParams() {
        uniqueId = "";
        appId = "";
        gameId = "";
        openId = "";
        kwaiTradeNo = "";
        currencyPrice = "";
        currencyType = "";
    }

    public final String getAppId() {
        return appId;
    }

    public final String getCurrencyPrice() {
        return currencyPrice;
    }

    public final String getCurrencyType() {
        return currencyType;
    }

    public final String getGameId() {
        return gameId;
    }

    public final String getKwaiTradeNo() {
        return kwaiTradeNo;
    }

    public final String getOpenId() {
        return openId;
    }

    public final String getUniqueId() {
        return uniqueId;
    }

    public final void setAppId(String yylAppId) {
        appId = yylAppId;
    }

    public final void setCurrencyPrice(String usPrice) {
        currencyPrice = usPrice;
    }

    public final void setCurrencyType(String usCurrencyType) {
        currencyType = usCurrencyType;
    }

    public final void setGameId(String yylGameId) {
        gameId = yylGameId;
    }

    public final void setKwaiTradeNo(String yylKwaiTradeNo) {
        kwaiTradeNo = yylKwaiTradeNo;
    }

    public final void setOpenId(String usOpenId) {
        openId = usOpenId;
    }

    public final void setUniqueId(String yylUniqueId) {
        uniqueId = yylUniqueId;
    }
}
