/*
 * Turns a protobuf GameDevInfoResponse into a map from domain type to that domain's URL array, and
 * Gson can also fill the same map from JSON. parsePb fills the map on the instance it is called on
 * and returns that instance. It returns null when the input is not such a response or has no
 * domain list. parsePbArray always returns null.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.kwai.frog.game.combus.data.IPBParse;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.ztgame.hall.nano.ZtGameInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import response.ResultData;

public class TelleFenDevInfo implements IPBParse<TelleFenDevInfo>, ResultData {
    @SerializedName("domainInfos")
    public HashMap<Integer, TelleFenDevDomainInfo> domainInfos;


    @Override
    public String toString() {
        return "TelleFenDevInfo{" +
                "domainInfos=" + domainInfos +
                '}';
    }

    @Override
    public TelleFenDevInfo parsePb(Object... objects) {
        // Only the first argument is checked, and instanceof also rejects a null first argument.
        if (objects != null && objects.length > 0 && objects[0] instanceof ZtGameInfo.GameDevInfoResponse) {
            ZtGameInfo.GameDevInfoResponse response = (ZtGameInfo.GameDevInfoResponse) objects[0];
            if (response != null && response.domainInfo != null) {
                // A new map replaces any earlier one, so repeated calls do not merge their
                // results.
                domainInfos = new HashMap<>();
                for (ZtGameInfo.DomainInfo domainInfo : response.domainInfo) {
                    TelleFenDevDomainInfo telleFenDomainInfo = new TelleFenDevDomainInfo();
                    // The array reference is assigned, not copied, so it stays shared with the
                    // protobuf message.
                    telleFenDomainInfo.urls = domainInfo.domainUrl;
                    // On duplicate domain types the later entry wins: two entries of type 1 leave
                    // only the second one's URLs.
                    domainInfos.put(domainInfo.domainType, telleFenDomainInfo);
                }
            } else {
                // This path leaves domainInfos untouched, so a map from an earlier call survives.
                return null;
            }
            return this;
        }
        return null;

    }

    @Override
    public ArrayList<TelleFenDevInfo> parsePbArray(Object... objects) {
        return null;
    }

    public static class TelleFenDevDomainInfo {
        @SerializedName("urls")
        public String[] urls;

        public String[] getUrls() {
            return urls;
        }

        @Override
        public String toString() {
            return "TelleFenDevDomainInfo{" +
                    ", urls=" + Arrays.toString(urls) +
                    '}';
        }
    }
}
