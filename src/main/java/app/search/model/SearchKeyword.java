package app.search.model;

public class SearchKeyword {
    @ed.c_2("keyword")
    public String mKeyword;
    @ed.c_2("queryType")
    public String mQueryType;
    /**
     * Primitive int, so 0 when never set.
     */
    @ed.c_2("status")
    public int mStatus;
}
