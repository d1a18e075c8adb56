package com.velbeno.gifshow.model.searchmodel;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by SearchHomeGuideBean$TypeAdapter.
 */
public class SearchHomeGuideBean {
    @SerializedName("search_intervene_info")
    public String interveneInfo;
    @SerializedName("trending_news_prefix")
    public String prefix;
    @SerializedName("next_request_timestamp")
    public Long nextTime;
    @SerializedName("word")
    public String word;
    @SerializedName("query")
    public String query;
    @SerializedName("bubble_id")
    public String id;
    @SerializedName("bubble_type")
    public int bubble_type;
    @SerializedName("width_upper_ratio")
    public float maxWidth;
    @SerializedName("action_url")
    public String actionUrl;
}
