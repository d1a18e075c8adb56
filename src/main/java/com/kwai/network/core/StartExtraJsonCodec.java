/*
 * Converts a StartExtra to and from JSON: toJson writes only non-default fields into a given or
 * new object, and fill reads them back, resetting absent fields to empty or zero. Both methods
 * cast the argument to StartExtra.
 */
package com.kwai.network.core;

import com.kwai.network.library.log.obiwan.obiwan.upload.model.StartExtra;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StartExtraJsonCodec implements JsonFiller {

    @Override
    public JSONObject toJson(JsonSerializable obj, JSONObject dest) {
        StartExtra startExtra = (StartExtra) obj;
        if (dest == null) {
            dest = new JSONObject();
        }

        // A null or empty cmd is omitted; fill reads a missing cmd back as an empty string.
        if (startExtra.cmd != null && !startExtra.cmd.equals("")) {
            AdUtil.putString(dest, "cmd", startExtra.cmd);
        }
        GameConfigManager.putList(dest, "pathList", startExtra.pathList);
        GameConfigManager.putList(dest, "dateRangeList", startExtra.dateRangeList);
        // Zero is omitted, because optInt in fill gives 0 for a missing key.
        if (startExtra.networkType != 0) {
            AdUtil.putInt(dest, "networkType", startExtra.networkType);
        }

        return dest;
    }

    @Override
    public void fill(JsonSerializable obj, JSONObject src) {
        StartExtra config = (StartExtra) obj;
        if (src == null) {
            return;
        }

        config.cmd = src.optString("cmd");
        // optString turns a JSON null into the text "null", which is mapped back to empty.
        if ((JSONObject.NULL).toString().equals(config.cmd)) {
            config.cmd = "";
        }
        // Lists are always replaced, so a missing or empty array leaves an empty list, never null.
        config.pathList = new ArrayList();
        JSONArray jsonArray = src.optJSONArray("pathList");
        if(jsonArray!=null&&jsonArray.length()>0){
            for(int i=0; i<jsonArray.length();i++){
                config.pathList.add((String)jsonArray.opt(i));
            }
        }
        config.dateRangeList = new ArrayList();
        JSONArray dateRangeArray = src.optJSONArray("dateRangeList");
        if(dateRangeArray!=null&&dateRangeArray.length()>0){
            for(int i=0; i<dateRangeArray.length();i++){
                // A JSON number that fits in an int comes back as Integer, so optLong reads each
                // element as a long.
                config.dateRangeList.add(dateRangeArray.optLong(i));
            }
        }
        config.networkType = src.optInt("networkType");
    }
}
