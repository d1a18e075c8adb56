/*
 * Static helpers that each parse a JSON string and read one field: provider id, merchant id, open
 * id, upgrade flag, currency type, currency price or trade number. They differ in how parse errors
 * reach the caller: declared, sneaky-thrown or swallowed.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.data;

import com.google.gson.annotations.SerializedName;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class TelleFenPayParams {
    public String getData() {
        return data;
    }

    @SerializedName("data")
    private String data;

    public static int getOrderProvider(String data) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);
        // optInt returns 0 when "provider_id" is absent or not numeric. A string that is not valid
        // JSON throws JSONException instead.
        return jsonObject.optInt("provider_id");
    }


    public static String getNewMerchantId(String extraParam) throws JSONException {
        JSONObject jsonObject = new JSONObject(extraParam);
        return jsonObject.optString("merchant_id");
    }

    @SneakyThrows
    public static String getOpenId(String extraParam) {
        JSONObject jsonObject = new JSONObject(extraParam);
        return jsonObject.optString("open_id");
    }

    /**
     * Any exception during parsing returns false. Otherwise the text of "kspay_upgrade" must equal
     * exactly "true", and a missing key falls back to "false".
     */
    public static boolean getKspayUpgrade(String kspayExtraParam) {
        try {
            JSONObject jsonObject = new JSONObject(kspayExtraParam);
            return "true".equals(jsonObject.optString("kspay_upgrade", "false"));
        } catch (Exception e) {
            return false;
        }
    }

    @SneakyThrows
    public static String getCurrencyType(String ksPayExtraParam) {
        JSONObject jsonObject = new JSONObject(ksPayExtraParam);
        return jsonObject.optString("currency_type");
    }

    @SneakyThrows
    public static String getCurrencyPrice(String ksPayExtraParam) {
        JSONObject jsonObject = new JSONObject(ksPayExtraParam);
        return jsonObject.optString("currency_price");
    }


    /**
     * Reads the key "kwai_game_trade_no" as it stands and returns "" when it is absent.
     */
    public static String getTradeNo(String data) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);
        return jsonObject.optString("kwai_game_trade_no");
    }
}
