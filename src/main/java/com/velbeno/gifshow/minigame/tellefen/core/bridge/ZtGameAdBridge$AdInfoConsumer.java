/*
 * Fills AdIdCache from an ad-info query response: the game's publisher id keyed by game id, and
 * each ad's id keyed by its virtual position id. Processing stops at the first null in the
 * response chain. The publisher id is stored before the ad list is checked, so a response with no
 * ad contents still records it.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import com.velbeno.gifshow.minigame.tellefen.core.data.ADData;
import com.velbeno.gifshow.minigame.tellefen.core.data.ADInfo;
import com.velbeno.gifshow.minigame.tellefen.core.data.ZtGameADInfoQueryResponse;

import network.ApiResponse;
import adcache.AdIdCache;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ZtGameAdBridge$AdInfoConsumer<T> implements Consumer {
    /**
     * The consumer keeps no state, so one shared instance serves every subscription.
     */
    public static final ZtGameAdBridge$AdInfoConsumer INSTANCE = new ZtGameAdBridge$AdInfoConsumer<>();

    @Override
    public void accept(Object o) {
        ApiResponse result = (ApiResponse) o;
        if (result == null) {
            return;
        }
        ZtGameADInfoQueryResponse response = (ZtGameADInfoQueryResponse) result.body;
        if (response == null) {
            return;
        }
        ADInfo adInfo = response.mData;
        if (adInfo == null) {
            return;
        }
        AdIdCache.getInstance().gamePublisherIds.put(adInfo.gameId, adInfo.publisherId);
        List<ADData> adDataList = adInfo.adContents;
        if (adDataList == null) {
            return;
        }
        for (ADData adData : adDataList) {
            AdIdCache.getInstance().positionAdIds.put(adData.virtualPositionId, adData.adId);
        }
    }
}
