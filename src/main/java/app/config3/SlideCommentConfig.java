/*
 * Gson holder mapping slideCommentType to an int, which is 0 when absent, and demo to a string.
 */
package app.config3;

import com.google.gson.annotations.SerializedName;

public class SlideCommentConfig {
    @SerializedName("slideCommentType")
    public int mSlideCommentType;

    @SerializedName("demo")
    public String demo;
}
