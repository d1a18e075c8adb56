/*
 * Parses the JSON content of an AppConfigItem into a list of accepted source strings, a title and
 * a scheme, then answers whether a given source string is in that list.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import android.text.TextUtils;

import com.kuaishou.ztgame.config.nano.ZtGameAppConfig;

import java.util.ArrayList;
import java.util.List;

import drm.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONObject;

public class TelleFenCoinConfig {
    public List<String> listSupportFrom;
    public String title;
    public String scheme;
    public TelleFenCoinConfig(ZtGameAppConfig.AppConfigItem item) {
        // A null item or empty content leaves all three fields null, so isSupportFrom returns
        // false for every input.
        if(item == null || TextUtils.isEmpty(item.content)){
            return;
        }
        try {
            JSONObject obj = new JSONObject(item.content);
            JSONArray froms = obj.getJSONArray("kcoinFroms");
            // The list is created only after kcoinFroms is read. A missing kcoinFroms therefore
            // leaves it null, while a missing kcoinHomeTitle or scheme is logged but keeps the
            // list that was already filled.
            listSupportFrom = new ArrayList<>();
            for(int i=0;i<froms.length();i++){
                listSupportFrom.add(froms.getString(i));
            }
            title = obj.getString("kcoinHomeTitle");
            scheme = obj.getString("scheme");
        }catch (Exception e){
            ErrorLogger.logError(e, new StringBuilder("TelleFenCoinConfig error:"), "TelleFenCoinConfig");
        }
    }
    public boolean isSupportFrom(String from){
        // the list stays null when no valid config was given
        if(TextUtils.isEmpty(from) || listSupportFrom == null){
            return false;
        }
        // Exact string match. For example, with kcoinFroms ["a","b"], "b" returns true and "c"
        // returns false.
        for (String supportFrom:listSupportFrom){
            if(TextUtils.equals(supportFrom,from)){
                return true;
            }
        }
        return false;
    }
}
