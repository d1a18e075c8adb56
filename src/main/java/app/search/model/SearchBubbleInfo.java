/*
 * Gson model of a search bubble whose snake_case JSON keys map onto differently named fields, such
 * as bubble_id to id and width_upper_ratio to maxWidth.
 */
package app.search.model;

public class SearchBubbleInfo {
    @com.google.gson.annotations.SerializedName("action_url")
    public String actionUrl;
    @com.google.gson.annotations.SerializedName("bubble_type")
    public int bubble_type;
    @com.google.gson.annotations.SerializedName("bubble_id")
    public String id;
    @com.google.gson.annotations.SerializedName("search_intervene_info")
    public String interveneInfo;
    @com.google.gson.annotations.SerializedName("width_upper_ratio")
    public float maxWidth;
    /**
     * A boxed Long, so it stays null when next_request_timestamp is absent, while the primitive
     * fields default to zero.
     */
    @com.google.gson.annotations.SerializedName("next_request_timestamp")
    public Long nextTime;
    @com.google.gson.annotations.SerializedName("trending_news_prefix")
    public String prefix;
    @com.google.gson.annotations.SerializedName("query")
    public String query;
    @com.google.gson.annotations.SerializedName("word")
    public String word;
}
