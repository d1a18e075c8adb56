package ugconfig;

import com.google.gson.annotations.SerializedName;

/**
 * The login bar shown in the feed: the text it shows and the like count from which it shows.
 */
public class FeedBarLoginConfig {

    @SerializedName("minLikeCnt")
    public Integer minLikeCnt;

    @SerializedName("displayText")
    public String displayText;
}
