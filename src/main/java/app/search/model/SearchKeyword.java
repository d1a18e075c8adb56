/*
 * Gson model of a search keyword holding its text, query type and an integer status.
 */
package app.search.model;

public class SearchKeyword {
    @com.google.gson.annotations.SerializedName("keyword")
    public String mKeyword;
    @com.google.gson.annotations.SerializedName("queryType")
    public String mQueryType;
    @com.google.gson.annotations.SerializedName("status")
    public int mStatus;
}
