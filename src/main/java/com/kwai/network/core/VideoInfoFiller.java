/*
 * Maps a KNPackInfo.VideoInfo to and from JSON: fill copies width, height and a nested CDN object
 * in, and toJson writes them back, leaving out zero dimensions.
 */
package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNPackInfo;

import org.json.JSONObject;

public class VideoInfoFiller implements JsonFiller {

    @Override
    public void fill(JsonSerializable jsonBean, JSONObject jsonObject) {
        // The cast throws ClassCastException for any other bean type.
        KNPackInfo.VideoInfo videoInfo = (KNPackInfo.VideoInfo) jsonBean;
        if (jsonObject != null) {
            videoInfo.width = jsonObject.optInt("width");
            videoInfo.height = jsonObject.optInt("height");
            // A new CDN replaces any existing one before parsing, even when the "cdn" key is
            // absent.
            videoInfo.cdn = new KNPackInfo.VideoInfo.CDN();
            videoInfo.cdn.parseJson(jsonObject.optJSONObject("cdn"));
        }
    }

    @Override
    public JSONObject toJson(JsonSerializable jsonBean, JSONObject jsonObject) {
        KNPackInfo.VideoInfo videoInfo = (KNPackInfo.VideoInfo) jsonBean;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int width = videoInfo.width;
        // Zero is left out because optInt yields 0 for a missing key, so an absent width stays
        // absent on the way back out.
        if (width != 0) {
            AdUtil.putInt(jsonObject, "width", width);
        }
        int height = videoInfo.height;
        if (height != 0) {
            AdUtil.putInt(jsonObject, "height", height);
        }
        AdUtil.putObject(jsonObject, "cdn", videoInfo.cdn);
        return jsonObject;
    }
}
