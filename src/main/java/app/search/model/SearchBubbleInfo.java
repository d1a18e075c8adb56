package app.search.model;

public class SearchBubbleInfo {
    @ed.c_2("action_url")
    public String actionUrl;
    @ed.c_2("bubble_type")
    public int bubble_type;
    @ed.c_2("bubble_id")
    public String id;
    @ed.c_2("search_intervene_info")
    public String interveneInfo;
    /**
     * width_upper_ratio is read into maxWidth.
     */
    @ed.c_2("width_upper_ratio")
    public float maxWidth;
    /**
     * Boxed Long, so it can hold null; other numeric fields default to zero.
     */
    @ed.c_2("next_request_timestamp")
    public Long nextTime;
    @ed.c_2("trending_news_prefix")
    public String prefix;
    @ed.c_2("query")
    public String query;
    @ed.c_2("word")
    public String word;
}
