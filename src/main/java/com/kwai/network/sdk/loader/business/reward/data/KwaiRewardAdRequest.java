/*
 * Reward ad request identified only by the scene id given to AdRequest.
 */
package com.kwai.network.sdk.loader.business.reward.data;

import adbase.AdRequest;

public class KwaiRewardAdRequest extends AdRequest {
    public KwaiRewardAdRequest(String sceneId) {
        super(sceneId);
    }
}
