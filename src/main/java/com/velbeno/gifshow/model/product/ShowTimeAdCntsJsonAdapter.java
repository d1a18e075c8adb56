/*
 * Serializes an AlbumDisplayRecord into a JsonObject that holds only its positive counters and
 * timestamp, each under its own key. Zero or negative values are dropped, and a null record yields
 * an empty object rather than JSON null.
 */
package com.velbeno.gifshow.model.product;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import garsabex.AlbumDisplayRecord;

/**
 * 用来序列化展现数据相关的字段
 */
public final class ShowTimeAdCntsJsonAdapter implements JsonSerializer {


    @Override
    public JsonElement serialize(Object o, Type typeOfSrc, JsonSerializationContext context) {
        // Any argument that is not an AlbumDisplayRecord throws ClassCastException here.
        AlbumDisplayRecord src = (AlbumDisplayRecord) o;
        JsonObject jsonObject = new JsonObject();
        if (src != null) {
            if (src.getLastShowTimestamp() > 0) {
                jsonObject.addProperty("lastTimestamp", src.getLastShowTimestamp());
            }
            if (src.getLastFansCount() > 0) {
                jsonObject.addProperty("lastFansCount", src.getLastFansCount());
            }
            if (src.getLastLikeCount() > 0) {
                jsonObject.addProperty("lastLikeCount", src.getLastLikeCount());
            }
            if (src.getDraftPhotoCount() > 0) {
                jsonObject.addProperty("draftPhotoCount", src.getDraftPhotoCount());
            }
            if (src.getShowCount() > 0) {
                jsonObject.addProperty("showCount", src.getShowCount());
            }
            if (src.getShowId() > 0) {
                jsonObject.addProperty("showId", src.getShowId());
            }
            // noClickCount is written under the key ignoreCnt. Example: a showCount of 3 with
            // every other value 0 gives {"showCount":3}.
            if (src.getNoClickCount() > 0) {
                jsonObject.addProperty("ignoreCnt", src.getNoClickCount());
            }
        }

        return jsonObject;
    }
}
